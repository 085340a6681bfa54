// Stand-in for MapLibre's map renderer: follows pause and resume.
package org.maplibre.android.maps.renderer;

public class MapRenderer {

    public boolean paused;

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
