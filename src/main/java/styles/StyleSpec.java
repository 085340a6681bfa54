// The project's own style request: which style URI the map should load.
package styles;

public class StyleSpec {

    /**
     * Starts null until a caller assigns the URI to load.
     */
    public String styleUri;

    public StyleSpec(int unused) {
    }
}
