package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pending leave approvals.
 * status reads false when the key is absent.
 */
public class PendingLeaveApprovalResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private PendingLeaveApprovalContent content;

    public boolean isStatus() {
        return status;
    }

    public PendingLeaveApprovalContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PendingLeaveApprovalResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
