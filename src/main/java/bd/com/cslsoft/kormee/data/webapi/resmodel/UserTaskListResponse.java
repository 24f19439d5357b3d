package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of one user's task list (people tasks).
 * status reads false when the key is absent.
 */
public class UserTaskListResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<UserTaskListContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<UserTaskListContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "UserTaskListResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
