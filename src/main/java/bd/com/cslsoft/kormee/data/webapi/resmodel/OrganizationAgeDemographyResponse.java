package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the age demography, for the whole organisation or one department.
 * status reads false when the key is absent.
 */
public class OrganizationAgeDemographyResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<OrganizationAgeDemographyContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<OrganizationAgeDemographyContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "OrganizationAgeDemographyResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
