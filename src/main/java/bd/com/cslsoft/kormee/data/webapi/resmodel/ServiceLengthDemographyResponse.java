package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a department's service length demography.
 * status reads false when the key is absent.
 */
public class ServiceLengthDemographyResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("content")
    private List<ServiceLengthDemographyContentItem> content;

    public boolean isStatus() {
        return status;
    }

    public List<ServiceLengthDemographyContentItem> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ServiceLengthDemographyResponse{" +
                "status = '" + status + '\'' +
                ",content = '" + content + '\'' +
                "}";
    }
}
