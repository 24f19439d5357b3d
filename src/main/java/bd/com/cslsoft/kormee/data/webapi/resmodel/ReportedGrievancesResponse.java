package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the grievances reported to the user.
 * status reads false when the key is absent.
 */
public class ReportedGrievancesResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<ReportedGrievancesContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<ReportedGrievancesContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ReportedGrievancesResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
