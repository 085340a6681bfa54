// The project's own activity state checks.
package lifecycle;

import android.app.Activity;

public final class ActivityChecks {

    public static boolean isDestroyed(Activity a) {
        // A null activity counts as destroyed, and so does one that is only finishing, so callers
        // can skip work in either case.
        return a == null || a.isFinishing() || a.isDestroyed();
    }
}
