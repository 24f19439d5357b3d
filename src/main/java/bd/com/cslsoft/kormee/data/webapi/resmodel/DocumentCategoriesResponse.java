/*
 * Read-only holder that Gson fills by field from the document category reply: content holds the
 * categories and status holds the server's flag.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the document category list.
 * content stays null when its key is absent.
 */
public class DocumentCategoriesResponse {

    @SerializedName("content")
    private List<DocumentCategoriesContentItem> content;

    /**
     * A missing "status" key leaves the primitive at false, the same as a reported failure.
     */
    @SerializedName("status")
    private boolean status;

    public List<DocumentCategoriesContentItem> getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "DocumentCategoriesResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
