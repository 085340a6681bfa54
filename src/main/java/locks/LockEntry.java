// The project's own pooled write lock with its holder count.
package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockEntry {
    public final Lock lock = new ReentrantLock();
    /**
     * The lock is reentrant; holders is a plain int with no guard of its own.
     */
    public int holders;
}
