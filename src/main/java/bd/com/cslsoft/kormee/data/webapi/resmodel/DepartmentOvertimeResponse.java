package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a department's overtime for the current month.
 * content stays null when its key is absent.
 */
public class DepartmentOvertimeResponse {

    @SerializedName("content")
    private DepartmentOvertimeContent content;

    @SerializedName("status")
    private boolean status;

    public DepartmentOvertimeContent getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "DepartmentOvertimeResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
