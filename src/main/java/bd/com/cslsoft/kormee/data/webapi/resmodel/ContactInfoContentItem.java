/*
 * Holds one group of contacts: a group title and the rows under it, each a ContactListItem,
 * decoded by Gson from "groupTitle" and "contactList".
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactInfoContentItem {

    /**
     * Null when the reply omits "contactList", so the group then has no rows to show.
     */
    @SerializedName("contactList")
    private List<ContactListItem> contactList;

    @SerializedName("groupTitle")
    private String groupTitle;

    public void setContactList(List<ContactListItem> contactList) {
        this.contactList = contactList;
    }

    public List<ContactListItem> getContactList() {
        return contactList;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    @Override
    public String toString(){
        return "ContentItem{" + 
                "contactList = '" + contactList + '\'' + 
                ",groupTitle = '" + groupTitle + '\'' + 
                "}";
    }
}
