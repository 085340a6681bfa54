// The project's own handle on a contextual action mode; finishing it ends the mode.
package actionmode;

public class ActionModeHandle {

    public boolean finished;

    public void finish() {
        // Only sets the flag; calling it again leaves the mode finished.
        finished = true;
    }
}
