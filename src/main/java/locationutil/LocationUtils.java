// The project's own location helpers: decides which of two fixes is better.
package locationutil;

import android.location.Location;

public class LocationUtils {
    // A fix over two minutes newer or older wins or loses outright; otherwise the more accurate, then the newer one wins.
    public static boolean isBetter(Location candidate, Location best) {
        if (best == null) return true;
        long dt = candidate.getTime() - best.getTime();
        // 120000 ms is the two-minute window; for example, dt = 150000 picks the candidate and dt
        // = -150000 keeps best.
        if (Math.abs(dt) > 120000) return dt > 0;
        float da = candidate.getAccuracy() - best.getAccuracy();
        // A lower accuracy value is a tighter fix; with equal accuracy and equal time, best is
        // kept.
        return da < 0 || da == 0 && dt > 0;
    }
}
