/*
 * Style-load callback that stores the loaded style on the region selection fragment and then
 * registers the fragment for camera-idle events, so name lookups begin once a style exists.
 */
package app.offline;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;

public final class MapReadyCallback implements Style.OnStyleLoaded {

    public final RegionSelectionFragment owner;
    public final MapLibreMap map;

    public MapReadyCallback(RegionSelectionFragment owner, MapLibreMap map) {
        this.owner = owner;
        this.map = map;
    }

    // Keeps the loaded style and starts listening for camera idle events
    @Override
    public final void onStyleLoaded(final Style style) {
        owner.style = style;
        map.cameraChangeDispatcher.idleListeners.add(owner);
    }
}
