// Stand-in for a work data bag; W is the empty one.
package g4;

import java.util.Collections;
import java.util.Map;

public class b_2 {
    public static final b_2 W = new b_2(Collections.emptyMap());
    public final Map a;

    public b_2(Map values) {
        a = values;
    }
}
