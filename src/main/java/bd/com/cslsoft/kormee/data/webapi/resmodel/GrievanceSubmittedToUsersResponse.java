package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the users a grievance can be submitted to.
 * content stays null when its key is absent.
 */
public class GrievanceSubmittedToUsersResponse {

    @SerializedName("content")
    private List<GrievanceSubmittedToUsersContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<GrievanceSubmittedToUsersContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "GrievanceSubmittedToUsersResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
