/*
 * Carries one department entry from a web API response, mapped by Gson through the SerializedName
 * keys, or built directly with the four-argument constructor. isDefault arrives as a JSON boolean,
 * while isSelected is kept as a string. The two flags are therefore read differently: the first
 * through isIsDefault, the second by comparing the returned text.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class DepartmentCompanyContentItem {

    @SerializedName("departmentName")
    private String departmentName;

    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("departmentID")
    private String departmentID;

    @SerializedName("isSelected")
    private String isSelected;

    /**
     * Takes the values in the same order as the fields are declared and stores them unchanged.
     * This is the class's only constructor, so there is no no-argument form.
     */
    public DepartmentCompanyContentItem(String departmentName, boolean isDefault, String departmentID, String isSelected) {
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

    public boolean isIsDefault() {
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
     * The output is labelled ContentItem and quotes the boolean like the strings, for example
     * isDefault = 'true'.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "departmentName = '" + departmentName + '\'' +
                        ",isDefault = '" + isDefault + '\'' +
                        ",departmentID = '" + departmentID + '\'' +
                        ",isSelected = '" + isSelected + '\'' +
                        "}";
    }
}
