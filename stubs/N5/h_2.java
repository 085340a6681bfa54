// Stand-in for the API 28 task-description builder.
package N5;

import android.app.ActivityManager;

public class h_2 {
    public static ActivityManager.TaskDescription d(int color, String label) {
        return new ActivityManager.TaskDescription(label, 0, color);
    }
}
