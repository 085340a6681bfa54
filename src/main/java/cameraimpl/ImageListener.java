// The project's own listener told when a reader has an image available.
package cameraimpl;

public interface ImageListener {
    /**
     * Receives the reader itself, so the listener pulls the image with an acquire call.
     */
    void onImageAvailable(ImageReaderHandle reader);
}
