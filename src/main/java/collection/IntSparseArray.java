// The project's own int-keyed sparse array: keys in order, values at the same index.
package collection;

public class IntSparseArray {
    /**
     * Only the first size slots are in use; keys stay in order and each value shares its key's
     * index.
     */
    public int size;
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
}
