/*
 * Gson fills each field of one leave approval request from its JSON key: a requestId, an
 * actionTitle, a header row, and a list of body rows. Unlike the other request kinds, this type
 * prints requestId in its toString.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A pending approval item definition of Header and details list
 *
 * @see PendingLeaveApprovalContent
 * @see PendingLeaveApprovalHeaderItem
 */

public class PendingLeaveApprovalDataListItem {

    public void setBodyItems(List<PendingLeaveApprovalBodyItemsItem> bodyItems) {
        this.bodyItems = bodyItems;
    }

    public List<PendingLeaveApprovalBodyItemsItem> getBodyItems() {
        return bodyItems;
    }

    public void setHeaderItem(PendingLeaveApprovalHeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public PendingLeaveApprovalHeaderItem getHeaderItem() {
        return headerItem;
    }

    /**
     * Null when bodyItems is absent from the JSON; an empty array gives an empty list.
     */
    @SerializedName("bodyItems")
    private List<PendingLeaveApprovalBodyItemsItem> bodyItems;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Kept as text, exactly as the JSON gives it.
     */
    @SerializedName("requestId")
    private String requestId;

    @SerializedName("actionTitle")
    private String actionTitle;

    /**
     * Null when headerItem is missing or is JSON null.
     */
    @SerializedName("headerItem")
    private PendingLeaveApprovalHeaderItem headerItem;

    /**
     * Includes requestId but not actionTitle, and prints the header and body rows through their
     * own toString without surrounding quotes, for example headerItem=HeaderItem{...}.
     */
    @Override
    public String toString() {
        return "PendingLeaveApprovalDataListItem{" +
                "requestId='" + requestId + '\'' +
                ", headerItem=" + headerItem +
                ", bodyItems=" + bodyItems +
                '}';
    }
}
