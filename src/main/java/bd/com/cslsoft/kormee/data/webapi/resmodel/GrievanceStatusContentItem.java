/*
 * Holds a grievance status ID and name from the web API, plus two boolean flags for local
 * selection state. The flags have no SerializedName annotation and start false, and nothing else
 * in this class writes them except setSelected and setChecked. They are independent, so setting
 * one leaves the other as it was.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class GrievanceStatusContentItem {

    @SerializedName("grievanceStatus")
    private String grievanceStatus;

    @SerializedName("grievanceStatusID")
    private String grievanceStatusID;

    private boolean isSelected = false;
    private boolean isChecked = false;

    public void setGrievanceStatus(String grievanceStatus) {
        this.grievanceStatus = grievanceStatus;
    }

    public String getGrievanceStatus() {
        return grievanceStatus;
    }

    public void setGrievanceStatusID(String grievanceStatusID) {
        this.grievanceStatusID = grievanceStatusID;
    }

    public String getGrievanceStatusID() {
        return grievanceStatusID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Leaves out both flags and prints only the status text and ID.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "grievanceStatus = '" + grievanceStatus + '\'' +
                        ",grievanceStatusID = '" + grievanceStatusID + '\'' +
                        "}";
    }
}
