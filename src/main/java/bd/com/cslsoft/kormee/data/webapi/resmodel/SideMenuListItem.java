/*
 * One side menu entry from the API, holding its position, label and item ID as strings that Gson
 * binds from the named keys.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class SideMenuListItem {

    /**
     * sequenceNo is a string, so sorting on it directly orders text rather than numbers. For
     * example, "10" sorts before "9" because '1' is less than '9'. Parse it first to get a numeric
     * order.
     */
    @SerializedName("sequenceNo")
    private String sequenceNo;

    @SerializedName("menuName")
    private String menuName;

    @SerializedName("menuItemID")
    private String menuItemID;

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuItemID(String menuItemID) {
        this.menuItemID = menuItemID;
    }

    public String getMenuItemID() {
        return menuItemID;
    }

    @Override
    public String toString() {
        return
                "SideMenuListItem{" +
                        "sequenceNo='" + sequenceNo + '\'' +
                        ", menuName='" + menuName + '\'' +
                        ", menuItemID='" + menuItemID + '\'' +
                        "}";
    }
}
