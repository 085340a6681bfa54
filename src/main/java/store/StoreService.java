// The project's own store service built from its four components, two clocks and a handler box.
package store;

import binding.HandlerBox;
import components.ComponentSupplier;

public class StoreService {
    public final ComponentSupplier firstComponent, secondComponent, thirdComponent, fourthComponent;
    public final TimeSource firstClock, secondClock;
    public final HandlerBox box;

    /**
     * Arguments map in order: c1 to c4 become the first to fourth component, and t1 and t2 become
     * the first and second clock.
     */
    public StoreService(ComponentSupplier c1, ComponentSupplier c2, ComponentSupplier c3, ComponentSupplier c4, TimeSource t1, TimeSource t2, HandlerBox box) {
        firstComponent = c1;
        secondComponent = c2;
        thirdComponent = c3;
        fourthComponent = c4;
        firstClock = t1;
        secondClock = t2;
        this.box = box;
    }
}
