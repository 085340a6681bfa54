// The project's own lens description: facing (0 front) and sensor orientation in degrees.
package cameraimpl;

public class LensInfo {
    public int lensFacing;
    public int sensorOrientation;

    public int getLensFacing() {
        return lensFacing;
    }

    // Sensor rotation relative to a display rotation given as Surface.ROTATION_0..270.
    public int getRotationDegrees(int displayRotation) {
        // Only 0..3 (Surface.ROTATION_0 to ROTATION_270) are accepted; any other value throws
        // before the angle is computed.
        if (displayRotation < 0 || displayRotation > 3) {
            throw new IllegalArgumentException("Unsupported rotation: " + displayRotation);
        }
        int degrees = displayRotation * 90;
        // The front lens (0) adds the display angle and any other lens subtracts it, and the +360
        // keeps the sum non-negative. E.g. sensor 90 at rotation 1 gives 180 for front and 0 for
        // back.
        return (lensFacing == 0 ? sensorOrientation + degrees : sensorOrientation - degrees + 360) % 360;
    }
}
