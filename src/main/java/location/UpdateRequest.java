// The project's own location update request parcel (callback path).
package location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel for the callback path, carrying an old and a current listener transport with a type code.
 */
public class UpdateRequest implements Parcelable {
    public final int type;
    public final ListenerTransport old, current;
    public final Object extra;
    public final String clientIdentity;

    public UpdateRequest(int type, ListenerTransport old, ListenerTransport current, Object extra, String clientIdentity) {
        this.type = type;
        this.old = old;
        this.current = current;
        this.extra = extra;
        this.clientIdentity = clientIdentity;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wire order is int type, old binder, current binder, extra as a typed value, then identity;
     * both transports travel as binder references to the objects holding the listener holders.
     */
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(type);
        p.writeStrongBinder(old);
        p.writeStrongBinder(current);
        p.writeValue(extra);
        p.writeString(clientIdentity);
    }
}
