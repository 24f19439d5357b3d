/*
 * Holds one document category from a web API response: its ID, its display name and an isDefault
 * flag, each set by Gson from its SerializedName key. A missing isDefault key leaves the flag
 * false, while a missing ID or name leaves null. The getter for the flag is named isIsDefault.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class DocumentCategoriesContentItem {

    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("documentCategoryID")
    private String documentCategoryID;

    @SerializedName("documentCategoryName")
    private String documentCategoryName;

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setDocumentCategoryID(String documentCategoryID) {
        this.documentCategoryID = documentCategoryID;
    }

    public String getDocumentCategoryID() {
        return documentCategoryID;
    }

    public void setDocumentCategoryName(String documentCategoryName) {
        this.documentCategoryName = documentCategoryName;
    }

    public String getDocumentCategoryName() {
        return documentCategoryName;
    }

    /**
     * The boolean is printed quoted, as in isDefault = 'false', and the output is labelled
     * ContentItem.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "isDefault = '" + isDefault + '\'' +
                        ",documentCategoryID = '" + documentCategoryID + '\'' +
                        ",documentCategoryName = '" + documentCategoryName + '\'' +
                        "}";
    }
}
