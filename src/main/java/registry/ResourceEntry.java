// The project's own registry entry: a data class decoded to a resource class.
package registry;

public class ResourceEntry {
    public final Class dataClass;
    /**
     * Both classes are fixed once the entry is built.
     */
    public final Class resourceClass;

    public ResourceEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
