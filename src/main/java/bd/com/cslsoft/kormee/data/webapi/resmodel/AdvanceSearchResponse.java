package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of an advance search: the staff members that match.
 * content stays null when its key is absent.
 */
public class AdvanceSearchResponse {

    @SerializedName("content")
    private List<AdvanceSearchContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<AdvanceSearchContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "AdvanceSearchResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
