/*
 * Represents one past task as Gson reads it from a JSON object, with the same fields as
 * MyTaskListContentItem plus a completion date. Each field maps to the key in its annotation and
 * every value is a string. Gson writes the fields directly, so no setter runs while parsing.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class OldTaskListContentItem{

	/**
	 * Dates come as unparsed strings; comparing assignedDate with completionDate needs a parse in
	 * the caller.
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
	 * completionDate is the field that sets this type apart from MyTaskListContentItem; it is null
	 * when the reply omits the key.
	 */
	@SerializedName("completionDate")
	private String completionDate;

	@SerializedName("taskDescription")
	private String taskDescription;

	@SerializedName("taskID")
	private String taskID;

	@SerializedName("taskStatus")
	private String taskStatus;

	public void setAssignedDate(String assignedDate){
		this.assignedDate = assignedDate;
	}

	public String getAssignedDate(){
		return assignedDate;
	}

	public void setAssignedByUserID(String assignedByUserID){
		this.assignedByUserID = assignedByUserID;
	}

	public String getAssignedByUserID(){
		return assignedByUserID;
	}

	public void setTaskColor(String taskColor){
		this.taskColor = taskColor;
	}

	public String getTaskColor(){
		return taskColor;
	}

	public void setMobileNumber(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public void setAssignedByUserName(String assignedByUserName){
		this.assignedByUserName = assignedByUserName;
	}

	public String getAssignedByUserName(){
		return assignedByUserName;
	}

	public void setCompletionDate(String completionDate){
		this.completionDate = completionDate;
	}

	public String getCompletionDate(){
		return completionDate;
	}

	/**
	 * setTaskTitle writes the same taskDescription field as setTaskDescription, so whichever of
	 * the two is called last decides what getTaskDescription returns; there is no separate title
	 * field.
	 */
	public void setTaskTitle(String taskDescription){
		this.taskDescription = taskDescription;
	}

	public String getTaskDescription() {
		return taskDescription;
	}

	public void setTaskDescription(String taskDescription){
		this.taskDescription = taskDescription;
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
	 * The description is printed under the name taskDescription, whichever setter filled it.
	 */
	@Override
 	public String toString(){
		return 
			"ContentItem{" + 
			"assignedDate = '" + assignedDate + '\'' + 
			",assignedByUserID = '" + assignedByUserID + '\'' + 
			",taskColor = '" + taskColor + '\'' + 
			",mobileNumber = '" + mobileNumber + '\'' + 
			",assignedByUserName = '" + assignedByUserName + '\'' + 
			",completionDate = '" + completionDate + '\'' + 
			",taskDescription = '" + taskDescription + '\'' + 
			",taskID = '" + taskID + '\'' + 
			",taskStatus = '" + taskStatus + '\'' + 
			"}";
		}
}
