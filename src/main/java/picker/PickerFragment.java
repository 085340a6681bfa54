// The project's own picker fragment: it can be closed and runs its header action.
package picker;

public class PickerFragment {

    public Object owner;
    public boolean closed;
    public int actions;

    /**
     * Only sets the flag, so calling it again has no further effect.
     */
    public void close() {
        closed = true;
    }

    public void handleAction() {
        // Counts each run of the header action.
        actions++;
    }
}
