// The project's own source-data loader state: current load, callback, keys and parked data.
package fetch;

import model.LoadEntry;

public class SourceLoader {
    public LoadEntry loadingData;
    public FetcherCallback callback;
    public DataKey originalKey;
    public LoadHelper helper;
    /**
     * Untyped, since the parked data may come from any kind of source.
     */
    public Object pendingData;
}
