package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the send-code request. On failure the message is in errorContent.
 * The JSON key "status" lands in success; it reads false when the key is absent.
 */
public class SendOTPResponse {

    @SerializedName("status")
    private boolean success;

    @SerializedName("content")
    private SendOTPContent content;

    @SerializedName("errorContent")
    private ErrorContent errorContent;

    public boolean isSuccess() {
        return success;
    }

    public SendOTPContent getContent() {
        return content;
    }

    public ErrorContent getErrorContent() {
        return errorContent;
    }

    @Override
    public String toString() {
        return "SendOTPResponse{" +
                "status = '" + success + '\'' +
                ",content = '" + content + '\'' +
                ",errorContent = '" + errorContent + '\'' +
                "}";
    }
}
