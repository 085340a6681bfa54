// The project's own batch of location fixes delivered to a LocationResultCallback.
package results;

import java.util.List;

public class LocationBatch {
    /**
     * Stored exactly as passed in.
     */
    public final List locations;

    public LocationBatch(List locations) {
        this.locations = locations;
    }
}
