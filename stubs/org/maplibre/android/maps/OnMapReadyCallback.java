// Stand-in for MapLibre's map-ready callback.
package org.maplibre.android.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapLibreMap map);
}
