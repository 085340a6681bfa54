// The project's own registration callback binder for the transport of a location registration.
package location;

import tasks.TaskSource;

public class RegistrationCallback extends StatusCallback {
    public RegistrationCallback(TaskSource source, ListenerTransport transport) {
        // The transport becomes the StatusCallback owner; note that the argument order is swapped
        // relative to this constructor.
        super(transport, source);
    }
}
