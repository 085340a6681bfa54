// The project's own task failure callback.
package tasks;

public interface FailureListener {
    void reportStartError(Exception e);
}
