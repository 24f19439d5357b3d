package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the statuses a reported grievance can be given.
 * content stays null when its key is absent.
 */
public class GrievanceStatusResponse {

    @SerializedName("content")
    private List<GrievanceStatusContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<GrievanceStatusContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "GrievanceStatusResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
