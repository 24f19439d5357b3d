/*
 * Wraps the approvalOutline JSON array as a list of outline entries, each of which Gson reads into
 * a PendingApprovalOutlineDataItemItem.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * each pending approval item included in this list. These items package into list
 *
 * @see PendingApprovalOutlineDataItemItem
 */

public class PendingApprovalOutlineContent {

    public List<PendingApprovalOutlineDataItemItem> getPendingApprovalOutlineItemList() {
        return pendingApprovalOutlineItemList;
    }

    public void setPendingApprovalOutlineItemList(List<PendingApprovalOutlineDataItemItem> pendingApprovalOutlineItemList) {
        this.pendingApprovalOutlineItemList = pendingApprovalOutlineItemList;
    }

    /**
     * Gson fills this with a new list built from the approvalOutline key; it stays null when that
     * key is absent, so check it before iterating.
     */
    @SerializedName("approvalOutline")
    private List<PendingApprovalOutlineDataItemItem> pendingApprovalOutlineItemList;

    @Override
    public String toString() {
        return
                "PendingApprovalOutlineContent{" +
                        "approvalOutline = '" + pendingApprovalOutlineItemList + '\'' +
                        "}";
    }
}
