package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a member's history. "content" is a list of ProfileHistoryContent.
 * status reads false when the key is absent.
 */
public class ProfileHistoryResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<ProfileHistoryContent> content;

    public boolean isStatus() {
        return status;
    }

    public List<ProfileHistoryContent> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ProfileHistoryResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
