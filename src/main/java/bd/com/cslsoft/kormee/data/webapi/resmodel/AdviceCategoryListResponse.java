package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the advice category list for one advice type.
 * content stays null when its key is absent.
 */
public class AdviceCategoryListResponse {

    @SerializedName("content")
    private List<AdviceCategoryListContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<AdviceCategoryListContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "AdviceCategoryListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
