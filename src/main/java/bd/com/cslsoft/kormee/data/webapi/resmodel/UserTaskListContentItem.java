/*
 * Holds one task from a user's task list as Gson maps it from JSON: who assigned it and when, the
 * assigner's mobile number, a colour value, the task text, its ID and its status. All values are
 * Strings taken as sent, the date included, so any formatting or parsing is left to callers.
 * Getters and setters read and write the fields directly, with no checks.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class UserTaskListContentItem {

    /**
     * Kept as the raw string from the server; no date format is enforced here.
     */
    @SerializedName("assignedDate")
    private String assignedDate;

    @SerializedName("assignedByUserID")
    private String assignedByUserID;

    @SerializedName("taskColor")
    private String taskColor;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("assignedByUserName")
    private String assignedByUserName;

    /**
     * Filled from the JSON key taskDescription. The only accessors for this field are getTaskTitle
     * and setTaskTitle.
     */
    @SerializedName("taskDescription")
    private String taskDescription;

    @SerializedName("taskID")
    private String taskID;

    @SerializedName("taskStatus")
    private String taskStatus;

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public void setAssignedByUserID(String assignedByUserID) {
        this.assignedByUserID = assignedByUserID;
    }

    public String getAssignedByUserID() {
        return assignedByUserID;
    }

    public void setTaskColor(String taskColor) {
        this.taskColor = taskColor;
    }

    public String getTaskColor() {
        return taskColor;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setAssignedByUserName(String assignedByUserName) {
        this.assignedByUserName = assignedByUserName;
    }

    public String getAssignedByUserName() {
        return assignedByUserName;
    }

    /**
     * Writes the taskDescription field, so a title set here is what getTaskTitle returns and what
     * toString prints under taskDescription.
     */
    public void setTaskTitle(String taskTitle) {
        this.taskDescription = taskTitle;
    }

    public String getTaskTitle() {
        return taskDescription;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    @Override
    public String toString(){
        return "ContentItem{" +
                "assignedDate = '" + assignedDate + '\'' +
                ",assignedByUserID = '" + assignedByUserID + '\'' +
                ",taskColor = '" + taskColor + '\'' +
                ",mobileNumber = '" + mobileNumber + '\'' +
                ",assignedByUserName = '" + assignedByUserName + '\'' +
                ",taskDescription = '" + taskDescription + '\'' +
                ",taskID = '" + taskID + '\'' +
                ",taskStatus = '" + taskStatus + '\'' +
                "}";
    }


}
