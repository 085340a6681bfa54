// Stand-in for an immutable snapshot of an options bag.
package E;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public record h0_2(Map<c_2, Object> T) {
    public static h0_2 a(b0_2 options) {
        return new h0_2(Collections.unmodifiableMap(new HashMap<>(options.T)));
    }
}
