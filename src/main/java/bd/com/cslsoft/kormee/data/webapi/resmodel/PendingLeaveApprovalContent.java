package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each pending approval item for leave request included in this list. These items package into list
 *
 * @see PendingLeaveApprovalContent
 * @see PendingLeaveApprovalHeaderItem
 */

public class PendingLeaveApprovalContent {

    public void setDataList(List<PendingLeaveApprovalDataListItem> dataList) {
        this.dataList = dataList;
    }

    public List<PendingLeaveApprovalDataListItem> getDataList() {
        return dataList;
    }

    /**
     * Null when dataList is absent and empty for an empty array. Setter and getter share one
     * reference, so edits made through either show in the other.
     */
    @SerializedName("dataList")
    private List<PendingLeaveApprovalDataListItem> dataList;

    @Override
    public String toString() {
        return "Content{" +
                "dataList = '" + dataList + '\'' +
                "}";
    }
}
