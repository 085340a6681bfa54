// The project's own compass view; its image is the drawable it shows.
package compass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CompassIndicatorView extends ImageView {

    public boolean fadeEnabled;

    /**
     * This two-argument constructor lets the view be inflated from an XML layout.
     */
    public CompassIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns whatever drawable is set, or null when the view has none.
     */
    public Drawable getCompassImage() {
        return getDrawable();
    }
}
