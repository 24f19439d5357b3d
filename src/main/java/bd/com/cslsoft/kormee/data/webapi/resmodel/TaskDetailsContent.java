/*
 * Holds the full detail of one task as returned by the API. Gson maps each JSON key named in
 * @SerializedName onto a private field, including a nested list of TaskDetailsCommentsListItem
 * objects for the comments. The other sixteen fields are strings kept as sent. They cover the
 * task's title, text, dates, status, color and category name, plus the ID, name and phone number
 * of both the assigner and the assignee. The class has no logic beyond pass-through getters and
 * setters and a toString that lists every field.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskDetailsContent {
    /**
     * assignedDate, completionDate and deadline are raw strings. Nothing here parses them, so
     * comparing a deadline with the current date requires the caller to parse it in the server's
     * format first.
     */
    @SerializedName("assignedDate")
    private String assignedDate;

    /**
     * taskColor is stored as text. This class never converts it into a color value, and a missing
     * key leaves it null.
     */
    @SerializedName("taskColor")
    private String taskColor;

    /**
     * The assignee is described by assigneeUserID, assigneeUserName and assigneeMobileNumber. The
     * assigner is described by assignedByUserID, assignedByUserName and assignerMobileNumber. Each
     * field is set on its own, so changing an ID never refreshes the matching name or number.
     */
    @SerializedName("assigneeUserID")
    private String assigneeUserID;

    @SerializedName("taskDescription")
    private String taskDescription;

    @SerializedName("assigneeUserName")
    private String assigneeUserName;

    /**
     * Holds null, not an empty list, when no matching key is decoded. getCommentsList returns this
     * same list object, so callers must null-check before iterating.
     */
    @SerializedName("commentsList ")
    private List<TaskDetailsCommentsListItem> commentsList;

    @SerializedName("assigneeMobileNumber")
    private String assigneeMobileNumber;

    @SerializedName("assignedByUserID")
    private String assignedByUserID;

    @SerializedName("assignedByUserName")
    private String assignedByUserName;

    @SerializedName("completionDate")
    private String completionDate;

    @SerializedName("taskTitle")
    private String taskTitle;

    @SerializedName("deadline")
    private String deadline;

    @SerializedName("assignerMobileNumber")
    private String assignerMobileNumber;

    /**
     * taskID is a string, so lookups and equality compare text, and leading zeros or spaces make
     * two IDs differ.
     */
    @SerializedName("taskID")
    private String taskID;

    /**
     * taskStatus holds whatever status text the server sends. It is not tied to an enum, so an
     * unexpected value passes through unchanged.
     */
    @SerializedName("taskStatus")
    private String taskStatus;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("taskCategoryName")
    private String taskCategoryName;

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public void setTaskColor(String taskColor) {
        this.taskColor = taskColor;
    }

    public String getTaskColor() {
        return taskColor;
    }

    public void setAssigneeUserID(String assigneeUserID) {
        this.assigneeUserID = assigneeUserID;
    }

    public String getAssigneeUserID() {
        return assigneeUserID;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setAssigneeUserName(String assigneeUserName) {
        this.assigneeUserName = assigneeUserName;
    }

    public String getAssigneeUserName() {
        return assigneeUserName;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getCommentsList.
     */
    public void setCommentsList(List<TaskDetailsCommentsListItem> commentsList) {
        this.commentsList = commentsList;
    }

    public List<TaskDetailsCommentsListItem> getCommentsList() {
        return commentsList;
    }

    public void setAssigneeMobileNumber(String assigneeMobileNumber) {
        this.assigneeMobileNumber = assigneeMobileNumber;
    }

    public String getAssigneeMobileNumber() {
        return assigneeMobileNumber;
    }

    public void setAssignedByUserID(String assignedByUserID) {
        this.assignedByUserID = assignedByUserID;
    }

    public String getAssignedByUserID() {
        return assignedByUserID;
    }

    public void setAssignedByUserName(String assignedByUserName) {
        this.assignedByUserName = assignedByUserName;
    }

    public String getAssignedByUserName() {
        return assignedByUserName;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setAssignerMobileNumber(String assignerMobileNumber) {
        this.assignerMobileNumber = assignerMobileNumber;
    }

    public String getAssignerMobileNumber() {
        return assignerMobileNumber;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setTaskCategoryName(String taskCategoryName) {
        this.taskCategoryName = taskCategoryName;
    }

    public String getTaskCategoryName() {
        return taskCategoryName;
    }

    /**
     * Concatenates every field, and null fields print as null. commentsList prints through
     * List.toString, and therefore through each comment's own toString.
     */
    @Override
    public String toString() {
        return
                "Content{" +
                        "assignedDate = '" + assignedDate + '\'' +
                        ",taskColor = '" + taskColor + '\'' +
                        ",assigneeUserID = '" + assigneeUserID + '\'' +
                        ",taskDescription = '" + taskDescription + '\'' +
                        ",assigneeUserName = '" + assigneeUserName + '\'' +
                        ",commentsList  = '" + commentsList + '\'' +
                        ",assigneeMobileNumber = '" + assigneeMobileNumber + '\'' +
                        ",assignedByUserID = '" + assignedByUserID + '\'' +
                        ",assignedByUserName = '" + assignedByUserName + '\'' +
                        ",completionDate = '" + completionDate + '\'' +
                        ",taskTitle = '" + taskTitle + '\'' +
                        ",deadline = '" + deadline + '\'' +
                        ",assignerMobileNumber = '" + assignerMobileNumber + '\'' +
                        ",taskID = '" + taskID + '\'' +
                        ",taskStatus = '" + taskStatus + '\'' +
                        ",remarks = '" + remarks + '\'' +
                        ",taskCategoryName = '" + taskCategoryName + '\'' +
                        "}";
    }
}
