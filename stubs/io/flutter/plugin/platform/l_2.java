// Stand-in for Flutter's platform plugin: clipboard text, system overlays and haptics on the delegate's activity.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import java.util.ArrayList;

public class l_2 {
    public final A.a_2 a;

    public l_2(A.a_2 delegate) {
        a = delegate;
    }

    public void l(int feedbackType) {
        a.U.getWindow().getDecorView().performHapticFeedback(feedbackType);
    }

    // Shows only the listed overlays (top: status bar, bottom: navigation bar); none listed is sticky immersive.
    public void k(ArrayList overlays) {
        int flags = overlays.isEmpty() ? 5894 : 1798;
        for (Object o : overlays) {
            flags &= "top".equals(o) ? ~4 : "bottom".equals(o) ? ~514 : ~0;
        }
        a.T = flags;
        a.i();
    }

    // Only plain text exists, so the format is not consulted.
    public CharSequence f(W5.c_2 format) {
        Activity activity = a.U;
        // A SecurityException from reading the clip propagates here; Flutter's plugin catches it.
        ClipData clip = ((ClipboardManager) activity.getSystemService("clipboard")).getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(activity);
    }
}
