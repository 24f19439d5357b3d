package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a member's financials (pay slips).
 * status reads false when the key is absent.
 */
public class ProfileFinancialResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private ProfileFinancialContent content;

    public boolean isStatus() {
        return status;
    }

    public ProfileFinancialContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ProfileFinancialResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
