// The project's own cancellable task future.
package concurrent;

import java.util.concurrent.CompletableFuture;

/**
 * Inherits cancel from CompletableFuture, which completes the task with a CancellationException.
 */
public class CompletableTask extends CompletableFuture<Object> {
}
