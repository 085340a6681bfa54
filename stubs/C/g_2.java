// Stand-in for a resolution, crop rect and rotation value.
package C;

import android.graphics.Rect;
import android.util.Size;

public record g_2(Size size, Rect cropRect, int rotation) {
}
