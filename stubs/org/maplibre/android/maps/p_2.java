// Stand-in for MapLibre's camera-idle listener.
package org.maplibre.android.maps;

public interface p_2 {

    void B();
}
