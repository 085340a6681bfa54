// The project's own camera image: size and capture info.
package camera;

import info.CameraImageInfo;

public interface CameraImage {
    int getWidth();

    int getHeight();

    CameraImageInfo getImageInfo();

    /**
     * Does nothing by default; implementations that hold a resource override it, as WrappedImage
     * does.
     */
    default void close() {
    }
}
