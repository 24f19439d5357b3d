/*
 * Represents one task in the current task list as Gson reads it from a JSON object: who assigned
 * it and when, a description, an identifier, a status and a colour, plus a mobile number. Each
 * field maps to the key named in its annotation, every value is kept as a string, and the
 * accessors only pass values through. MyTaskListResponse holds a list of these under "content".
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class MyTaskListContentItem{

	/**
	 * Dates stay as unparsed strings, so sorting or comparing tasks by date needs a parse step in
	 * the caller.
	 */
	@SerializedName("assignedDate")
	private String assignedDate;

	@SerializedName("assignedByUserID")
	private String assignedByUserID;

	/**
	 * taskColor is kept exactly as received; this class does no conversion to a colour value.
	 */
	@SerializedName("taskColor")
	private String taskColor;

	@SerializedName("mobileNumber")
	private String mobileNumber;

	@SerializedName("assignedByUserName")
	private String assignedByUserName;

	@SerializedName("taskDescription")
	private String taskDescription;

	@SerializedName("taskID")
	private String taskID;

	/**
	 * taskStatus is free text here; no set of allowed values is checked.
	 */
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

	public void setTaskDescription(String taskDescription){
		this.taskDescription = taskDescription;
	}

	public String getTaskDescription(){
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

	@Override
 	public String toString(){
		return 
			"ContentItem{" + 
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
