/*
 * Carries the bulletin category reply as Gson parses it: content is the list and status is the
 * server's flag.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the bulletin category list.
 * content stays null when its key is absent.
 */
public class BulletinCategoriesResponse {

    /**
     * A "content": [] reply gives an empty list rather than null, so callers see three cases:
     * null, empty and filled.
     */
    @SerializedName("content")
    private List<BulletinCategoriesContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<BulletinCategoriesContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "BulletinCategoriesResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
