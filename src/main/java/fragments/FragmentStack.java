// The project's own fragment manager: parent fragment, host and lifecycle-callback dispatcher.
package fragments;

import app.bridge.MultiTypeHolder;

public class FragmentStack {
    public FragmentItem parentFragment;
    public FragmentHost host = new FragmentHost();
    /**
     * Passes this manager in, so the holder is created already tied to its own stack.
     */
    public MultiTypeHolder lifecycleCallbacks = new MultiTypeHolder(this);
}
