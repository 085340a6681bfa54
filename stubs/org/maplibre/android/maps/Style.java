// Stand-in for MapLibre's Style: its url and the sources it holds by id.
package org.maplibre.android.maps;

import java.util.HashMap;
import java.util.Map;

public class Style {

    public interface OnStyleLoaded {

        void onStyleLoaded(Style style);
    }

    public final String url;
    public final Map<String, Object> sources = new HashMap<>();

    public Style(String url) {
        this.url = url;
    }

    public String getUri() {
        return url;
    }

    public Object getSource(String id) {
        return sources.get(id);
    }
}
