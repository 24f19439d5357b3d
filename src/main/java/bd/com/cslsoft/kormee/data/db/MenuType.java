/*
 * Menu categories, each carrying a fixed lowercase string returned by value().
 */
package bd.com.cslsoft.kormee.data.db;

public enum MenuType {
    NAV_MENU ("nav_menu"),
    HOME_MENU ("home_menu"),
    PROFILE_BOTTOM_MENU ("profile_bottom_menu");

    private String value;

    MenuType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
