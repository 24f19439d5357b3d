/*
 * One title/value row inside a salary structure group, filled by Gson from the rowTitle and
 * rowValue keys.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class SalaryStructureContentItemDataListItem {
    /**
     * rowValue is a String, so any number in it stays unparsed here, and a missing key leaves it
     * null.
     */
    @SerializedName("rowValue")
    private String rowValue;

    @SerializedName("rowTitle")
    private String rowTitle;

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

    @Override
    public String toString() {
        return
                "SalaryStructureContentItemDataListItem{" +
                        "rowValue = '" + rowValue + '\'' +
                        ",rowTitle = '" + rowTitle + '\'' +
                        "}";
    }
}
