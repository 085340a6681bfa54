// The project's own service feature: a name and its version.
package features;

public class ApiFeature {
    public String name;
    /**
     * A long, so versions beyond the int range still compare correctly.
     */
    public long version;

    public long getVersion() {
        return version;
    }
}
