// The project's own location update registration parcel (legacy path).
package location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel for one legacy location-update registration: an operation code, the wrapped request, two
 * opaque values, the listener transport, the registration callback and the client identity.
 */
public class UpdateRegistration implements Parcelable {
    public final int operation;
    public final RequestWrapper request;
    public final Object a, b;
    public final ListenerTransport transport;
    public final RegistrationCallback callback;
    public final String clientIdentity;

    public UpdateRegistration(int operation, RequestWrapper request, Object a, ListenerTransport transport, Object b, RegistrationCallback callback, String clientIdentity) {
        this.operation = operation;
        this.request = request;
        this.a = a;
        this.transport = transport;
        this.b = b;
        this.callback = callback;
        this.clientIdentity = clientIdentity;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire layout: int operation, the flagged request (a lone 0 when null),
     * a, the transport binder, b, the callback binder, then the identity string; writeStrongBinder
     * passes the two binders as references, so the remote side can call back into them, and a call
     * into the callback completes its task through ResultBinder.
     */
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(operation);
        ParcelHelper.write(p, request);
        p.writeValue(a);
        p.writeStrongBinder(transport);
        p.writeValue(b);
        p.writeStrongBinder(callback);
        p.writeString(clientIdentity);
    }
}
