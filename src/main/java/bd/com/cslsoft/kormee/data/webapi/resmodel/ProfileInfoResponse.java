package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a member's profile info.
 * The JSON key "status" lands in success; it reads false when the key is absent.
 */
public class ProfileInfoResponse {

    @SerializedName("status")
    private boolean success;

    @SerializedName("content")
    private ProfileInfoContent content;

    public boolean isSuccess() {
        return success;
    }

    public ProfileInfoContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ProfileInfoResponse{" +
                "status = '" + success + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
