// The project's own download stream plugin: the event sink of its listening stream, if any.
package plugin;

import channels.EventSinkHandle;

public class StreamPlugin {
    /**
     * Null when no stream is listening.
     */
    public EventSinkHandle eventSink;
}
