// The project's own fetch callback, handed in by the host job.
package fetch;

import com.bumptech.glide.load.data.e_2;
import common.CacheKey;

public interface FetcherCallback {
    void onFetchFailed(DataKey key, Exception e, e_2 fetcher, Object dataSource);

    void reschedule();

    /**
     * Passes both the source key and the original requested key, which may differ.
     */
    void onFetchReady(CacheKey sourceKey, Object data, e_2 fetcher, Object dataSource, DataKey originalKey);
}
