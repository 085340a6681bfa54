// The project's own loader view model: the loaders of one owner by id.
package loaders;

import androidx.lifecycle.U_2;
import collection.IntSparseArray;

public class LoaderStore {
    /**
     * The factory ignores the requested class and always builds a new LoaderStore.
     */
    public static final U_2.Factory FACTORY = cls -> new LoaderStore();
    /**
     * Holds the loader entries, keyed by int id.
     */
    public final IntSparseArray entries = new IntSparseArray();
}
