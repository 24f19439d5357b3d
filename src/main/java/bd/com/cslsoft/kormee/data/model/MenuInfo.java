/*
 * Plain menu model that UserEntityDataMapper fills from a stored MenuTable, copying id,
 * menuTypeId, menuItemID, sequenceNo and menuName; that mapper does not set menuItemName.
 */
package bd.com.cslsoft.kormee.data.model;

public class MenuInfo {
    /**
     * Defaults to 0 until set.
     */
    private int id;
    private String menuTypeId;
    private String menuItemID;
    private String menuItemName;
    /**
     * Held as text, so no numeric range or format applies to it here.
     */
    private String sequenceNo;
    private String menuName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMenuTypeId() {
        return menuTypeId;
    }

    public void setMenuTypeId(String menuTypeId) {
        this.menuTypeId = menuTypeId;
    }

    public String getMenuItemID() {
        return menuItemID;
    }

    public void setMenuItemID(String menuItemID) {
        this.menuItemID = menuItemID;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public void setMenuItemName(String menuItemName) {
        this.menuItemName = menuItemName;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
