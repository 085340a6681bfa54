// The project's own fragment: a child manager receives its lifecycle callbacks.
package fragments;

public class FragmentItem {
    public FragmentStack childManager;

    /**
     * Returns the field as is, so this is null until a manager is assigned.
     */
    public FragmentStack getChildManager() {
        return childManager;
    }
}
