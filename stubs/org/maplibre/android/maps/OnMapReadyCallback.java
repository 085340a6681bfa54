// Stand-in for MapLibre's map-ready callback.
package org.maplibre.android.maps;

public interface J_2 {

    void s(v_2 map);
}
