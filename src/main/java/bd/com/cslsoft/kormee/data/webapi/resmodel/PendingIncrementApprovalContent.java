/*
 * Wraps the dataList JSON array of increment approval requests; the list is null when dataList is
 * absent and empty when the array is empty.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingIncrementApprovalContent {

    public void setDataList(List<PendingIncrementApprovalDataListItem> dataList) {
        this.dataList = dataList;
    }

    public List<PendingIncrementApprovalDataListItem> getDataList() {
        return dataList;
    }

    @SerializedName("dataList")
    private List<PendingIncrementApprovalDataListItem> dataList;

    /**
     * The printed label is just Content.
     */
    @Override
    public String toString() {
        return
                "Content{" +
                        "dataList = '" + dataList + '\'' +
                        "}";
    }
}
