/*
 * Describes one document in a category listing, read by Gson from matching JSON keys: id, title,
 * description, category name, publish date, image link and content link. Its shape overlaps the
 * buyer compliance detail item. It adds documentID and documentTitle, and it carries
 * documentCategoryName where that item carries documentCategory. The two classes share no code, so
 * a change to one is not carried into the other.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AdviceListByCategoryIdContentItem {
    @SerializedName("documentDescription")
    private String documentDescription;

    /**
     * As in the compliance detail item, the JSON key contentUrl lands in rTFcontentUrl, and
     * toString prints it back under contentUrl.
     */
    @SerializedName("contentUrl")
    private String rTFcontentUrl;

    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("documentCategoryName")
    private String documentCategoryName;

    /**
     * Kept as a String; Gson's string reading also accepts a JSON number here and stores its text.
     */
    @SerializedName("documentID")
    private String documentID;

    @SerializedName("documentTitle")
    private String documentTitle;

    @SerializedName("documentImageUrl")
    private String documentImageUrl;

    public void setDocumentDescription(String documentDescription){
        this.documentDescription = documentDescription;
    }

    public String getDocumentDescription(){
        return documentDescription;
    }

    public void setRTFcontentUrl(String rTFcontentUrl){
        this.rTFcontentUrl = rTFcontentUrl;
    }

    public String getRTFcontentUrl(){
        return rTFcontentUrl;
    }

    public void setPublishDate(String publishDate){
        this.publishDate = publishDate;
    }

    public String getPublishDate(){
        return publishDate;
    }

    public void setDocumentCategoryName(String documentCategoryName){
        this.documentCategoryName = documentCategoryName;
    }

    public String getDocumentCategoryName(){
        return documentCategoryName;
    }

    public void setDocumentID(String documentID){
        this.documentID = documentID;
    }

    public String getDocumentID(){
        return documentID;
    }

    public void setDocumentTitle(String documentTitle){
        this.documentTitle = documentTitle;
    }

    public String getDocumentTitle(){
        return documentTitle;
    }

    public void setDocumentImageUrl(String documentImageUrl){
        this.documentImageUrl = documentImageUrl;
    }

    public String getDocumentImageUrl(){
        return documentImageUrl;
    }

    /**
     * Prints all seven fields under the label ContentItem, in declaration order.
     */
    @Override
    public String toString(){
        return
                "ContentItem{" +
                        "documentDescription = '" + documentDescription + '\'' +
                        ",contentUrl = '" + rTFcontentUrl + '\'' +
                        ",publishDate = '" + publishDate + '\'' +
                        ",documentCategoryName = '" + documentCategoryName + '\'' +
                        ",documentID = '" + documentID + '\'' +
                        ",documentTitle = '" + documentTitle + '\'' +
                        ",documentImageUrl = '" + documentImageUrl + '\'' +
                        "}";
    }
}
