// The project's own future callback: receives a value or a failure.
package futures;

public interface ResultCallback {
    /**
     * Despite its name, this is the success path that carries the value.
     */
    void onReleased(Object value);

    void onError(Throwable t);
}
