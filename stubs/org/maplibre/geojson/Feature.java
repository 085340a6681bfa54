// Stand-in for GeoJSON's Feature: its properties as a JSON object.
package org.maplibre.geojson;

import org.json.JSONObject;

public class Feature {

    final JSONObject properties;

    public Feature(JSONObject properties) {
        this.properties = properties;
    }

    public JSONObject properties() {
        return properties;
    }

    public String getStringProperty(String key) {
        return properties.optString(key, null);
    }
}
