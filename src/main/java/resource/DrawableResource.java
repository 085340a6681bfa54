// The project's own drawable resource: a decoded drawable and its kind.
package resource;

import android.graphics.drawable.Drawable;

public class DrawableResource {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
