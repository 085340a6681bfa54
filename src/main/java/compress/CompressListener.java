// The project's own compression-finished callback.
package compress;

public interface CompressListener {
    /**
     * Carries no arguments; the call alone signals that compression ended.
     */
    void finishWithPaths();
}
