package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the gender breakdown. "content" is one object, not a list.
 * The JSON key "status" lands in success; it reads false when the key is absent.
 */
public class OrganizationGenderBreakdownResponse {

    @SerializedName("status")
    private boolean success;

    @SerializedName("content")
    private OrganizationGenderBreakdownContent content;

    public boolean isSuccess() {
        return success;
    }

    public OrganizationGenderBreakdownContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "OrganizationGenderBreakdownResponse{" +
                "status = '" + success + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
