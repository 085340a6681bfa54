// The project's own load data: the source key and the fetcher that loads it.
package model;

import com.bumptech.glide.load.data.e_2;
import common.CacheKey;

public class LoadEntry {
    public final CacheKey sourceKey;
    /**
     * Loads the data that sourceKey names.
     */
    public final e_2 fetcher;

    public LoadEntry(CacheKey sourceKey, e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
