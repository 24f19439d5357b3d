package bd.com.cslsoft.kormee.data.pojo;

import bd.com.cslsoft.kormee.pojo.CompanyItemInfo;

/**
 * A company row in the company pickers. It is the existing CompanyItemInfo under the names the
 * pickers use: select is CompanyItemInfo's default-selected flag.
 */
public class CompanyList extends CompanyItemInfo {

    public CompanyList(int companyId, String companyName, boolean isSelect) {
        super(companyId, companyName, isSelect);
    }

    public boolean isSelect() {
        return isDefaultSelected();
    }

    public void setSelect(boolean select) {
        setDefaultSelected(select);
    }
}
