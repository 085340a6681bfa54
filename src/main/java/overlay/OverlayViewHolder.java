// The project's own overlay view holder; its action view carries the click handler.
package overlay;

import android.view.View;

public class OverlayViewHolder {

    /**
     * Null until assigned.
     */
    public View actionView;
}
