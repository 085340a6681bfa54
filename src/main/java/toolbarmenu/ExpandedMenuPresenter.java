// The project's own presenter that tracks the toolbar menu item whose action view is expanded.
package toolbarmenu;

import menuitems.MenuItemNode;

public class ExpandedMenuPresenter {

    /**
     * Starts null before any item is expanded.
     */
    public MenuItemNode expandedItem;
}
