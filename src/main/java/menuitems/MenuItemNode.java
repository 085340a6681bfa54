// The project's own menu item that can hold an expanded action view.
package menuitems;

public class MenuItemNode {

    public boolean collapsed;

    /**
     * Always reports the view as collapsed, even if it already was.
     */
    public boolean collapseActionView() {
        collapsed = true;
        return true;
    }
}
