/*
 * Wraps the dataList JSON array of promotion approval requests; the list is null when dataList is
 * absent and empty when the array is empty.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingPromotionApprovalContent {

    public void setDataList(List<PendingPromotionApprovalDataListItem> dataList) {
        this.dataList = dataList;
    }

    public List<PendingPromotionApprovalDataListItem> getDataList() {
        return dataList;
    }

    @SerializedName("dataList")
    private List<PendingPromotionApprovalDataListItem> dataList;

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
