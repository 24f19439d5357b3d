/*
 * Describes one document listed under a category by the web API, with Gson mapping each JSON key
 * in a SerializedName annotation to a field. Date, type, URL, ID, title and description all stay
 * raw strings. The date is not parsed, the type is not matched against any set of values and the
 * URL is not checked, so callers must handle those formats themselves.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class DocumentListByCategoryContentItem {

    @SerializedName("documentDate")
    private String documentDate;

    @SerializedName("documentDescription")
    private String documentDescription;

    @SerializedName("documentType")
    private String documentType;

    /**
     * Stored as given; the class does not build it or resolve it against any base address.
     */
    @SerializedName("documentUrl")
    private String documentUrl;


    @SerializedName("documentID")
    private String documentID;

    @SerializedName("documentTitle")
    private String documentTitle;

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getDocumentUrl() {
        return documentUrl;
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

    /**
     * The six fields appear in declaration order, each quoted, with 'null' shown wherever the JSON
     * lacked the key.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "documentDate = '" + documentDate + '\'' +
                        ",documentDescription = '" + documentDescription + '\'' +
                        ",documentType = '" + documentType + '\'' +
                        ",documentUrl = '" + documentUrl + '\'' +
                        ",documentID = '" + documentID + '\'' +
                        ",documentTitle = '" + documentTitle + '\'' +
                        "}";
    }
}
