// The project's own future callback: success or failure.
package futures;

public interface FutureListener {
    void onCompleted(Object result);

    /**
     * Receives the failure cause in place of a result.
     */
    void reportFailure(Throwable t);
}
