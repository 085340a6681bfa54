// The project's own activity-result event.
package events;

public class ResultEvent {
    /**
     * The payload is untyped, so the listener must know which kind of result it holds.
     */
    public Object value;
}
