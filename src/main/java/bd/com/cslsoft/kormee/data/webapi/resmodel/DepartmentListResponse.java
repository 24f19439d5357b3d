package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the departments of one company, read for the settings screen.
 * content stays null when its key is absent.
 */
public class DepartmentListResponse {

    @SerializedName("content")
    private List<DepartmentItem> departmentList;

    /**
     * The JSON key is "status", but the field and its accessor are named success. A missing
     * key reads as false.
     */
    @SerializedName("status")
    private boolean success;

    public List<DepartmentItem> getDepartmentList() {
        return departmentList;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return
                "DepartmentListResponse{" +
                        "departmentList = '" + departmentList + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
