/*
 * Holds a Gson-decoded reply: a list of grievance type items under "content" and a boolean under
 * "status", each read back through a getter, with no setters.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the grievance type list.
 * content stays null when its key is absent.
 */
public class GrievanceTypesResponse {

    @SerializedName("content")
    private List<GrievanceTypesContentItem> content;

    /**
     * A missing "status" key leaves the primitive default, false, so it cannot be told apart from
     * an explicit false.
     */
    @SerializedName("status")
    private boolean status;

    public List<GrievanceTypesContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * The list prints through each item's own toString.
     */
    @Override
    public String toString() {
        return
                "GrievanceTypesResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
