// Stand-in for MapLibre's entry point: the table of predefined styles.
package org.maplibre.android;

import java.util.Map;

import org.maplibre.android.util.DefaultStyle;

public final class MapLibre {

    static final Map<String, DefaultStyle> STYLES = Map.of(
            "Streets", new DefaultStyle("https://tiles.local/styles/streets.json"),
            "Bright", new DefaultStyle("https://tiles.local/styles/bright.json"));

    public static DefaultStyle getPredefinedStyle(String name) {
        return STYLES.get(name);
    }
}
