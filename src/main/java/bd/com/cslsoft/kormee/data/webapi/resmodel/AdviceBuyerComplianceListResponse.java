package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the buyer compliance advice list, one page at a time.
 * content stays null when its key is absent.
 */
public class AdviceBuyerComplianceListResponse {

    @SerializedName("content")
    private List<AdviceBuyerComplianceListContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<AdviceBuyerComplianceListContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "AdviceBuyerComplianceListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
