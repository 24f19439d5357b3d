package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the bulletins of one category.
 * content stays null when its key is absent.
 */
public class BulletinListResponse {

    @SerializedName("content")
    private List<BulletinListContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<BulletinListContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "BulletinListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
