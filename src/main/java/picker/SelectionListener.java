// The project's own media-selection callback.
package picker;

import java.util.ArrayList;

public interface SelectionListener {
    /**
     * The element type of the selection is left open.
     */
    void onPicksSelected(ArrayList<?> selected);
}
