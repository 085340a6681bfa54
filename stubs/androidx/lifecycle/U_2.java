// Stand-in for androidx ViewModelProvider: gets a view model from the store or creates it with the factory.
package androidx.lifecycle;

public class U_2 {
    public interface Factory {
        Object create(Class cls);
    }

    public final V_2 store;
    public final Factory factory;

    public U_2(V_2 store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /**
     * A replaced model is not cleared, unlike androidx.
     */
    public <T> T O(Class<T> cls, String key) {
        Object vm = store.map.get(key);
        if (!cls.isInstance(vm)) {
            vm = factory.create(cls);
            store.map.put(key, vm);
        }
        return cls.cast(vm);
    }
}
