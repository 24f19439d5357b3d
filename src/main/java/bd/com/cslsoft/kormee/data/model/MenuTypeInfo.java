/*
 * Plain pairing of a numeric menu type id with its name; UserEntityDataMapper maps the name to
 * MenuTypeTable's menuTypeValue and back.
 */
package bd.com.cslsoft.kormee.data.model;

public class MenuTypeInfo {
    private int menuTypeID;
    private String menuTypeName;

    public int getMenuTypeID() {
        return menuTypeID;
    }

    public void setMenuTypeID(int menuTypeID) {
        this.menuTypeID = menuTypeID;
    }

    public String getMenuTypeName() {
        return menuTypeName;
    }

    public void setMenuTypeName(String menuTypeName) {
        this.menuTypeName = menuTypeName;
    }
}
