// The project's own signal that a camera operation was cancelled.
package camera;

import java.util.concurrent.CancellationException;

/**
 * Extends CancellationException, so it is unchecked and is caught by handlers for that type.
 */
public class CancelledOperationException extends CancellationException {
}
