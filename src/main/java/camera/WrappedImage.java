// The project's own image wrapper: reports the given size and info, and closes the wrapped image.
package camera;

import android.util.Size;
import info.CameraImageInfo;

/**
 * Width, height and info come from the wrapper, not from the wrapped image; only close reaches the
 * wrapped image.
 */
public class WrappedImage implements CameraImage {
    public final CameraImage image;
    public final Size size;
    public final CameraImageInfo info;

    public WrappedImage(CameraImage image, Size size, CameraImageInfo info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    public int getWidth() {
        return size.getWidth();
    }

    public int getHeight() {
        return size.getHeight();
    }

    public CameraImageInfo getImageInfo() {
        return info;
    }

    /**
     * Closing the wrapper also closes the wrapped image; the wrapper holds no other resource.
     */
    public void close() {
        image.close();
    }
}
