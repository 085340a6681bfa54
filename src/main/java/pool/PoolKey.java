// The project's own pooled key (size and config); offer() returns it to its key pool.
package pool;

import java.util.Objects;
import java.util.Queue;

public class PoolKey {
    public final Queue<PoolKey> pool;
    public int size;
    public Object config;

    public PoolKey(Queue<PoolKey> pool) {
        this.pool = pool;
    }

    /**
     * Puts this key back into its pool; it must not be used after that.
     */
    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        // Keys are equal when size and config match; the pool plays no part.
        return o instanceof PoolKey k && k.size == size && Objects.equals(k.config, config);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by using size and config only.
        return 31 * size + Objects.hashCode(config);
    }

    @Override
    public String toString() {
        return "[" + size + "](" + config + ")";
    }
}
