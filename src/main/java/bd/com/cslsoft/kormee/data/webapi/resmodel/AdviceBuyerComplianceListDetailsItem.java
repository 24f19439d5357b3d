/*
 * Carries one document entry of a buyer's compliance list: description, category, publish date and
 * two links, all kept as the raw JSON strings with no parsing or checking.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AdviceBuyerComplianceListDetailsItem {
    @SerializedName("documentDescription")
    private String documentDescription;

    /**
     * The field name differs from its JSON key: Gson fills rTFcontentUrl from contentUrl, the
     * accessors are get/setRTFcontentUrl, and toString prints it under contentUrl, so a search for
     * one spelling misses the others.
     */
    @SerializedName("contentUrl")
    private String rTFcontentUrl;

    /**
     * Held as text, so any date parsing is left to the caller; a missing key leaves null.
     */
    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("documentCategory")
    private String documentCategory;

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

    public void setDocumentCategory(String documentCategory){
        this.documentCategory = documentCategory;
    }

    public String getDocumentCategory(){
        return documentCategory;
    }

    public void setDocumentImageUrl(String documentImageUrl){
        this.documentImageUrl = documentImageUrl;
    }

    public String getDocumentImageUrl(){
        return documentImageUrl;
    }

    /**
     * Labels itself DetailsItem, which is how each entry appears inside the parent's details
     * output.
     */
    @Override
    public String toString(){
        return
                "DetailsItem{" +
                        "documentDescription = '" + documentDescription + '\'' +
                        ",contentUrl = '" + rTFcontentUrl + '\'' +
                        ",publishDate = '" + publishDate + '\'' +
                        ",documentCategory = '" + documentCategory + '\'' +
                        ",documentImageUrl = '" + documentImageUrl + '\'' +
                        "}";
    }
}
