package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the languages the app can be set to.
 * content stays null when its key is absent.
 */
public class LanguageListResponse {

    @SerializedName("content")
    private List<LanguageContentListItem> languageContentList;

    /**
     * The JSON key is "status", but the field and its accessor are named success. A missing
     * key reads as false.
     */
    @SerializedName("status")
    private boolean success;

    public List<LanguageContentListItem> getLanguageContentList() {
        return languageContentList;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return
                "LanguageListResponse{" +
                        "languageContentList = '" + languageContentList + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
