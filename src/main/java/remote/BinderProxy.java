// The project's own binder proxy: sends parcels to a remote IBinder under an interface descriptor.
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller fills the data parcel and call or send transmits it and then recycles it, so the
 * caller must not use that parcel afterwards.
 */
public class BinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public void call(Parcel data, int code) {
        // Flags 0 make a two-way call that waits for the reply.
        transact(data, code, 0);
    }

    public void send(Parcel data, int code) {
        // A one-way call returns without a reply, so exceptions from the remote side are not seen
        // here.
        transact(data, code, IBinder.FLAG_ONEWAY);
    }

    private void transact(Parcel data, int code, int flags) {
        // A reply parcel is obtained only for two-way calls; one-way transact gets null.
        Parcel reply = flags == 0 ? Parcel.obtain() : null;
        try {
            remote.transact(code, data, reply, flags);
            // readException rethrows any exception the remote side wrote into the reply.
            if (reply != null) reply.readException();
        } catch (RemoteException e) {
            // A RemoteException is turned into an unchecked exception, so callers need no checked
            // handling.
            throw e.rethrowAsRuntimeException();
        } finally {
            // Both parcels are recycled in finally, even when the call fails.
            data.recycle();
            if (reply != null) reply.recycle();
        }
    }
}
