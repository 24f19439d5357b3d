package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login with a one-time code. On success content carries the session, on failure
 * errorContent carries the message; whichever key the server leaves out stays null.
 */
public class LoginResponse {

    @SerializedName("content")
    private LoginContent content;

    @SerializedName("errorContent")
    private ErrorContent errorContent;

    /**
     * The JSON key is "status", but the field and its accessor are named success. A missing key
     * reads as false.
     */
    @SerializedName("status")
    private boolean success;

    public LoginContent getContent() {
        return content;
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
                "LoginResponse{" +
                        "content = '" + content + '\'' +
                        ",errorContent = '" + errorContent + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
