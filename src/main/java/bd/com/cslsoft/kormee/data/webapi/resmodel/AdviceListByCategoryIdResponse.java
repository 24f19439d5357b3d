package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the advice list of one category.
 * content stays null when its key is absent.
 */
public class AdviceListByCategoryIdResponse {

    @SerializedName("content")
    private List<AdviceListByCategoryIdContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<AdviceListByCategoryIdContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "AdviceListByCategoryIdResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
