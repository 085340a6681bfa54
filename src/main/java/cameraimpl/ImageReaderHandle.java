// The project's own image reader: hands out camera images and its surface.
package cameraimpl;

import android.view.Surface;
import camera.CameraImage;
import java.util.concurrent.Executor;

public interface ImageReaderHandle {
    CameraImage acquireLatestImage();

    CameraImage acquireNextImage();

    void addListener(ImageListener listener, Executor executor);

    void close();

    int getFormat();

    int getHeight();

    int getMaxImages();

    /**
     * The camera writes into this surface, and its images come back through the acquire calls.
     */
    Surface getSurface();

    int getWidth();

    void release();
}
