package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pending promotion approvals.
 * status reads false when the key is absent.
 */
public class PendingPromotionApprovalResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private PendingPromotionApprovalContent content;

    public boolean isStatus() {
        return status;
    }

    public PendingPromotionApprovalContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PendingPromotionApprovalResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
