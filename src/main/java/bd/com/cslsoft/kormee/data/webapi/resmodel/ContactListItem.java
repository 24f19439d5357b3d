/*
 * Holds one contact row: a title and its list of ContactDetailItem entries from the reply. It also
 * has a view-details flag and an int position, neither of which carries a JSON annotation.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactListItem{

    @SerializedName("contactDetail")
    private List<ContactDetailItem> contactDetail;

    @SerializedName("rowTitle")
    private String rowTitle;

    /**
     * Has no annotation, so Gson's default naming reads it from an "isViewDetails" key if one is
     * present; otherwise it is false until setViewDetails sets it.
     */
    private boolean isViewDetails;

    /**
     * Starts at 0 after decoding unless the reply has a key of the same name; it changes only
     * through setParentPostion.
     */
    private int parentPostion;

    public void setContactDetail(List<ContactDetailItem> contactDetail) {
        this.contactDetail = contactDetail;
    }

    public List<ContactDetailItem> getContactDetail() {
        return contactDetail;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public boolean isViewDetails() {
        return isViewDetails;
    }

    public void setViewDetails(boolean viewDetails) {
        isViewDetails = viewDetails;
    }

    public int getParentPostion() {
        return parentPostion;
    }

    public void setParentPostion(int parentPostion) {
        this.parentPostion = parentPostion;
    }

    /**
     * Omits isViewDetails and parentPostion, so logs show only the row title and details.
     */
    @Override
    public String toString(){
        return "ContactListItem{" + 
                "contactDetail = '" + contactDetail + '\'' + 
                ",rowTitle = '" + rowTitle + '\'' + 
                "}";
    }
}
