// Stand-in for a future completer: b sets the value, d the failure, on the future a.
package d0;

import java.util.concurrent.CompletableFuture;

public class i_2 {
    public final CompletableFuture a = new CompletableFuture();

    public boolean b(Object value) {
        return a.complete(value);
    }

    public boolean d(Throwable t) {
        return a.completeExceptionally(t);
    }
}
