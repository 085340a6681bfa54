// The project's own grouped LRU entry node: a ring link holding the values of one key.
package pool;

import java.util.ArrayList;

public class EntryNode {
    public final PoolKey key;
    public ArrayList values;
    public EntryNode prev, next;

    public EntryNode(PoolKey key) {
        this.key = key;
        // A new node links to itself as a one-node ring, so prev and next are never null.
        prev = next = this;
    }
}
