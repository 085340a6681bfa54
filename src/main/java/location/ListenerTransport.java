// The project's own listener transport binder: carries a platform service's listener holder.
package location;

import android.os.Binder;
import holders.CallbackHolder;
import platform.MultiService;

public class ListenerTransport extends Binder {
    public CallbackHolder holder;

    /**
     * Takes the service's holder at construction, which is null if the service has none set.
     */
    public ListenerTransport(MultiService service) {
        holder = service.getListenerHolder();
    }

    /**
     * Synchronized, so the holder can be swapped from another thread.
     */
    public synchronized void setHolder(CallbackHolder holder) {
        this.holder = holder;
    }
}
