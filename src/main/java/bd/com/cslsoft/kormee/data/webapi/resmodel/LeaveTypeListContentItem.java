/*
 * Holds one leave type entry as Gson reads it from a JSON object, with each field bound to the key
 * named in its @SerializedName annotation. The getters and setters only read and write those
 * fields, and toString prints all four.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class LeaveTypeListContentItem{

	/**
	 * All four values arrive as strings, so comparing availedDays with maxDays needs a parse
	 * first, for example Integer.parseInt on "3" and "10".
	 */
	@SerializedName("availedDays")
	private String availedDays;

	@SerializedName("maxDays")
	private String maxDays;

	@SerializedName("leaveTypeName")
	private String leaveTypeName;

	@SerializedName("leaveTypeID")
	private String leaveTypeID;

	public void setAvailedDays(String availedDays){
		this.availedDays = availedDays;
	}

	public String getAvailedDays(){
		return availedDays;
	}

	public void setMaxDays(String maxDays){
		this.maxDays = maxDays;
	}

	public String getMaxDays(){
		return maxDays;
	}

	public void setLeaveTypeName(String leaveTypeName){
		this.leaveTypeName = leaveTypeName;
	}

	public String getLeaveTypeName(){
		return leaveTypeName;
	}

	public void setLeaveTypeID(String leaveTypeID){
		this.leaveTypeID = leaveTypeID;
	}

	public String getLeaveTypeID(){
		return leaveTypeID;
	}

	@Override
 	public String toString(){
		return 
			"LeaveTypeListContentItem{" + 
			"availedDays = '" + availedDays + '\'' + 
			",maxDays = '" + maxDays + '\'' + 
			",leaveTypeName = '" + leaveTypeName + '\'' + 
			",leaveTypeID = '" + leaveTypeID + '\'' + 
			"}";
		}
}
