// The project's own fast-double-click guard: a click within 500 ms of the last accepted one is blocked.
package common;

import android.os.SystemClock;

public final class ClickGuard {

    /**
     * Starts at -500 so the first click passes, even when elapsedRealtime is 0.
     */
    static long last = -500;

    public static synchronized boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - last < 500) {
            return true;
        }
        // Blocked clicks do not move the window; e.g. clicks at 0, 400 and 600 pass only at 0 and
        // 600.
        last = now;
        return false;
    }
}
