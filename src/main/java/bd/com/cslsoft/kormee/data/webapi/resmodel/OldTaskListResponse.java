package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the old (finished) task list.
 * status reads false when the key is absent.
 */
public class OldTaskListResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<OldTaskListContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<OldTaskListContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "OldTaskListResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
