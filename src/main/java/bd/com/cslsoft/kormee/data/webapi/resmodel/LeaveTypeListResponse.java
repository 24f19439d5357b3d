/*
 * Wraps a leave type list reply: a result code, an action string, a status flag, an optional error
 * object and the list of LeaveTypeListContentItem entries under the JSON key "content". Gson fills
 * the fields straight from those keys, while addDataToList lets code build or extend the list by
 * hand.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeListResponse{

	@SerializedName("content")
	private List<LeaveTypeListContentItem> leaveTypeListContent;

	@SerializedName("action")
	private String action;

	@SerializedName("code")
	private int code;

	@SerializedName("errorContent")
	private ErrorContent errorContent;


	/**
	 * The JSON key is "status" but the field is success; Gson matches by the annotation, so the
	 * field can be renamed while the annotation value must stay as the server sends it, and a
	 * missing key leaves it false.
	 */
	@SerializedName("status")
	private boolean success;

	public void setCode(int code){
		this.code = code;
	}

	public int getCode(){
		return code;
	}

	public void setSuccess(boolean success){
		this.success = success;
	}

	public boolean isSuccess(){
		return success;
	}

	public void setAction(String action){
		this.action = action;
	}

	public String getAction(){
		return action;
	}

	public void setLeaveTypeListContent(List<LeaveTypeListContentItem> leaveTypeListContent){
		this.leaveTypeListContent = leaveTypeListContent;
	}

	public List<LeaveTypeListContentItem> getLeaveTypeListContent(){
		return leaveTypeListContent;
	}

	/**
	 * Creates the list on first use, so a response built without content, or parsed from JSON
	 * lacking "content", can still take items; otherwise it appends to whatever list the field
	 * holds, including one given to the setter.
	 */
	public void addDataToList(LeaveTypeListContentItem leaveTypeListContentItem) {
		if(leaveTypeListContent == null){
			leaveTypeListContent = new ArrayList<>();
		}
		leaveTypeListContent.add(leaveTypeListContentItem);
	}

	public ErrorContent getErrorContent() {
		return errorContent;
	}

	public void setErrorContent(ErrorContent errorContent) {
		this.errorContent = errorContent;
	}

	/**
	 * errorContent is not part of this string.
	 */
	@Override
 	public String toString(){
		return 
			"LeaveTypeListResponse{" + 
			"code = '" + code + '\'' + 
			",success = '" + success + '\'' +
			",action = '" + action + '\'' + 
			",leaveTypeListContent = '" + leaveTypeListContent + '\'' +
			"}";
		}
}
