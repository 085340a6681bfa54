// The project's own proxy of a remote Play services interface.
package remote;

import android.os.IBinder;

public class RemoteService extends BinderProxy {
    /**
     * Passes both values unchanged to BinderProxy.
     */
    public RemoteService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
