/*
 * Models one titled group of a salary structure response. Gson binds groupTitle, titleColorCode
 * and the nested dataList of rows from the matching JSON keys, and the accessors only pass these
 * fields through.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalaryStructureContentItem {
    /**
     * Kept as the raw string from the server, and this class never converts it into a color value.
     */
    @SerializedName("titleColorCode")
    private String titleColorCode;

    /**
     * Holds null when the key is absent. Otherwise it holds the group's rows in the same order as
     * the JSON array.
     */
    @SerializedName("dataList")
    private List<SalaryStructureContentItemDataListItem> dataList;

    @SerializedName("groupTitle")
    private String groupTitle;

    public void setTitleColorCode(String titleColorCode) {
        this.titleColorCode = titleColorCode;
    }

    public String getTitleColorCode() {
        return titleColorCode;
    }

    public void setDataList(List<SalaryStructureContentItemDataListItem> dataList) {
        this.dataList = dataList;
    }

    public List<SalaryStructureContentItemDataListItem> getDataList() {
        return dataList;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    @Override
    public String toString() {
        return
                "SalaryStructureContentItem{" +
                        "titleColorCode = '" + titleColorCode + '\'' +
                        ",dataList = '" + dataList + '\'' +
                        ",groupTitle = '" + groupTitle + '\'' +
                        "}";
    }
}
