// Stand-in for a keyed set store: work id to the set of its tags.
package Y;

import java.util.HashMap;
import java.util.HashSet;

public class a_2 {
    public final HashMap<String, HashSet<String>> U;

    public a_2(int capacity) {
        U = new HashMap<>(capacity);
    }

    public void o(g4.m_2 tag) {
        U.computeIfAbsent(tag.b, k -> new HashSet<>()).add(tag.a);
    }
}
