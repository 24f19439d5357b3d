/*
 * Read-only holder that Gson fills by field from the reply listing one category's documents.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the documents of one category.
 * content stays null when its key is absent.
 */
public class DocumentListByCategoryResponse {

    /**
     * Null when the key is missing and empty for "content": []. The documents keep the order the
     * server sent.
     */
    @SerializedName("content")
    private List<DocumentListByCategoryContentItem> content;

    @SerializedName("status")
    private boolean status;

    public List<DocumentListByCategoryContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Nested items print through their own toString.
     */
    @Override
    public String toString() {
        return
                "DocumentListByCategoryResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
