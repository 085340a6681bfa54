// The project's own bounds builder: the result encloses every included point.
package geo;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

/**
 * Grows a bounding box point by point, starting from inverted extremes so that the first included
 * point sets all four edges.
 */
public class BoundsBuilder {

    double north = -90, south = 90, east = -180, west = 180;

    public BoundsBuilder(int unused) {
    }

    /**
     * Including (10, 20) and then (-5, 30) leaves north 10, south -5, east 30 and west 20.
     */
    public BoundsBuilder include(LatLng p) {
        north = Math.max(north, p.latitude);
        south = Math.min(south, p.latitude);
        east = Math.max(east, p.longitude);
        west = Math.min(west, p.longitude);
        return this;
    }

    public LatLngBounds build() {
        return new LatLngBounds(north, east, south, west);
    }
}
