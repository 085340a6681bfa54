// The project's own parts from which a store service is built.
package factories;

import binding.HandlerBox;
import components.ComponentSupplier;
import store.TimeSource;

public class StoreFactory {
    /**
     * The fields are public and mutable, so any part can be swapped before the store is built.
     */
    public ComponentSupplier firstComponent, secondComponent, thirdComponent, fourthComponent;
    public TimeSource firstClock, secondClock;
    public HandlerBox box;
}
