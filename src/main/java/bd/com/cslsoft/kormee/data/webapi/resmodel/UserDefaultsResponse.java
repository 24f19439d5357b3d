package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the user defaults (language, company, permissions, departments).
 * The JSON key "status" lands in success; it reads false when the key is absent.
 */
public class UserDefaultsResponse {

    @SerializedName("status")
    private boolean success;

    @SerializedName("content")
    private UserDefaultsContent content;

    public boolean isSuccess() {
        return success;
    }

    public UserDefaultsContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "UserDefaultsResponse{" +
                "status = '" + success + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
