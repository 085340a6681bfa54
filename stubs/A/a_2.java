// Stand-in for Flutter's platform-plugin delegate: applies system UI settings to the host activity.
package A;

import android.view.View;
import android.view.Window;

public class a_2 {
    public N5.d_2 U;
    // Activity whose back callback setFrameworkHandlesBack registers.
    public N5.d_2 W;
    // System UI visibility flags that i() applies.
    public int T;

    public void i() {
        U.getWindow().getDecorView().setSystemUiVisibility(T);
    }

    public void h(B3.b_2 style) {
        Window w = U.getWindow();
        View v = w.getDecorView();
        int f = v.getSystemUiVisibility();
        if (style.darkStatusIcons != null) {
            f = style.darkStatusIcons ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (style.darkNavigationIcons != null) {
            f = style.darkNavigationIcons ? f | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        v.setSystemUiVisibility(f);
        if (style.statusBarColor != null) {
            w.setStatusBarColor(style.statusBarColor);
        }
        if (style.navigationBarColor != null) {
            w.setNavigationBarColor(style.navigationBarColor);
        }
    }
}
