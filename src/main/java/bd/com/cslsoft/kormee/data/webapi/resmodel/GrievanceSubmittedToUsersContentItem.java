package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * A user a grievance can be submitted to, with a local selection flag for the pick list.
 */
public class GrievanceSubmittedToUsersContentItem {

    @SerializedName("userName")
    private String userName;

    /**
     * Set by the pick list, not by the server. It has no annotation, but Gson binds it by field
     * name, so a JSON key "isSelected" would set it.
     */
    private boolean isSelected = false;

    public String getUserName() {
        return userName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return
                "GrievanceSubmittedToUsersContentItem{" +
                        "userName = '" + userName + '\'' +
                        "}";
    }
}
