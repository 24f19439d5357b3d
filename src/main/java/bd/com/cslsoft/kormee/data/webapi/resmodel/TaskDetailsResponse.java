package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of one task's details. "content" is one object, not a list.
 * status reads false when the key is absent.
 */
public class TaskDetailsResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private TaskDetailsContent content;

    public boolean isStatus() {
        return status;
    }

    public TaskDetailsContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TaskDetailsResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
