package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the list of tasks the user has assigned to others.
 * content stays null when its key is absent.
 */
public class AssignedTaskListResponse {

    @SerializedName("content")
    private List<AssignedTaskListContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<AssignedTaskListContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "AssignedTaskListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
