// Stand-in for Flutter's system-UI visibility listener on the decor view: c tells whether the system bars show.
package io.flutter.plugin.platform;

import android.view.View;

public class d_2 implements View.OnSystemUiVisibilityChangeListener {
    public final A.a_2 a;
    public final View b;
    public boolean c = true;

    public d_2(A.a_2 delegate, View decorView) {
        a = delegate;
        b = decorView;
    }

    /**
     * Only records bar state; Flutter's listener also reports the change to Dart.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        c = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
    }
}
