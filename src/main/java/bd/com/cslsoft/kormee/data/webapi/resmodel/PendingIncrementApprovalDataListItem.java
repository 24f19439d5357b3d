/*
 * Describes one increment approval request: its requestId and actionTitle, a header row, and a
 * list of body rows, each row a rowTitle and rowValue pair. Gson fills all four fields from keys
 * of the same names.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingIncrementApprovalDataListItem {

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

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    @SerializedName("actionTitle")
    private String actionTitle;

    public void setBodyItems(List<PendingIncrementApprovalBodyItemsItem> bodyItems) {
        this.bodyItems = bodyItems;
    }

    public List<PendingIncrementApprovalBodyItemsItem> getBodyItems() {
        return bodyItems;
    }

    public void setHeaderItem(PendingIncrementApprovalHeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    public PendingIncrementApprovalHeaderItem getHeaderItem() {
        return headerItem;
    }

    /**
     * Null when bodyItems is absent from the JSON; an empty array gives an empty list.
     */
    @SerializedName("bodyItems")
    private List<PendingIncrementApprovalBodyItemsItem> bodyItems;

    @SerializedName("headerItem")
    private PendingIncrementApprovalHeaderItem headerItem;

    /**
     * Prints the label SalaryStructureContentItemDataListItem with only bodyItems and headerItem,
     * so requestId and actionTitle are left out of logs.
     */
    @Override
    public String toString() {
        return
                "SalaryStructureContentItemDataListItem{" +
                        "bodyItems = '" + bodyItems + '\'' +
                        ",headerItem = '" + headerItem + '\'' +
                        "}";
    }
}
