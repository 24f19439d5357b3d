/*
 * Wraps the dataList JSON array of attendance approval requests; Gson leaves the list null when
 * dataList is absent and empty when the array is empty.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingAttendanceApprovalContent {

    public void setDataList(List<PendingAttendanceApprovalDataListItem> dataList) {
        this.dataList = dataList;
    }

    public List<PendingAttendanceApprovalDataListItem> getDataList() {
        return dataList;
    }

    @SerializedName("dataList")
    private List<PendingAttendanceApprovalDataListItem> dataList;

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
