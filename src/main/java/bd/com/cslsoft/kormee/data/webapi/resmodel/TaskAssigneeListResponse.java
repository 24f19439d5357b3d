package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the users a new task can be assigned to.
 * status reads false when the key is absent.
 */
public class TaskAssigneeListResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<TaskAssigneeListContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<TaskAssigneeListContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TaskAssigneeListResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
