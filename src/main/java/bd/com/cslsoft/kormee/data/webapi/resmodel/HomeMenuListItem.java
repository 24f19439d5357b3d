/*
 * Holds one menu entry from the web API: a sequence number, a display name and a menu item ID.
 * Gson maps each from its SerializedName key, and each stays a string.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class HomeMenuListItem {

    /**
     * Kept as a string, so ordering entries by it as text puts "10" before "2". Numeric ordering
     * needs the value parsed first.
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
                "HomeMenuListItem{" +
                        "sequenceNo = '" + sequenceNo + '\'' +
                        ",menuName = '" + menuName + '\'' +
                        ",menuItemID = '" + menuItemID + '\'' +
                        "}";
    }
}
