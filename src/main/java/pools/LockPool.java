// The project's own bounded pool of lock entries.
package pools;

import java.util.ArrayDeque;
import locks.LockEntry;

/**
 * Keeps up to maxSize idle LockEntry objects for reuse.
 */
public class LockPool {
    public final int maxSize;
    public final ArrayDeque<LockEntry> entries = new ArrayDeque<>();

    public LockPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized LockEntry obtain() {
        LockEntry e = entries.poll();
        // An empty pool yields a fresh entry, so obtain never returns null.
        return e != null ? e : new LockEntry();
    }

    public synchronized void release(LockEntry e) {
        // Once maxSize idle entries are held, a returned entry is dropped; with maxSize 2 and two
        // idle, a third release is not kept.
        if (entries.size() < maxSize) entries.offer(e);
    }
}
