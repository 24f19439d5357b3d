/*
 * Holds the single header row of an attendance approval request, a rowTitle and rowValue pair that
 * Gson reads as text.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class PendingAttendanceApprovalHeaderItem {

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

    @SerializedName("rowValue")
    private String rowValue;

    @SerializedName("rowTitle")
    private String rowTitle;

    /**
     * The printed label is HeaderItem, the same text the other header types print, so a log line
     * does not show which kind of request it came from.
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
