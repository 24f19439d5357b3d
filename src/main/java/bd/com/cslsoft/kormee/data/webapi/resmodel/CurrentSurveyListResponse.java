/*
 * Read-only holder that Gson fills by field: content takes the open survey list and status takes
 * the server's flag.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the surveys open now.
 * content stays null when its key is absent.
 */
public class CurrentSurveyListResponse {

    @SerializedName("content")
    private List<CurrentSurveyListContentItem> content;

    /**
     * A primitive, so a reply without "status" reads as false, the same as a server-reported
     * failure.
     */
    @SerializedName("status")
    private boolean status;

    public List<CurrentSurveyListContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "CurrentSurveyListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
