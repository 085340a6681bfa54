// The project's own owner of storage details.
package storage;

public class StorageOwner {
    /**
     * Typed as Object, so readers must cast it to whatever was stored.
     */
    public Object details;
}
