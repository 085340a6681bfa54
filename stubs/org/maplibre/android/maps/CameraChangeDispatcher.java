// Stand-in for MapLibre's camera change dispatcher: tells the idle listeners when the camera stops.
package org.maplibre.android.maps;

import java.util.concurrent.CopyOnWriteArrayList;

public class CameraChangeDispatcher {

    public final CopyOnWriteArrayList<p_2> Z = new CopyOnWriteArrayList<>();

    public void onCameraIdle() {
        for (p_2 listener : Z) {
            listener.B();
        }
    }
}
