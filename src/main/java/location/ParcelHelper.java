// The project's own parcel helper: writes a nullable parcelable behind a presence flag.
package location;

import android.os.Parcel;
import android.os.Parcelable;
import remote.ParcelSupport;

public class ParcelHelper {
    public static void write(Parcel p, Parcelable value) {
        // A 0 marks null, so the reader knows no value follows; otherwise ParcelSupport.marker (1)
        // comes before the value.
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(ParcelSupport.marker);
            value.writeToParcel(p, 0);
        }
    }
}
