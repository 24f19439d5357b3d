package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One user a new task can be assigned to. isSelected is the pick state of the assignee list; it
 * has no annotation and the server does not send it, so it starts false.
 */
public class TaskAssigneeListContentItem {

    @SerializedName("userID")
    private String userID;

    @SerializedName("userName")
    private String userName;

    private boolean isSelected = false;

    public String getUserID() {
        return userID;
    }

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
                "TaskAssigneeListContentItem{" +
                        "userID = '" + userID + '\'' +
                        ",userName = '" + userName + '\'' +
                        "}";
    }
}
