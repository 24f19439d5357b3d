package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the grievances the user raised.
 * status reads false when the key is absent.
 */
public class RaisedGrievancesResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<RaisedGrievancesContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<RaisedGrievancesContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "RaisedGrievancesResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
