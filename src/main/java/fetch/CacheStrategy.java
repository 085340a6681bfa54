// The project's own disk-cache strategy: the data sources whose data is cached.
package fetch;

import java.util.HashSet;

public class CacheStrategy {
    public final HashSet cacheableSources = new HashSet();

    public boolean isCacheable(Object dataSource) {
        // Membership uses the sources' equals, and an empty set caches nothing.
        return cacheableSources.contains(dataSource);
    }
}
