// The project's own clock.
package store;

public interface TimeSource {
    /**
     * Returns the current time as a long; each implementation sets the unit.
     */
    long now();
}
