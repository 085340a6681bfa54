// The project's own wrapper of a location request with its registration options.
package location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.location.LocationRequest;

/**
 * Parcelable carrier of one LocationRequest and its registration options; UpdateRegistration
 * writes it through ParcelHelper, so a null wrapper is sent as a lone 0 flag.
 */
public class RequestWrapper implements Parcelable {
    public final LocationRequest request;
    public final Object clients;
    public final boolean hidden, coarse, exempt, bypass;
    public final long limit;

    public RequestWrapper(LocationRequest request, Object clients, boolean hidden, boolean coarse, boolean exempt, boolean bypass, long limit) {
        this.request = request;
        this.clients = clients;
        this.hidden = hidden;
        this.coarse = coarse;
        this.exempt = exempt;
        this.bypass = bypass;
        this.limit = limit;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in a fixed order that the reading side must follow: the request behind a
     * presence flag (0 when null, else ParcelSupport.marker followed by the request's own fields),
     * clients as a typed value, the four booleans, then limit; reordering these writes changes the
     * wire layout.
     */
    public void writeToParcel(Parcel p, int flags) {
        ParcelHelper.write(p, request);
        p.writeValue(clients);
        p.writeBoolean(hidden);
        p.writeBoolean(coarse);
        p.writeBoolean(exempt);
        p.writeBoolean(bypass);
        p.writeLong(limit);
    }
}
