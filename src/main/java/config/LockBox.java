// The project's own holder of a lock object.
package config;

public class LockBox {
    /**
     * The field is final, so every holder locks on the same object for the box's whole life.
     */
    public final Object lock;

    public LockBox(Object lock) {
        this.lock = lock;
    }
}
