/*
 * Serializable row holding a numeric menu type id and its text value; UserEntityDataMapper copies
 * menuTypeValue to and from MenuTypeInfo's menuTypeName.
 */
package bd.com.cslsoft.kormee.data.db.tables;

import java.io.Serializable;

public class MenuTypeTable implements Serializable {
    private int menuTypeID;
    private String menuTypeValue;

    public int getMenuTypeID() {
        return menuTypeID;
    }

    public void setMenuTypeID(int menuTypeID) {
        this.menuTypeID = menuTypeID;
    }

    public String getMenuTypeValue() {
        return menuTypeValue;
    }

    public void setMenuTypeValue(String menuTypeValue) {
        this.menuTypeValue = menuTypeValue;
    }
}
