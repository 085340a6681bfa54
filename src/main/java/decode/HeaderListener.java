// The project's own decoder header listener: scales the image to fit the requested size.
package decode;

import android.graphics.ImageDecoder;
import android.util.Size;
import common.DecodeOptions;

/**
 * Fits a decoded image inside the requested box while keeping its aspect ratio, by setting the
 * decoder's target size as soon as the header gives the source size.
 */
public class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public HeaderListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
    }

    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size s = info.getSize();
        // A zero or negative width or height leaves the native size; otherwise the smaller ratio
        // wins, so 4000x3000 into 1000x1000 gives scale 0.25 and a 1000x750 target.
        if (width > 0 && height > 0) {
            float scale = Math.min(width / (float) s.getWidth(), height / (float) s.getHeight());
            decoder.setTargetSize(Math.round(s.getWidth() * scale), Math.round(s.getHeight() * scale));
        }
    }
}
