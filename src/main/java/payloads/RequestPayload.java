// The project's own remote request payload: a bundle of request values.
package payloads;

import android.os.Bundle;
import android.os.Parcel;

public class RequestPayload {
    public final Bundle values = new Bundle();

    public void writeToParcel(Parcel p, int flags) {
        // Only the bundle is written; flags are not used.
        p.writeBundle(values);
    }
}
