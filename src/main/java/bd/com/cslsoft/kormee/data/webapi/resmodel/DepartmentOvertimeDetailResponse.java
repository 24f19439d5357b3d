/*
 * Read-only holder that Gson fills by field from a department's overtime detail reply.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a department's overtime detail rows.
 * content stays null when its key is absent.
 */
public class DepartmentOvertimeDetailResponse {

    /**
     * Null when the key is missing and empty for "content": []. The rows keep the server's order.
     */
    @SerializedName("content")
    private List<DepartmentOvertimeDetailContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<DepartmentOvertimeDetailContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * The list prints through each item's own toString, inside single quotes.
     */
    @Override
    public String toString() {
        return
                "DepartmentOvertimeDetailResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
