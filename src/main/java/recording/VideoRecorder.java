// The project's own video recorder state: current encoder, its pending release and the state to move to.
package recording;

import android.view.Surface;
import encoder.MediaEncoderImpl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

public class VideoRecorder {
    /**
     * Static and synchronized, because all recorders share this list.
     */
    public static final List<MediaEncoderImpl> released = Collections.synchronizedList(new ArrayList<>());
    public Future releaseFuture;
    public MediaEncoderImpl videoEncoder;
    public RecordingState state = RecordingState.IDLING, pendingState;
    public Surface encoderOutput;

    public static void releaseEncoder(MediaEncoderImpl encoder) {
        released.add(encoder);
    }

    public void setEncoderOutput(Surface surface) {
        encoderOutput = surface;
    }

    // Drops the released encoder and moves to the pending state, or to ERROR.
    public void finishRelease(boolean error) {
        videoEncoder = null;
        releaseFuture = null;
        // An error takes precedence over a pending state; with no error and no pending state, the
        // state is left unchanged.
        if (error || pendingState != null) state = error ? RecordingState.ERROR : pendingState;
        // Cleared in every case, so a pending state is applied at most once.
        pendingState = null;
    }
}
