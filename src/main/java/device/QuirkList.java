// The project's own list of device quirks.
package device;

import java.util.ArrayList;

/**
 * Holds device quirks of mixed types; getAll returns a new list of those that are instances of the
 * given class, subclasses included, in stored order.
 */
public class QuirkList {
    public final ArrayList quirks = new ArrayList();

    public ArrayList getAll(Class cls) {
        ArrayList out = new ArrayList();
        for (Object q : quirks) {
            if (cls.isInstance(q)) {
                out.add(q);
            }
        }
        return out;
    }
}
