// The project's own event stream sink.
package device;

public interface EventSink {
    /**
     * The event is untyped, so the stream's consumer must know what each one carries.
     */
    void send(Object event);
}
