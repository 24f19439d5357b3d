/*
 * Holds one task from an assigned-task list, every value a String as Gson reads it: ids, assignee
 * name and mobile number, assigned and completion dates, status, colour and text. Nothing here
 * relates the fields to one another, so a completion date is not checked against the assigned date
 * or against the status.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AssignedTaskListContentItem {
    @SerializedName("assignedDate")
    private String assignedDate;

    /**
     * Kept as the raw string from the JSON; turning it into a drawable colour is left to whoever
     * reads it.
     */
    @SerializedName("taskColor")
    private String taskColor;

    @SerializedName("assigneeUserID")
    private String assigneeUserID;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("assigneeUserName")
    private String assigneeUserName;

    /**
     * Stored as text with no format rule; a key absent from the JSON leaves null.
     */
    @SerializedName("completionDate")
    private String completionDate;

    /**
     * The JSON key and field are taskDescription, but the only accessors are setTaskTitle and
     * getTaskTitle. Callers must use the title methods to reach the description, and toString
     * still prints it as taskDescription.
     */
    @SerializedName("taskDescription")
    private String taskDescription;

    @SerializedName("taskID")
    private String taskID;

    /**
     * A free string; this class enforces no set of allowed statuses.
     */
    @SerializedName("taskStatus")
    private String taskStatus;

    public void setAssignedDate(String assignedDate){
        this.assignedDate = assignedDate;
    }

    public String getAssignedDate(){
        return assignedDate;
    }

    public void setTaskColor(String taskColor){
        this.taskColor = taskColor;
    }

    public String getTaskColor(){
        return taskColor;
    }

    public void setAssigneeUserID(String assigneeUserID){
        this.assigneeUserID = assigneeUserID;
    }

    public String getAssigneeUserID(){
        return assigneeUserID;
    }

    public void setMobileNumber(String mobileNumber){
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber(){
        return mobileNumber;
    }

    public void setAssigneeUserName(String assigneeUserName){
        this.assigneeUserName = assigneeUserName;
    }

    public String getAssigneeUserName(){
        return assigneeUserName;
    }

    public void setCompletionDate(String completionDate){
        this.completionDate = completionDate;
    }

    public String getCompletionDate(){
        return completionDate;
    }

    public void setTaskTitle(String taskDescription){
        this.taskDescription = taskDescription;
    }

    public String getTaskTitle(){
        return taskDescription;
    }

    public void setTaskID(String taskID){
        this.taskID = taskID;
    }

    public String getTaskID(){
        return taskID;
    }

    public void setTaskStatus(String taskStatus){
        this.taskStatus = taskStatus;
    }

    public String getTaskStatus(){
        return taskStatus;
    }

    /**
     * Labels itself ContentItem and quotes all nine fields, nulls included.
     */
    @Override
    public String toString(){
        return
                "ContentItem{" +
                        "assignedDate = '" + assignedDate + '\'' +
                        ",taskColor = '" + taskColor + '\'' +
                        ",assigneeUserID = '" + assigneeUserID + '\'' +
                        ",mobileNumber = '" + mobileNumber + '\'' +
                        ",assigneeUserName = '" + assigneeUserName + '\'' +
                        ",completionDate = '" + completionDate + '\'' +
                        ",taskDescription = '" + taskDescription + '\'' +
                        ",taskID = '" + taskID + '\'' +
                        ",taskStatus = '" + taskStatus + '\'' +
                        "}";
    }
}
