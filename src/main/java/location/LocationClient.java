// The project's own location client: service features and listener transports by listener id.
package location;

import base.BaseClient;
import features.ApiFeature;
import java.util.HashMap;
import java.util.Map;

public class LocationClient extends BaseClient {
    /**
     * Transports keyed by listener id; the map itself is not synchronized.
     */
    public final Map listeners = new HashMap();
    public ApiFeature[] features;

    /**
     * Returns the array itself, not a copy, and null until features is set.
     */
    public ApiFeature[] getAvailableFeatures() {
        return features;
    }
}
