// The project's own loader observer: records whether data was delivered.
package loaders;

public class LoaderObserver {
    /**
     * Stays false until data reaches the observer.
     */
    public boolean deliveredData;
}
