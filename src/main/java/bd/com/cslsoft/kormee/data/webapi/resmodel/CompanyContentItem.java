/*
 * Holds one company choice from a reply: an id, a name and a server flag marking the default
 * company, plus a local flag, selectAsDefault.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class CompanyContentItem {

    @SerializedName("companyID")
    private String companyID;

    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("companyName")
    private String companyName;

    /**
     * Has no annotation, so under Gson's default naming it is read from a "selectAsDefault" key if
     * one is present and otherwise stays false. setSelectAsDefault changes it after decoding and
     * leaves isDefault as the server sent it.
     */
    private boolean selectAsDefault;

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isSelectAsDefault() {
        return selectAsDefault;
    }

    public void setSelectAsDefault(boolean selectAsDefault) {
        this.selectAsDefault = selectAsDefault;
    }

    /**
     * Omits selectAsDefault, so a log line does not show the local choice.
     */
    @Override
    public String toString(){
        return "CompanyContentItem{" + 
                "companyID = '" + companyID + '\'' + 
                ",isDefault = '" + isDefault + '\'' + 
                ",companyName = '" + companyName + '\'' + 
                "}";
    }
}
