// The project's own event sink handed in by the host channel.
package channels;

public interface EventSinkHandle {
    /**
     * Takes an error code and a message, plus free-form details for the host channel.
     */
    void error(String code, String message, Object details);
}
