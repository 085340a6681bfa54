// Stand-in for MapLibre's camera position: a parcelable target and zoom.
package org.maplibre.android.camera;

import android.os.Parcel;
import android.os.Parcelable;

import org.maplibre.android.geometry.LatLng;

/**
 * Only target and zoom are kept and parcelled; MapLibre's CameraPosition also carries bearing,
 * tilt and padding.
 */
public class CameraPosition implements Parcelable {

    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        public CameraPosition createFromParcel(Parcel p) {
            return new CameraPosition(LatLng.CREATOR.createFromParcel(p), p.readDouble());
        }

        public CameraPosition[] newArray(int n) {
            return new CameraPosition[n];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        target.writeToParcel(p, flags);
        p.writeDouble(zoom);
    }
}
