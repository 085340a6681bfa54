// Stand-in for MapLibreMap: UI settings, projection, camera, idle dispatcher, current style and rendered features.
package org.maplibre.android.maps;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.geojson.Feature;

import styles.StyleSpec;

public class MapLibreMap {

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public final UiSettings uiSettings = new UiSettings();
    public final Transform transform = new Transform();
    public final Projection projection;
    public final CameraChangeDispatcher cameraChangeDispatcher = new CameraChangeDispatcher();
    public boolean debugActive;
    public final Map<String, List<Feature>> features = new HashMap<>();
    Style style;

    public MapLibreMap(MapView view) {
        projection = new Projection(view, transform);
    }

    public Style getStyle() {
        return style;
    }

    /**
     * Ignores the box, unlike MapLibre, and returns the stored features of each given layer.
     */
    public List<Feature> queryRenderedFeatures(RectF box, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        for (String id : layerIds) {
            found.addAll(features.getOrDefault(id, List.of()));
        }
        return found;
    }

    /**
     * Calls back at once and fires camera idle, where MapLibre waits for the style to load.
     */
    public void setStyle(StyleSpec spec, Style.OnStyleLoaded onLoaded) {
        style = new Style(spec.styleUri);
        onLoaded.onStyleLoaded(style);
        cameraChangeDispatcher.onCameraIdle();
    }
}
