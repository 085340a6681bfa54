// The project's own bitmap pool: keeps mutable bitmaps for reuse.
package pool;

import android.graphics.Bitmap;
import java.util.ArrayList;

public class BitmapStore {
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public synchronized void put(Bitmap bitmap) {
        // Only mutable bitmaps are kept for reuse; all others are recycled at once.
        if (bitmap.isMutable()) bitmaps.add(bitmap);
        else bitmap.recycle();
    }
}
