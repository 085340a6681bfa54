// Stand-in for MapLibre's camera change dispatcher: tells the idle listeners when the camera stops.
package org.maplibre.android.maps;

import java.util.concurrent.CopyOnWriteArrayList;

public class CameraChangeDispatcher {

    public final CopyOnWriteArrayList<MapLibreMap.OnCameraIdleListener> idleListeners = new CopyOnWriteArrayList<>();

    public void onCameraIdle() {
        for (MapLibreMap.OnCameraIdleListener listener : idleListeners) {
            listener.onCameraIdle();
        }
    }
}
