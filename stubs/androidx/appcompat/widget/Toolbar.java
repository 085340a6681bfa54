// Stand-in for AppCompat's Toolbar: a frame that holds the presenter of its expanded menu item.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import toolbarmenu.ExpandedMenuPresenter;

public class Toolbar extends FrameLayout {

    public ExpandedMenuPresenter expandedMenuPresenter;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
