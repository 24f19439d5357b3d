/*
 * Mutable record of one company: a numeric id, a display name and whether it starts out as the
 * default choice. The constructor fills all three, and the setters replace them one at a time with
 * no validation.
 */
package bd.com.cslsoft.kormee.pojo;

public class CompanyItemInfo {
    private int companyId;
    private String companyName;
    private boolean isDefaultSelected;

    public CompanyItemInfo(int companyId, String companyName, boolean isDefaultSelected) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.isDefaultSelected = isDefaultSelected;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isDefaultSelected() {
        return isDefaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        isDefaultSelected = defaultSelected;
    }

    /**
     * Builds a debug string with the name in single quotes, e.g. id 3, name North and default true
     * give CompanyItemInfo{companyId=3, companyName='North', isDefaultSelected=true}; a null name
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "CompanyItemInfo{" + "companyId=" + companyId + ", companyName='" + companyName + '\'' + ", isDefaultSelected=" + isDefaultSelected + '}';
    }
}
