// The project's own system helpers: logging and SDK checks.
package system;

import android.os.Build;
import android.util.Log;

public final class SystemUtils {

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static boolean isAtLeastQ() {
        // API level 29 is Android 10 (Q); older releases return false.
        return Build.VERSION.SDK_INT >= 29;
    }
}
