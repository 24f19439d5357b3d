/*
 * Pairs a document category's id with its display name as read by Gson. The id is kept as a
 * String, so comparisons are textual, e.g. "7" and "07" differ.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AdviceCategoryListContentItem {
    @SerializedName("documentCategoryId") private String documentCategoryId;

    @SerializedName("documentCategoryName") private String documentCategoryName;

    public void setDocumentCategoryId(String documentCategoryId){
        this.documentCategoryId = documentCategoryId;
    }

    public String getDocumentCategoryId(){
        return documentCategoryId;
    }

    public void setDocumentCategoryName(String documentCategoryName){
        this.documentCategoryName = documentCategoryName;
    }

    public String getDocumentCategoryName(){
        return documentCategoryName;
    }

    /**
     * Prints under the generic label ContentItem, which several other response types here also
     * use, so log lines need the field names to tell them apart.
     */
    @Override
    public String toString(){
        return
                "ContentItem{" +
                        "documentCategoryId = '" + documentCategoryId + '\'' +
                        ",documentCategoryName = '" + documentCategoryName + '\'' +
                        "}";
    }
}
