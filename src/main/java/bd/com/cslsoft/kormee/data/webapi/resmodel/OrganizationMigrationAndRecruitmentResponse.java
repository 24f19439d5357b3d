/*
 * Wraps the migration and recruitment reply; unlike the list responses, its "content" is a single
 * OrganizationMigrationAndRecruitmentContent object holding both series, filled by Gson together
 * with the code, action and status flag.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class OrganizationMigrationAndRecruitmentResponse{

	@SerializedName("code")
	private int code;

	@SerializedName("action")
	private String action;

	@SerializedName("content")
	private OrganizationMigrationAndRecruitmentContent content;

	/**
	 * Bound to the JSON key "status" though named success; it stays false when the key is missing.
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

	public void setContent(OrganizationMigrationAndRecruitmentContent content){
		this.content = content;
	}

	public OrganizationMigrationAndRecruitmentContent getContent(){
		return content;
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
			"OrganizationMigrationAndRecruitmentResponse{" + 
			"code = '" + code + '\'' + 
			",action = '" + action + '\'' + 
			",content = '" + content + '\'' + 
			",status = '" + success + '\'' +
			"}";
		}
}
