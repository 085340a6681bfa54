// Stand-in for the camera control: a() applies capture-request options to the camera with the given id; keeps the last ones.
package b6;

public class Y_2 {
    public Long id;
    public B.h_2 options;

    public void a(Long cameraId, B.h_2 captureOptions) {
        id = cameraId;
        options = captureOptions;
    }
}
