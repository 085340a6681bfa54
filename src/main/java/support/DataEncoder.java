// The project's own encoder callback: writes data to a file.
package support;

import java.io.File;

public interface DataEncoder {
    /**
     * EncodeOptions has no fields, so implementations get no settings from it.
     */
    boolean encodeStream(Object data, File file, EncodeOptions options);
}
