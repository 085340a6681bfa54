// The project's own picker header; its action handler targets the picker fragment.
package pickerui;

import plugin.bridge.TaggedHandler;

public class PickerHeader {

    /**
     * Null until assigned.
     */
    public TaggedHandler actionHandler;
}
