/*
 * Represents one grievance type from the web API, with its ID and name filled by Gson from the
 * SerializedName keys, alongside two local flags. isSelected and isChecked both begin false and
 * are separate fields, so a type can be checked without being selected, or the reverse. Nothing in
 * this class writes them except their setters.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class GrievanceTypesContentItem {

    @SerializedName("grievanceTypeID")
    private String grievanceTypeID;

    @SerializedName("grievanceTypeName")
    private String grievanceTypeName;

    private boolean isSelected = false;
    private boolean isChecked = false;

    public void setGrievanceTypeID(String grievanceTypeID) {
        this.grievanceTypeID = grievanceTypeID;
    }

    public String getGrievanceTypeID() {
        return grievanceTypeID;
    }

    public void setGrievanceTypeName(String grievanceTypeName) {
        this.grievanceTypeName = grievanceTypeName;
    }

    public String getGrievanceTypeName() {
        return grievanceTypeName;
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
     * Prints only the ID and name; the two flags are left out.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "grievanceTypeID = '" + grievanceTypeID + '\'' +
                        ",grievanceTypeName = '" + grievanceTypeName + '\'' +
                        "}";
    }
}
