/*
 * Gson decodes the task category reply into a boolean "status" and a list of category items under
 * "content", each returned as is by its getter.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the task categories.
 * status reads false when the key is absent.
 */
public class TaskCategoryListResponse {

    @SerializedName("status")
    private boolean status;

    /**
     * Null without a "content" key, so check it before iterating, even when status is true.
     */
    @SerializedName("content")
    private List<TaskCategoryListContentItem> content;

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so caller edits show here too.
     */
    public List<TaskCategoryListContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TaskCategoryListResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
