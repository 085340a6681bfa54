// Stand-in for a mutable options bag.
package E;

import java.util.HashMap;

public class b0_2 {
    public final HashMap<c_2, Object> T = new HashMap<>();

    public static b0_2 b() {
        return new b0_2();
    }

    public void e(c_2 key, Object value) {
        T.put(key, value);
    }
}
