// Stand-in for MapLibre's LatLngBounds: a parcelable north/east/south/west box.
package org.maplibre.android.geometry;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLngBounds implements Parcelable {

    public final double latitudeNorth, longitudeEast, latitudeSouth, longitudeWest;

    public LatLngBounds(double north, double east, double south, double west) {
        latitudeNorth = north;
        longitudeEast = east;
        latitudeSouth = south;
        longitudeWest = west;
    }

    public static final Creator<LatLngBounds> CREATOR = new Creator<LatLngBounds>() {
        public LatLngBounds createFromParcel(Parcel p) {
            return new LatLngBounds(p.readDouble(), p.readDouble(), p.readDouble(), p.readDouble());
        }

        public LatLngBounds[] newArray(int n) {
            return new LatLngBounds[n];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeDouble(latitudeNorth);
        p.writeDouble(longitudeEast);
        p.writeDouble(latitudeSouth);
        p.writeDouble(longitudeWest);
    }
}
