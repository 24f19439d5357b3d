package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the pending attendance approvals.
 * status reads false when the key is absent.
 */
public class PendingAttendanceApprovalResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private PendingAttendanceApprovalContent content;

    public boolean isStatus() {
        return status;
    }

    public PendingAttendanceApprovalContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PendingAttendanceApprovalResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
