package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pending increment approvals.
 * status reads false when the key is absent.
 */
public class PendingIncrementApprovalResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private PendingIncrementApprovalContent content;

    public boolean isStatus() {
        return status;
    }

    public PendingIncrementApprovalContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PendingIncrementApprovalResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
