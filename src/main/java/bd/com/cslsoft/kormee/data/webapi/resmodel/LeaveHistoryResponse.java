/*
 * Wraps the leave-history call's response: a numeric code, a success flag, an action string, the
 * leave history content and an error content object. Gson fills each from its SerializedName key,
 * so the payload sits under content and any error details sit under errorContent.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Response for leave history
 */

public class LeaveHistoryResponse {

    /**
     * A plain int, so a response without a code key reads as 0.
     */
    @SerializedName("code")
    private int code;

    /**
     * The JSON key is status, while the field and its accessors are named success. Changing the
     * annotation would leave this at its default of false.
     */
    @SerializedName("status")
    private boolean success;

    @SerializedName("action")
    private String action;

    @SerializedName("content")
    private LeaveHistoryContent leaveHistoryContent;

    @SerializedName("errorContent")
    private ErrorContent errorContent;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setLeaveHistoryContent(LeaveHistoryContent leaveHistoryContent) {
        this.leaveHistoryContent = leaveHistoryContent;
    }

    public LeaveHistoryContent getLeaveHistoryContent() {
        return leaveHistoryContent;
    }

    public ErrorContent getErrorContent() {
        return errorContent;
    }

    public void setErrorContent(ErrorContent errorContent) {
        this.errorContent = errorContent;
    }

    /**
     * Leaves out errorContent, so error details never appear in this output. The nested leave
     * history content prints through its own toString.
     */
    @Override
    public String toString() {
        return
                "LeaveHistoryResponse{" +
                        "code = '" + code + '\'' +
                        ",success = '" + success + '\'' +
                        ",action = '" + action + '\'' +
                        ",leaveHistoryContent = '" + leaveHistoryContent + '\'' +
                        "}";
    }
}
