package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the update calls (check-in/out, apply leave, approvals, task and grievance changes,
 * default settings, logout). content carries a message on success, errorContent one on failure;
 * whichever key the server leaves out stays null.
 */
public class CommonResponse {

    @SerializedName("action")
    private String action;

    @SerializedName("content")
    private CommonContent commonContent;

    @SerializedName("errorContent")
    private ErrorContent errorContent;

    /**
     * The JSON key is "status", but the field and its accessor are named success. A missing key
     * reads as false.
     */
    @SerializedName("status")
    private boolean success;

    public String getAction() {
        return action;
    }

    public CommonContent getCommonContent() {
        return commonContent;
    }

    public ErrorContent getErrorContent() {
        return errorContent;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return
                "CommonResponse{" +
                        "success = '" + success + '\'' +
                        ",action = '" + action + '\'' +
                        ",commonContent = '" + commonContent + '\'' +
                        ",errorContent = '" + errorContent + '\'' +
                        "}";
    }
}
