// The project's own camera-capture launcher.
package picker;

public interface CaptureStarter {
    /**
     * Takes no arguments; the implementer chooses where the capture goes.
     */
    void launchImageCapture();
}
