// The project's own checked error for a camera that cannot be opened or queried.
package camera;

/**
 * A checked exception, so every caller of getCamera must catch or declare it.
 */
public class CameraAccessError extends Exception {
    public CameraAccessError(String message) {
        super(message);
    }
}
