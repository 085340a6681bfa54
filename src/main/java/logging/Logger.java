// The project's own log helper over android.util.Log.
package logging;

import android.util.Log;

import java.util.Arrays;

public final class Logger {

    public static void log(Object... args) {
        // All arguments go into one debug line under the fixed tag "Logger".
        Log.d("Logger", Arrays.toString(args));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
