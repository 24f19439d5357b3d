/*
 * Holds one approval outline entry with a title, a batch count and an access flag, each read by
 * Gson from the JSON key of the same name.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * A pending approval item definition value pair
 *
 * @see PendingApprovalOutlineContent
 */

public class PendingApprovalOutlineDataItemItem {

    public void setIsAccessible(boolean isAccessible) {
        this.isAccessible = isAccessible;
    }

    public boolean isIsAccessible() {
        return isAccessible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }

    public int getBatchCount() {
        return batchCount;
    }

    /**
     * Being a primitive, this is false when the key is missing, so an absent flag cannot be told
     * apart from an explicit false.
     */
    @SerializedName("isAccessible")
    private boolean isAccessible;

    @SerializedName("title")
    private String title;

    /**
     * Likewise 0 when batchCount is missing, which looks the same as a real count of zero.
     */
    @SerializedName("batchCount")
    private int batchCount;

    /**
     * Wraps even the boolean and the int in quotes, for example batchCount = '3'.
     */
    @Override
    public String toString() {
        return
                "PendingApprovalOutlineDataItemItem{" +
                        "isAccessible = '" + isAccessible + '\'' +
                        ",title = '" + title + '\'' +
                        ",batchCount = '" + batchCount + '\'' +
                        "}";
    }
}
