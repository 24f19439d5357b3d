/*
 * Wraps the reply listing department-wise employee values: Gson fills the code, action, status
 * flag and the list of OrganizationDepartmentWiseEmployeeContentItem entries from the keys in each
 * annotation, and the accessors only pass them through.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizationDepartmentWiseEmployeeResponse{

	@SerializedName("code")
	private int code;

	@SerializedName("action")
	private String action;

	@SerializedName("content")
	private List<OrganizationDepartmentWiseEmployeeContentItem> organizationDepartmentWiseEmployeeContentItemList;

	/**
	 * The field is named success but bound to the JSON key "status", and both accessors use the
	 * Status name; changing the annotation value would leave it false on every parse.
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

	public void setContent(List<OrganizationDepartmentWiseEmployeeContentItem> organizationDepartmentWiseEmployeeContentItemList){
		this.organizationDepartmentWiseEmployeeContentItemList = organizationDepartmentWiseEmployeeContentItemList;
	}

	public List<OrganizationDepartmentWiseEmployeeContentItem> getContent(){
		return organizationDepartmentWiseEmployeeContentItemList;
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
			"OrganizationDepartmentWiseEmployeeResponse{" +
			"code = '" + code + '\'' +
			",action = '" + action + '\'' +
			",content = '" + organizationDepartmentWiseEmployeeContentItemList + '\'' +
			",status = '" + success + '\'' + 
			"}";
		}
}
