// Stand-in for MapLibre's style-loaded callback.
package org.maplibre.android.maps;

public interface M_2 {

    void a(N_2 style);
}
