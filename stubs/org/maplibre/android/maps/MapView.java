// Stand-in for MapLibre's MapView: makes its map once started and laid out, and hands it to the waiting map-ready callbacks.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.renderer.MapRenderer;

public class MapView extends FrameLayout {

    public MapLibreMap maplibreMap;
    public final MapRenderer mapRenderer = new MapRenderer();
    public Bundle savedInstanceState;
    public final MapCallback mapCallback = new MapCallback();
    public boolean started, destroyed, lowMemory;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets a flag, while MapLibre also destroys the native map and renderer.
     */
    public void onDestroy() {
        destroyed = true;
    }

    /**
     * Only sets a flag, while MapLibre also passes the low-memory signal to the native map.
     */
    public void onLowMemory() {
        lowMemory = true;
    }

    public void onStart() {
        started = true;
        post(this::makeMap);
    }

    private void makeMap() {
        if (maplibreMap == null) {
            maplibreMap = new MapLibreMap(this);
            CameraPosition saved = savedInstanceState == null ? null : savedInstanceState.getParcelable("mapbox_cameraPosition");
            if (saved != null) {
                maplibreMap.transform.position = saved;
            }
            ArrayList<OnMapReadyCallback> waiting = new ArrayList<>(mapCallback.onMapReadyCallbackList);
            mapCallback.onMapReadyCallbackList.clear();
            for (OnMapReadyCallback callback : waiting) {
                callback.onMapReady(maplibreMap);
            }
        }
    }

    public void onStop() {
        started = false;
    }
}
