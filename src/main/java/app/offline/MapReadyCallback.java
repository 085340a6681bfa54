package app.offline;

import org.maplibre.android.maps.M_2;
import org.maplibre.android.maps.N_2;
import org.maplibre.android.maps.v_2;

public final class MapReadyCallback implements M_2 {

    public final RegionSelectionFragment owner;
    public final v_2 map;

    public MapReadyCallback(RegionSelectionFragment owner, v_2 map) {
        this.owner = owner;
        this.map = map;
    }

    // Keeps the loaded style and starts listening for camera idle events
    @Override
    public final void a(final N_2 style) {
        // The style is stored before owner is registered, so every idle callback that follows sees
        // a non-null style.
        owner.style = style;
        map.e.Z.add(owner);
    }
}
