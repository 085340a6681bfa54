// The project's own location callback: receives a batch of fixes or a failure.
package geo;

import results.LocationBatch;

public interface LocationResultCallback {
    /**
     * Receives a batch even for a single fix, as LocationListenerAdapter wraps each one.
     */
    void onSuccess(LocationBatch batch);

    void onFailure(Exception e);
}
