package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the departments of one company, with the user's default and selected flags.
 * content stays null when its key is absent.
 */
public class DepartmentCompanyListResponse {

    @SerializedName("content")
    private List<DepartmentCompanyContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<DepartmentCompanyContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "DepartmentCompanyListResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
