// Stand-in for MapLibre's Projection: screen point to LatLng by web mercator around the camera.
package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public class Projection {

    final MapView view;
    final Transform transform;

    public Projection(MapView view, Transform transform) {
        this.view = view;
        this.transform = transform;
    }

    /**
     * Ignores camera bearing and tilt, which MapLibre's native projection takes into account.
     */
    public LatLng fromScreenLocation(PointF point) {
        CameraPosition c = transform.getCameraPosition();
        double size = 512 * Math.pow(2, c.zoom), sin = Math.sin(Math.toRadians(c.target.latitude));
        double x = (c.target.longitude + 180) / 360 * size + point.x - view.getWidth() / 2.0;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size + point.y - view.getHeight() / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }
}
