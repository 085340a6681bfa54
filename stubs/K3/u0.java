// Stand-in for a platform check: media items use content uris from API 29 (scoped storage).
package K3;

import android.os.Build;

public class u0 {
    public static boolean x() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
