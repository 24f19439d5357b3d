package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One category an advance search can be made by: its ID, sent with the search, and the name
 * shown in the spinners.
 */
public class AdvanceSearchCategotyListContentItem {

    @SerializedName("categoryID")
    private String categoryID;

    @SerializedName("categoryName")
    private String categoryName;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public String toString() {
        return
                "AdvanceSearchCategotyListContentItem{" +
                        "categoryID = '" + categoryID + '\'' +
                        ",categoryName = '" + categoryName + '\'' +
                        "}";
    }
}
