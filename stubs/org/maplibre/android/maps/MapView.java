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

    public v_2 a0;
    public final MapRenderer e0 = new MapRenderer();
    public Bundle n0;
    public final MapCallback U = new MapCallback();
    public boolean started, destroyed, lowMemory;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        destroyed = true;
    }

    public void f() {
        lowMemory = true;
    }

    public void g() {
        started = true;
        post(this::makeMap);
    }

    private void makeMap() {
        if (a0 == null) {
            a0 = new v_2(this);
            CameraPosition saved = n0 == null ? null : n0.getParcelable("mapbox_cameraPosition");
            if (saved != null) {
                a0.d.position = saved;
            }
            ArrayList<J_2> waiting = new ArrayList<>(U.a);
            U.a.clear();
            for (J_2 callback : waiting) {
                callback.s(a0);
            }
        }
    }

    public void h() {
        started = false;
    }
}
