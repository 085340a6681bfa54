// Stand-in for the view-compat holder of per-view state.
package z0;

import java.util.WeakHashMap;

public class K_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
