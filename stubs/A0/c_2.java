// Stand-in for a map lookup that fails on a missing key.
package A0;

import java.util.Map;
import java.util.NoSuchElementException;

public class c_2 {
    public static Object k(Map map, Object key) {
        Object v = map.get(key);
        if (v == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return v;
    }
}
