// The project's own location callbacks: a map location update and a fused location result.
package maps;

import device.DeviceService;
import selection.PositionUpdate;

/**
 * Implementers must handle both the map update and the fused result.
 */
public interface PositionListener {
    void onLocationChanged(PositionUpdate u);

    void onLocationResult(DeviceService s);
}
