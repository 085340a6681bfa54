// Stand-in for MapLibre's map-ready callback list of a MapView.
package org.maplibre.android.maps;

import java.util.ArrayList;

public class MapCallback {

    public final ArrayList<OnMapReadyCallback> onMapReadyCallbackList = new ArrayList<>();
}
