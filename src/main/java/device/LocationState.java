// The project's own location plugin state: pending one-shot result, event stream and update source.
package device;

import android.location.LocationListener;
import android.location.LocationManager;
import messaging.CallResult;

public class LocationState {
    /**
     * Boxed, so it can be null while no altitude has been reported.
     */
    public Double reportedAltitude;
    public CallResult pendingResult;
    public EventSink events;
    public LocationManager client;
    public LocationListener callback;
}
