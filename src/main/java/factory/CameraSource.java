// The project's own camera source: the camera ids and the camera registered for each.
package factory;

import camera.CameraAccessError;
import java.util.ArrayList;
import java.util.HashMap;

public class CameraSource {
    /**
     * Listed ids need not match the map's keys; getCamera checks only the map.
     */
    public final ArrayList<String> cameraIds = new ArrayList<>();
    public final HashMap<String, Object> cameras = new HashMap<>();

    public Object getCamera(String id) throws CameraAccessError {
        Object camera = cameras.get(id);
        // A missing id and an id mapped to null both throw, since get returns null in either case.
        if (camera == null) {
            throw new CameraAccessError("Camera unavailable: " + id);
        }
        return camera;
    }
}
