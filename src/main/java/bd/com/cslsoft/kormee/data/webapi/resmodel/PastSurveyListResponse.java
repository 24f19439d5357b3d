package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the past survey list.
 * status reads false when the key is absent.
 */
public class PastSurveyListResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<PastSurveyListContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<PastSurveyListContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "PastSurveyListResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
