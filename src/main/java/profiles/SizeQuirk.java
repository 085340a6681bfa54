// The project's own device quirk that limits the supported output sizes.
package profiles;

import android.util.Size;
import java.util.List;
import quirks.DeviceQuirk;

public interface SizeQuirk extends DeviceQuirk {
    /**
     * The output sizes a device supports under this quirk.
     */
    List<Size> getSupportedSizes();
}
