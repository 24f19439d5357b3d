package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the contact list, in groups. ContactPresenter marks the items of the emergency group
 * in place after parsing.
 * content stays null when its key is absent.
 */
public class ContactInfoResponse {

    @SerializedName("content")
    private List<ContactInfoContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<ContactInfoContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "ContactInfoResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
