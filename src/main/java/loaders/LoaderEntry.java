// The project's own loader record: the loader, its observer, its latest data and active observer count.
package loaders;

import loading.DataLoader;

public class LoaderEntry {
    public DataLoader loader;
    public LoaderObserver observer;
    public int activeCount;
    public Object value;

    /**
     * Returns the latest data, which is null until a value is stored.
     */
    public Object getValue() {
        return value;
    }
}
