// Stand-in for a name-to-number table.
package N5;

import java.util.HashMap;

public class y_2 extends HashMap<String, Integer> {
    public y_2(int capacity) {
        super(capacity);
    }
}
