package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the list of companies the user belongs to.
 * content stays null when its key is absent.
 */
public class CompanyListResponse {

    @SerializedName("content")
    private List<CompanyContentItem> content;

    /**
     * The JSON key is "status", but the field and its accessor are named success. A missing
     * key reads as false.
     */
    @SerializedName("status")
    private boolean success;

    public List<CompanyContentItem> getContent() {
        return content;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return
                "CompanyListResponse{" +
                        "content = '" + content + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
