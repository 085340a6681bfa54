// The project's own recorder states.
package recording;

public enum RecordingState {
    /**
     * A recorder starts in IDLING.
     */
    IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
