// Stand-in for MapLibre's offline tile-pyramid region: style, bounds, zoom range and pixel ratio, parcelable.
package org.maplibre.android.offline;

import android.os.Parcel;
import android.os.Parcelable;

import org.maplibre.android.geometry.LatLngBounds;

public class OfflineTilePyramidRegionDefinition implements Parcelable {

    public final String styleURL;
    public final LatLngBounds bounds;
    public final double minZoom, maxZoom;
    public final float pixelRatio;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio) {
        this.styleURL = styleURL;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
    }

    public static final Creator<OfflineTilePyramidRegionDefinition> CREATOR = new Creator<OfflineTilePyramidRegionDefinition>() {
        public OfflineTilePyramidRegionDefinition createFromParcel(Parcel p) {
            return new OfflineTilePyramidRegionDefinition(p.readString(), LatLngBounds.CREATOR.createFromParcel(p),
                    p.readDouble(), p.readDouble(), p.readFloat());
        }

        public OfflineTilePyramidRegionDefinition[] newArray(int n) {
            return new OfflineTilePyramidRegionDefinition[n];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out the includeIdeographs flag that MapLibre's definition also writes to the parcel.
     */
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(styleURL);
        bounds.writeToParcel(p, flags);
        p.writeDouble(minZoom);
        p.writeDouble(maxZoom);
        p.writeFloat(pixelRatio);
    }
}
