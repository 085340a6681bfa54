// Stand-in for androidx ViewModelStore: view models by key.
package androidx.lifecycle;

import java.util.HashMap;

public class V_2 {
    public final HashMap<String, Object> map = new HashMap<>();
}
