/*
 * Describes one attendance approval request: its requestId and actionTitle, a single header row,
 * and a list of body rows. Each row is a rowTitle and rowValue pair that Gson reads into its own
 * type.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingAttendanceApprovalDataListItem {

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

    public void setBodyItems(List<PendingAttendanceApprovalBodyItemsItem> bodyItems) {
        this.bodyItems = bodyItems;
    }

    public List<PendingAttendanceApprovalBodyItemsItem> getBodyItems() {
        return bodyItems;
    }

    public void setHeaderItem(PendingAttendanceApprovalHeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    public PendingAttendanceApprovalHeaderItem getHeaderItem() {
        return headerItem;
    }

    /**
     * Null when bodyItems is absent from the JSON; an empty array gives an empty list.
     */
    @SerializedName("bodyItems")
    private List<PendingAttendanceApprovalBodyItemsItem> bodyItems;

    @SerializedName("headerItem")
    private PendingAttendanceApprovalHeaderItem headerItem;

    /**
     * Prints only bodyItems and headerItem, so requestId and actionTitle never appear in log
     * output.
     */
    @Override
    public String toString() {
        return
                "PendingAttendanceApprovalDataListItem{" +
                        "bodyItems = '" + bodyItems + '\'' +
                        ",headerItem = '" + headerItem + '\'' +
                        "}";
    }
}
