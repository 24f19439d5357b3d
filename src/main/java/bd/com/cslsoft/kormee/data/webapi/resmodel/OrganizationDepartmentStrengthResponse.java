/*
 * Wraps the department strength reply: Gson fills the code, action, status flag and the list of
 * OrganizationDepartmentStrengthContentItem rows from the keys in each annotation. The accessors
 * only pass values through.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizationDepartmentStrengthResponse{

	@SerializedName("code")
	private int code;

	@SerializedName("action")
	private String action;

	/**
	 * Null when the reply has no "content" key; getContent returns this list itself, so edits
	 * through it change the response.
	 */
	@SerializedName("content")
	private List<OrganizationDepartmentStrengthContentItem> organizationDepartmentStrengthContentItemList;

	/**
	 * The JSON key "status" maps to the field success; the setter is named setStatus and the
	 * getter issuccess, so callers reach one field through both names.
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

	public void setContent(List<OrganizationDepartmentStrengthContentItem> organizationDepartmentStrengthContentItemList){
		this.organizationDepartmentStrengthContentItemList = organizationDepartmentStrengthContentItemList;
	}

	public List<OrganizationDepartmentStrengthContentItem> getContent(){
		return organizationDepartmentStrengthContentItemList;
	}

	public void setStatus(boolean status){
		this.success = status;
	}

	public boolean issuccess(){
		return success;
	}

	@Override
 	public String toString(){
		return 
			"OrganizationDepartmentStrengthResponse{" +
			"code = '" + code + '\'' + 
			",action = '" + action + '\'' + 
			",content = '" + organizationDepartmentStrengthContentItemList + '\'' +
			",status = '" + success + '\'' +
			"}";
		}
}
