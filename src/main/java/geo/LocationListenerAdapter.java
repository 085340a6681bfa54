// The project's own adapter that forwards LocationManager fixes to a LocationResultCallback.
package geo;

import android.location.Location;
import android.location.LocationListener;
import java.util.ArrayList;
import results.LocationBatch;

/**
 * Bridges LocationManager to the project's callback: each fix is wrapped on its own in a new
 * one-element list and passed to onSuccess as a LocationBatch, and onFailure is never called from
 * here.
 */
public class LocationListenerAdapter implements LocationListener {
    public final LocationResultCallback callback;

    public LocationListenerAdapter(LocationResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        ArrayList list = new ArrayList();
        list.add(location);
        callback.onSuccess(new LocationBatch(list));
    }
}
