/*
 * Holds one compliance document listed for a buyer in seven text fields that Gson fills: id,
 * title, description, category, publish date, image URL and content URL. No field is checked or
 * converted. A missing key leaves its field null, and the date and category stay as raw server
 * text for callers to interpret.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class BuyerComplianceListByBuyerContentItem {

    @SerializedName("documentDescription")
    private String documentDescription;

    /**
     * The JSON key starts with a capital R, "RTFcontentUrl"; Gson matches keys by exact case, so a
     * server key of "contentUrl" or "rtfContentUrl" would leave this null.
     */
    @SerializedName("RTFcontentUrl")
    private String rTFcontentUrl;

    /**
     * Text, not a date type; ordering documents by this value compares strings unless a caller
     * parses it first.
     */
    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("documentCategory")
    private String documentCategory;

    @SerializedName("documentID")
    private String documentID;

    @SerializedName("documentTitle")
    private String documentTitle;

    @SerializedName("documentImageUrl")
    private String documentImageUrl;

    public void setDocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public void setRTFcontentUrl(String rTFcontentUrl) {
        this.rTFcontentUrl = rTFcontentUrl;
    }

    public String getRTFcontentUrl() {
        return rTFcontentUrl;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setDocumentCategory(String documentCategory) {
        this.documentCategory = documentCategory;
    }

    public String getDocumentCategory() {
        return documentCategory;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentImageUrl(String documentImageUrl) {
        this.documentImageUrl = documentImageUrl;
    }

    public String getDocumentImageUrl() {
        return documentImageUrl;
    }

    /**
     * Labels the URL with the field name rTFcontentUrl rather than its JSON key, so the log text
     * differs from the payload key.
     */
    @Override
    public String toString(){
        return "ContentItem{" + 
                "documentDescription = '" + documentDescription + '\'' + 
                ",rTFcontentUrl = '" + rTFcontentUrl + '\'' + 
                ",publishDate = '" + publishDate + '\'' + 
                ",documentCategory = '" + documentCategory + '\'' + 
                ",documentID = '" + documentID + '\'' + 
                ",documentTitle = '" + documentTitle + '\'' + 
                ",documentImageUrl = '" + documentImageUrl + '\'' + 
                "}";
    }
}
