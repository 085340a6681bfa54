// The project's own proxy of the remote location service.
package location;

import android.os.IBinder;
import remote.BinderProxy;

public class LocationService extends BinderProxy {
    /**
     * Passes remote and descriptor unchanged to BinderProxy.
     */
    public LocationService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
