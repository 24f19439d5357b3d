// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * One entry of the menu catalogue. menuName must be a name the app's code recognises: the home
 * tile switch in HomeActivity for home menus, the drawer switch in BaseOwnerActivity for side menus.
 */
public final class MenuItem {
    public String menuItemID;
    public String menuName;
}
