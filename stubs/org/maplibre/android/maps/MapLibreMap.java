// Stand-in for MapLibreMap: UI settings, projection, camera, idle dispatcher, current style and rendered features.
package org.maplibre.android.maps;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.geojson.Feature;

import styles.StyleSpec;

public class v_2 {

    public final S_2 b = new S_2();
    public final Transform d = new Transform();
    public final Projection c;
    public final CameraChangeDispatcher e = new CameraChangeDispatcher();
    public boolean m;
    public final Map<String, List<Feature>> features = new HashMap<>();
    N_2 style;

    public v_2(MapView view) {
        c = new Projection(view, d);
    }

    public N_2 f() {
        return style;
    }

    public List<Feature> l(RectF box, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        for (String id : layerIds) {
            found.addAll(features.getOrDefault(id, List.of()));
        }
        return found;
    }

    public void p(StyleSpec spec, M_2 onLoaded) {
        style = new N_2(spec.styleUri);
        onLoaded.a(style);
        e.onCameraIdle();
    }
}
