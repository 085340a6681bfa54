// Stand-in for MapLibre's predefined style entry: its url.
package org.maplibre.android.util;

public class DefaultStyle {

    final String url;

    public DefaultStyle(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
