// The project's own thread-local whose kind picks the initial value; kind 5 gives each thread its own Random.
package common;

import java.util.Random;

public class IndexedThreadLocal extends ThreadLocal<Object> {

    public final int kind;

    public IndexedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Each thread's first get creates its value; any kind other than 5 starts at null.
        return kind == 5 ? new Random() : null;
    }
}
