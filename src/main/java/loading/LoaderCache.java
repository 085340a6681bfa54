// The project's own loader cache with its size limit.
package loading;

public class LoaderCache {
    /**
     * The size limit is fixed at construction.
     */
    public final long maxSize;

    public LoaderCache(long maxSize) {
        this.maxSize = maxSize;
    }
}
