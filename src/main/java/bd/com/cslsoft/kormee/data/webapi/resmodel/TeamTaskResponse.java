package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the team task list.
 * status reads false when the key is absent.
 */
public class TeamTaskResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<TeamTaskContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<TeamTaskContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TeamTaskResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
