package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the department list with each department's brief figures.
 * content stays null when its key is absent.
 */
public class BriefDepartmentListResponse {

    @SerializedName("content")
    private List<BriefDepartmentContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<BriefDepartmentContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "BriefDepartmentListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
