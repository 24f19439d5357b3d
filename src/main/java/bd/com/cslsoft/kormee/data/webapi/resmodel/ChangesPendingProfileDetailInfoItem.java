/*
 * Holds one row of a pending profile edit: a row title, its current value and the value waiting to
 * replace it, all as text filled by Gson.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class ChangesPendingProfileDetailInfoItem {

    @SerializedName("rowValue")
    private String rowValue;

    @SerializedName("rowTitle")
    private String rowTitle;

    /**
     * Holds the requested new value; comparing it with rowValue shows what the edit would change.
     * Either value may be null if its key is missing.
     */
    @SerializedName("changedRowValue")
    private String changedRowValue;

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

    public void setChangedRowValue(String changedRowValue) {
        this.changedRowValue = changedRowValue;
    }

    public String getChangedRowValue() {
        return changedRowValue;
    }

    @Override
    public String toString(){
        return "ChangesPendingProfileDetailInfoItem{" + 
                "rowValue = '" + rowValue + '\'' + 
                ",rowTitle = '" + rowTitle + '\'' + 
                ",changedRowValue = '" + changedRowValue + '\'' + 
                "}";
    }
}
