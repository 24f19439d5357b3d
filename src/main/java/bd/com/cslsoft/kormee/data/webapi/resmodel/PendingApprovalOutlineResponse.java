package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pending approval outline (count per approval kind).
 * The JSON key "status" lands in success; it reads false when the key is absent.
 */
public class PendingApprovalOutlineResponse {

    @SerializedName("status")
    private boolean success;

    @SerializedName("content")
    private PendingApprovalOutlineContent content;

    public boolean isSuccess() {
        return success;
    }

    public PendingApprovalOutlineContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PendingApprovalOutlineResponse{" +
                "status = '" + success + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
