/*
 * Describes a department as sent by the web API, using the same four JSON keys as the
 * company-level department item. It adds an isSelectedItem flag that has no SerializedName
 * annotation. The JSON isSelected value stays a string, while isSelectedItem is a separate boolean
 * set through setSelectedItem, so changing one never changes the other.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class DepartmentItem {

    @SerializedName("departmentName")
    private String departmentName;

    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("departmentID")
    private String departmentID;

    @SerializedName("isSelected")
    private String isSelected;

    /**
     * Starts false on a new object, and only the two accessors below read or write it.
     */
    private boolean isSelectedItem;

    public DepartmentItem(String departmentName, boolean isDefault, String departmentID, String isSelected) {
        this.departmentName = departmentName;
        this.isDefault = isDefault;
        this.departmentID = departmentID;
        this.isSelected = isSelected;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getIsSelected() {
        return isSelected;
    }

    /**
     * Writes the same field as setIsDefault, so either setter can be used and the last call wins.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelectedItem() {
        return isSelectedItem;
    }

    public void setSelectedItem(boolean selectedItem) {
        isSelectedItem = selectedItem;
    }

    /**
     * Leaves out isSelectedItem, so two items that differ only in that flag print the same text.
     */
    @Override
    public String toString() {
        return
                "DepartmentItem{" +
                        "departmentName = '" + departmentName + '\'' +
                        ",isDefault = '" + isDefault + '\'' +
                        ",departmentID = '" + departmentID + '\'' +
                        ",isSelected = '" + isSelected + '\'' +
                        "}";
    }
}
