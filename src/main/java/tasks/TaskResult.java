// The project's own task result: completes once with a value or a failure and then runs its listeners.
package tasks;

import java.util.ArrayList;

public class TaskResult {
    public boolean complete;
    public Object result;
    public Exception exception;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    /**
     * Returns false, and changes nothing, if the task was already completed with a value or a
     * failure.
     */
    public boolean setResult(Object value) {
        return finish(value, null);
    }

    public boolean setException(Exception e) {
        return finish(null, e);
    }

    /**
     * A listener added after completion runs at once on the caller's thread instead of being
     * stored.
     */
    public void addListener(Runnable r) {
        synchronized (this) {
            if (!complete) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    /**
     * State is set under the lock so only the first call wins; the stored listeners run after the
     * lock is released.
     */
    private boolean finish(Object value, Exception e) {
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
        }
        for (Runnable r : listeners) r.run();
        return true;
    }
}
