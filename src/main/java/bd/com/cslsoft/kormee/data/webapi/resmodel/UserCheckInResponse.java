package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the check-in status. On failure the message is in errorContent.
 * status reads false when the key is absent.
 */
public class UserCheckInResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private UserCheckInContent content;

    @SerializedName("errorContent")
    private ErrorContent errorContent;

    public boolean isStatus() {
        return status;
    }

    public UserCheckInContent getContent() {
        return content;
    }

    public ErrorContent getErrorContent() {
        return errorContent;
    }

    @Override
    public String toString() {
        return "UserCheckInResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                ",errorContent = '" + errorContent + '\'' +
                "}";
    }
}
