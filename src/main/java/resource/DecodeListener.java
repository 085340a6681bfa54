// The project's own decode callbacks: stream bounds read and bitmap decoded.
package resource;

import android.graphics.Bitmap;
import java.io.IOException;
import pool.BitmapStore;

public interface DecodeListener {
    void onDecoded(BitmapStore store, Bitmap bitmap) throws IOException;

    void resetCounter();
}
