// The project's own checked error for a camera set that could not be initialised.
package camera;

public class CameraSetupError extends Exception {
    /**
     * Throwable derives the message from cause.toString(), or leaves it null when cause is null.
     */
    public CameraSetupError(Throwable cause) {
        super(cause);
    }
}
