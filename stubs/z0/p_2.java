// Stand-in for the window-insets listener of a view.
package z0;

import android.view.View;

public interface p_2 {
    g0_2 B(View view, g0_2 insets);
}
