// Stand-in for Material's app bar: keeps the last applied insets (b0) and cached scroll ranges T/U/V.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public z0.g0_2 b0;
    public int T = -1, U = -1, V = -1;

    public AppBarLayout(Context context) {
        super(context);
    }
}
