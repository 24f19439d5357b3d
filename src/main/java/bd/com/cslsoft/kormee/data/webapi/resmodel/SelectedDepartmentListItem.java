/*
 * Describes one department entry from an API list, with Gson mapping the isDefault, deparmentName
 * and depertmentID keys onto the fields.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class SelectedDepartmentListItem {
    /**
     * Because this is a primitive, an entry whose JSON lacks isDefault reads as false. The getter
     * is isIsDefault() because the field name already begins with is.
     */
    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("deparmentName")
    private String deparmentName;

    @SerializedName("depertmentID")
    private String depertmentID;

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setDeparmentName(String deparmentName) {
        this.deparmentName = deparmentName;
    }

    public String getDeparmentName() {
        return deparmentName;
    }

    public void setDepertmentID(String depertmentID) {
        this.depertmentID = depertmentID;
    }

    public String getDepertmentID() {
        return depertmentID;
    }

    @Override
    public String toString() {
        return
                "SelectedDepartmentListItem{" +
                        "isDefault = '" + isDefault + '\'' +
                        ",deparmentName = '" + deparmentName + '\'' +
                        ",depertmentID = '" + depertmentID + '\'' +
                        "}";
    }
}
