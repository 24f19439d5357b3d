package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the advance search category list: the categories a search can be made by.
 * content stays null when its key is absent.
 */
public class AdvanceSearchCategotyListResponse {

    @SerializedName("content")
    private List<AdvanceSearchCategotyListContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<AdvanceSearchCategotyListContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "AdvanceSearchCategotyListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
