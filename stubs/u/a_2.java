// Stand-in for the camera2 interop helper: turns a capture-request key into an option key named after it.
package u;

import android.hardware.camera2.CaptureRequest;

public class a_2 {
    public static E.c_2 a(CaptureRequest.Key key) {
        return new E.c_2("camera2.captureRequest.option." + key.getName());
    }
}
