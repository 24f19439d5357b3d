/*
 * Holds one title and value row from the body of an increment approval request, both read by Gson
 * as text.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class PendingIncrementApprovalBodyItemsItem {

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
     * Prints the label BodyItemsItem, which the other body row types also print, so the output
     * does not name the request kind.
     */
    @Override
    public String toString() {
        return
                "BodyItemsItem{" +
                        "rowValue = '" + rowValue + '\'' +
                        ",rowTitle = '" + rowTitle + '\'' +
                        "}";
    }
}
