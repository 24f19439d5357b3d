package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the employee count per year.
 * status reads false when the key is absent.
 */
public class OrganizationEmployeeHistogramResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<OrganizationEmployeeHistogramContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<OrganizationEmployeeHistogramContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "OrganizationEmployeeHistogramResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
