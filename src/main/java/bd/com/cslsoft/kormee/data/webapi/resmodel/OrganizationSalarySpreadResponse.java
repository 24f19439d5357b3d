/*
 * Wraps the salary spread reply: Gson fills the code, action, status flag and a list of
 * OrganizationSalrySpreadContentItem entries from the keys in each annotation, and the accessors
 * only pass values through.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizationSalarySpreadResponse{

	@SerializedName("code")
	private int code;

	@SerializedName("action")
	private String action;

	/**
	 * getContent hands back this list itself, so edits made through it change the response; it is
	 * null when the reply has no "content" key.
	 */
	@SerializedName("content")
	private List<OrganizationSalrySpreadContentItem> organizationSalrySpreadContentItemList;

	/**
	 * Bound to the JSON key "status" though the field is success; a reply without that key leaves
	 * it false, which reads the same as a failed call.
	 */
	@SerializedName("status")
	private boolean success;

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

	public void setContent(List<OrganizationSalrySpreadContentItem> organizationSalrySpreadContentItemList){
		this.organizationSalrySpreadContentItemList = organizationSalrySpreadContentItemList;
	}

	public List<OrganizationSalrySpreadContentItem> getContent(){
		return organizationSalrySpreadContentItemList;
	}

	public void setStatus(boolean success){
		this.success = success;
	}

	public boolean isStatus(){
		return success;
	}

	@Override
 	public String toString(){
		return 
			"OrganizationSalarySpreadResponse{" + 
			"code = '" + code + '\'' + 
			",action = '" + action + '\'' + 
			",content = '" + organizationSalrySpreadContentItemList + '\'' +
			",status = '" + success + '\'' +
			"}";
		}
}
