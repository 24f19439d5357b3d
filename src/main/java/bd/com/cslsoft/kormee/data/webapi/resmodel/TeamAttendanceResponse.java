package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the team attendance list.
 * status reads false when the key is absent.
 */
public class TeamAttendanceResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<TeamAttendenceContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<TeamAttendenceContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TeamAttendanceResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
