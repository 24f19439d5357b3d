/*
 * Read-only reply for today's attendance holding a code, an action, a status flag and a list of
 * entries, all set by Gson because the class has no setters.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceTodayResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("action")
    private String action;

    @SerializedName("content")
    private List<AttendanceTodayContentItem> content;

    @SerializedName("status")
    private boolean status;

    public int getCode() {
        return code;
    }

    public String getAction() {
        return action;
    }

    /**
     * Returns the list as stored, which is null when the JSON had no content key.
     */
    public List<AttendanceTodayContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }
}
