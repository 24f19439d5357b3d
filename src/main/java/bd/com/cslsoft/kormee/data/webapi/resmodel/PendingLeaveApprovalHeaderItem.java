/*
 * Gson reads the rowTitle and rowValue keys as text into this header row of a leave request. A
 * missing key leaves its field null.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Each header item for a pending approval item for leave
 *
 * @see PendingLeaveApprovalContent
 * @see PendingLeaveApprovalDataListItem
 */

public class PendingLeaveApprovalHeaderItem {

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
     * Uses the same keys as the body row type, but the types are separate, so the data list item's
     * header field accepts only this one.
     */
    @SerializedName("rowValue")
    private String rowValue;

    @SerializedName("rowTitle")
    private String rowTitle;

    /**
     * Prints the shared label HeaderItem, not this class's name.
     */
    @Override
    public String toString() {
        return
                "HeaderItem{" +
                        "rowValue = '" + rowValue + '\'' +
                        ",rowTitle = '" + rowTitle + '\'' +
                        "}";
    }
}
