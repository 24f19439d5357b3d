package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the stored user's salary structure. "content" is read with getSalaryStructurecontent.
 * The JSON key "status" lands in success; it reads false when the key is absent.
 */
public class ProfileSalaryStructureResponse {

    @SerializedName("status")
    private boolean success;

    @SerializedName("content")
    private List<SalaryStructureContentItem> salaryStructurecontent;

    public boolean isSuccess() {
        return success;
    }

    public List<SalaryStructureContentItem> getSalaryStructurecontent() {
        return salaryStructurecontent;
    }

    @Override
    public String toString() {
        return "ProfileSalaryStructureResponse{" +
                "status = '" + success + '\'' +
                ",content = '" + salaryStructurecontent + '\'' +
                "}";
    }
}
