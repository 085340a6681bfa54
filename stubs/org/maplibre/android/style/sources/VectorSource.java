// Stand-in for MapLibre's vector source: the features it holds per source layer.
package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.geojson.Feature;

public class VectorSource {

    public final Map<String, List<Feature>> features = new HashMap<>();

    /**
     * The filter is ignored here; MapLibre returns only matching features.
     */
    public List<Feature> querySourceFeatures(String[] sourceLayerIds, Object filter) {
        List<Feature> found = new ArrayList<>();
        for (String id : sourceLayerIds) {
            found.addAll(features.getOrDefault(id, List.of()));
        }
        return found;
    }
}
