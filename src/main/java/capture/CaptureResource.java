// The project's own closable capture resource.
package capture;

public interface CaptureResource {
    /**
     * The interface has a single method, so a lambda can implement it.
     */
    void close();
}
