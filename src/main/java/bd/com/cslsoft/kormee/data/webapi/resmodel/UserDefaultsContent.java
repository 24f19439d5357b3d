/*
 * Holds a user's default settings as Gson reads them from JSON: language name and ID, company name
 * and ID, and lists of app permissions and selected departments. Each field is filled from the key
 * in its annotation and exposed by plain getters and setters. The list getters return the stored
 * list itself rather than a copy, so changes made through them show up in this object. A list
 * whose key is absent stays null, not empty.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDefaultsContent{

	@SerializedName("defaultLanguage")
	private String defaultLanguage;

	/**
	 * Gson uses the declared element type to build each item, so this field must keep its
	 * List<AppPermissionsItem> type argument.
	 */
	@SerializedName("appPermissions")
	private List<AppPermissionsItem> appPermissions;

	@SerializedName("selectedDepartmentList")
	private List<SelectedDepartmentListItem> selectedDepartmentList;

	@SerializedName("defaultCompanyName")
	private String defaultCompanyName;

	@SerializedName("defaultCompanyID")
	private String defaultCompanyID;

	@SerializedName("defaultLanguageID")
	private String defaultLanguageID;

	public void setDefaultLanguage(String defaultLanguage){
		this.defaultLanguage = defaultLanguage;
	}

	public String getDefaultLanguage(){
		return defaultLanguage;
	}

	public List<AppPermissionsItem> getAppPermissions(){
		return appPermissions;
	}

	public void setAppPermissions(List<AppPermissionsItem> appPermissions) {
		this.appPermissions = appPermissions;
	}

	public void setSelectedDepartmentList(List<SelectedDepartmentListItem> selectedDepartmentList){
		this.selectedDepartmentList = selectedDepartmentList;
	}

	public List<SelectedDepartmentListItem> getSelectedDepartmentList(){
		return selectedDepartmentList;
	}

	public void setDefaultCompanyName(String defaultCompanyName){
		this.defaultCompanyName = defaultCompanyName;
	}

	public String getDefaultCompanyName(){
		return defaultCompanyName;
	}

	public void setDefaultCompanyID(String defaultCompanyID){
		this.defaultCompanyID = defaultCompanyID;
	}

	public String getDefaultCompanyID(){
		return defaultCompanyID;
	}

	public void setDefaultLanguageID(String defaultLanguageID){
		this.defaultLanguageID = defaultLanguageID;
	}

	public String getDefaultLanguageID(){
		return defaultLanguageID;
	}

	@Override
 	public String toString(){
		return 
			"UserDefaultsContent{" + 
			"defaultLanguage = '" + defaultLanguage + '\'' + 
			",selectedDepartmentList = '" + selectedDepartmentList + '\'' +
			",defaultCompanyName = '" + defaultCompanyName + '\'' + 
			",defaultCompanyID = '" + defaultCompanyID + '\'' + 
			",defaultLanguageID = '" + defaultLanguageID + '\'' + 
			"}";
		}
}
