// Stand-in for MapLibre's LatLng: a parcelable latitude/longitude pair.
package org.maplibre.android.geometry;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLng implements Parcelable {

    public final double latitude, longitude;

    /**
     * Accepts any latitude, unlike MapLibre, which throws for one outside -90 to 90.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        public LatLng createFromParcel(Parcel p) {
            return new LatLng(p.readDouble(), p.readDouble());
        }

        public LatLng[] newArray(int n) {
            return new LatLng[n];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeDouble(latitude);
        p.writeDouble(longitude);
    }
}
