/*
 * Wraps the task list reply: Gson fills the code, action, status flag, optional error object and
 * the list of MyTaskListContentItem entries from the JSON keys in each annotation. Unlike several
 * sibling responses, the status field keeps the name status.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTaskListResponse{

	@SerializedName("code")
	private int code;

	@SerializedName("errorContent")
	private ErrorContent errorContent;

	@SerializedName("action")
	private String action;

	/**
	 * Stays null if the reply has no "content" key, so callers check for null before looping.
	 */
	@SerializedName("content")
	private List<MyTaskListContentItem> content;

	@SerializedName("status")
	private boolean status;

	public void setCode(int code){
		this.code = code;
	}

	public int getCode(){
		return code;
	}

	public void setAction(String action){
		this.action = action;
	}

	public String getAction(){
		return action;
	}

	public void setContent(List<MyTaskListContentItem> content){
		this.content = content;
	}

	public List<MyTaskListContentItem> getContent(){
		return content;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	public boolean isStatus(){
		return status;
	}

	public ErrorContent getErrorContent() {
		return errorContent;
	}

	public void setErrorContent(ErrorContent errorContent) {
		this.errorContent = errorContent;
	}

	/**
	 * errorContent is left out of this string.
	 */
	@Override
 	public String toString(){
		return 
			"MyTaskListResponse{" + 
			"code = '" + code + '\'' + 
			",action = '" + action + '\'' + 
			",content = '" + content + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
