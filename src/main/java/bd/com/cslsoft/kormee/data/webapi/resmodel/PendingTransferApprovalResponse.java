package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pending transfer approvals.
 * status reads false when the key is absent.
 */
public class PendingTransferApprovalResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private PendingTransferApprovalContent content;

    public boolean isStatus() {
        return status;
    }

    public PendingTransferApprovalContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PendingTransferApprovalResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
