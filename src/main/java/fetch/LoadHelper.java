// The project's own load settings: the cache strategy in use.
package fetch;

public class LoadHelper {
    /**
     * The strategy that decides which data sources get cached.
     */
    public CacheStrategy cacheStrategy;
}
