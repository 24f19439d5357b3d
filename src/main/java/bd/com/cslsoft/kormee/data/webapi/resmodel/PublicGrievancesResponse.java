/*
 * Gson decodes the public grievance reply into a boolean "status" and a list of grievance items
 * under "content", read through two getters.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the public grievance list.
 * status reads false when the key is absent.
 */
public class PublicGrievancesResponse {

    @SerializedName("status")
    private boolean status;

    /**
     * Null when "content" is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("content")
    private List<PublicGrievancesContentItem> content;

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so caller edits show here too.
     */
    public List<PublicGrievancesContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PublicGrievancesResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
