// The project's own status callback binder: completes the task from the remote status.
package location;

import remote.ResultBinder;
import tasks.TaskSource;

public class StatusCallback extends ResultBinder {
    public final Object owner;

    /**
     * The source goes to ResultBinder, which completes its task; owner is stored alongside.
     */
    public StatusCallback(Object owner, TaskSource source) {
        super(source);
        this.owner = owner;
    }
}
