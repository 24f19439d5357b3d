/*
 * Gson binds the notification reply here: the "content" array becomes a list of notification items
 * and "status" becomes a boolean, and nothing changes them after decoding.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the user's notification list.
 * content stays null when its key is absent.
 */
public class NotificationResponse {

    @SerializedName("content")
    private List<NotificationContentItem> content;

    /**
     * With no "status" key this keeps false, the same value as a reported failure.
     */
    @SerializedName("status")
    private boolean status;

    public List<NotificationContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * A null list prints as the word null, e.g. content = 'null'.
     */
    @Override
    public String toString() {
        return
                "NotificationResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
