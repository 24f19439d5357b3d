/*
 * Holds one title and value row from the body of an attendance approval request, both read by Gson
 * as text from rowTitle and rowValue.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class PendingAttendanceApprovalBodyItemsItem {

    public void setRowValue(String rowValue) {
        this.rowValue = rowValue;
    }

    public String getRowValue() {
        return rowValue;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    /**
     * Uses the same keys as PendingAttendanceApprovalHeaderItem, but the two types are separate
     * and cannot be swapped in the data list item's fields.
     */
    @SerializedName("rowValue")
    private String rowValue;

    @SerializedName("rowTitle")
    private String rowTitle;

    @Override
    public String toString() {
        return
                "BodyItemsItem{" +
                        "rowValue = '" + rowValue + '\'' +
                        ",rowTitle = '" + rowTitle + '\'' +
                        "}";
    }
}
