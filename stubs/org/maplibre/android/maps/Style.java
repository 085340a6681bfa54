// Stand-in for MapLibre's Style: its url and the sources it holds by id.
package org.maplibre.android.maps;

import java.util.HashMap;
import java.util.Map;

public class N_2 {

    public final String url;
    public final Map<String, Object> sources = new HashMap<>();

    public N_2(String url) {
        this.url = url;
    }

    public String l() {
        return url;
    }

    public Object j(String id) {
        return sources.get(id);
    }
}
