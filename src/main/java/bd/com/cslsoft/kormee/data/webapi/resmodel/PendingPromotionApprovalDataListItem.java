/*
 * Describes one promotion approval request: its requestId and actionTitle, a header row, and a
 * list of body rows, each row a rowTitle and rowValue pair. Gson fills all four fields from keys
 * of the same names.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingPromotionApprovalDataListItem {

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

    public void setBodyItems(List<PendingPromotionApprovalBodyItemsItem> bodyItems) {
        this.bodyItems = bodyItems;
    }

    public List<PendingPromotionApprovalBodyItemsItem> getBodyItems() {
        return bodyItems;
    }

    public void setHeaderItem(PendingPromotionApprovalHeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    public PendingPromotionApprovalHeaderItem getHeaderItem() {
        return headerItem;
    }

    /**
     * Null when bodyItems is absent from the JSON; an empty array gives an empty list.
     */
    @SerializedName("bodyItems")
    private List<PendingPromotionApprovalBodyItemsItem> bodyItems;

    @SerializedName("headerItem")
    private PendingPromotionApprovalHeaderItem headerItem;

    /**
     * Prints the label SalaryStructureContentItemDataListItem with only bodyItems and headerItem,
     * leaving requestId and actionTitle out of logs.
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
