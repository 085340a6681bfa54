// The project's own SDK level probe: the Android SDK version, or null when it cannot be read.
package platform;

import android.os.Build;

public final class SdkVersion {

    public static Integer value = read();

    static Integer read() {
        try {
            int v = Build.VERSION.SDK_INT;
            // A zero or negative value counts as unreadable, and so does any Throwable.
            return v > 0 ? v : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
