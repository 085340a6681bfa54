// The project's own drawable-to-bitmap helper.
package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns a drawable into a bitmap: a BitmapDrawable hands back its own bitmap, and any other
 * drawable is drawn at its intrinsic size onto a new ARGB_8888 bitmap.
 */
public final class BitmapUtils {

    public static Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as plain colors, report -1, so null is returned
        // instead of asking createBitmap for a non-positive size.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        return b;
    }
}
