// The project's own completer: records the value or the failure a future ends with.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class FutureCompleter extends CompletableFuture<Object> {
    public boolean fail(Throwable t) {
        // Returns false when the future is already completed, because the first outcome always
        // wins.
        return completeExceptionally(t);
    }
}
