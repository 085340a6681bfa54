// The project's own metering point: sensor-relative x and y (0 to 1) and its size.
package camera;

public class FocusPoint {
    /**
     * Unset fields stay 0, so an unset point sits at the origin with zero size.
     */
    public float x;
    public float y;
    public float size;
}
