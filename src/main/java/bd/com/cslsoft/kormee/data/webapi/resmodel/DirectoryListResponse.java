package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the staff directory of the selected departments.
 * content stays null when its key is absent.
 */
public class DirectoryListResponse {

    @SerializedName("content")
    private List<DirectoryListContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<DirectoryListContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "DirectoryListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
