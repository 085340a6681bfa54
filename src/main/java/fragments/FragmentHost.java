// The project's own fragment host: the activity fragments live in.
package fragments;

public class FragmentHost {
    /**
     * Null until the hosting activity is assigned.
     */
    public HostActivity activity;
}
