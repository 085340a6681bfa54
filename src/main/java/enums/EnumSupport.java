// The project's own enum helpers.
package enums;

import android.util.Log;

public final class EnumSupport {

    // Ordinal of a log priority counted from VERBOSE; out-of-range values are clamped to 0..5.
    public static int ordinalOf(int level) {
        // E.g. Log.INFO (4) gives 2; values below VERBOSE give 0 and values above ASSERT give 5.
        return Math.max(0, Math.min(level - Log.VERBOSE, Log.ASSERT - Log.VERBOSE));
    }
}
