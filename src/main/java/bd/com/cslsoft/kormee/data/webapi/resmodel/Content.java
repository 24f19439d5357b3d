/*
 * Holds the content of a reply with the user's defaults and access: a default language name and
 * id, a default company name and id, a list of app permissions and a list of selected departments.
 * Gson fills each field from the key of the same name. Any key the server leaves out stays null,
 * lists included, so callers check each getter's result before use.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content{

    /**
     * Each element is an AppPermissionsItem that Gson builds from one array entry.
     */
    @SerializedName("appPermissions")
    private List<AppPermissionsItem> appPermissions;

    @SerializedName("defaultLanguage")
    private String defaultLanguage;

    /**
     * Null when the key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("selectedDepartmentList")
    private List<SelectedDepartmentListItem> selectedDepartmentList;

    /**
     * Set separately from defaultCompanyID, so changing one through its setter leaves the other
     * unchanged.
     */
    @SerializedName("defaultCompanyName")
    private String defaultCompanyName;

    @SerializedName("defaultCompanyID")
    private String defaultCompanyID;

    @SerializedName("defaultLanguageID")
    private String defaultLanguageID;

    public void setAppPermissions(List<AppPermissionsItem> appPermissions) {
        this.appPermissions = appPermissions;
    }

    public List<AppPermissionsItem> getAppPermissions() {
        return appPermissions;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setSelectedDepartmentList(List<SelectedDepartmentListItem> selectedDepartmentList) {
        this.selectedDepartmentList = selectedDepartmentList;
    }

    public List<SelectedDepartmentListItem> getSelectedDepartmentList() {
        return selectedDepartmentList;
    }

    public void setDefaultCompanyName(String defaultCompanyName) {
        this.defaultCompanyName = defaultCompanyName;
    }

    public String getDefaultCompanyName() {
        return defaultCompanyName;
    }

    public void setDefaultCompanyID(String defaultCompanyID) {
        this.defaultCompanyID = defaultCompanyID;
    }

    public String getDefaultCompanyID() {
        return defaultCompanyID;
    }

    public void setDefaultLanguageID(String defaultLanguageID) {
        this.defaultLanguageID = defaultLanguageID;
    }

    public String getDefaultLanguageID() {
        return defaultLanguageID;
    }

    /**
     * Prints both lists through their elements' toString, with each list wrapped in quotes.
     */
    @Override
    public String toString(){
        return "Content{" + 
                "appPermissions = '" + appPermissions + '\'' + 
                ",defaultLanguage = '" + defaultLanguage + '\'' + 
                ",selectedDepartmentList = '" + selectedDepartmentList + '\'' + 
                ",defaultCompanyName = '" + defaultCompanyName + '\'' + 
                ",defaultCompanyID = '" + defaultCompanyID + '\'' + 
                ",defaultLanguageID = '" + defaultLanguageID + '\'' + 
                "}";
    }
}
