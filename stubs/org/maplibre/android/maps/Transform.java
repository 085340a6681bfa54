// Stand-in for MapLibre's Transform: holds the camera position.
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public class Transform {

    public CameraPosition position = new CameraPosition(new LatLng(0, 0), 0);

    public CameraPosition getCameraPosition() {
        return position;
    }
}
