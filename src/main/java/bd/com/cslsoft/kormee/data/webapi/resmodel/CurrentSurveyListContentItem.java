/*
 * Holds one survey entry from a web API response, with each field filled by Gson from the JSON key
 * named in its SerializedName annotation. Every value, including the publish date and both URLs,
 * is kept as the raw string the server sent. Nothing here parses, checks or combines them. A key
 * missing from the JSON leaves its field null, and the setters let code build or adjust an entry
 * without going through JSON.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class CurrentSurveyListContentItem {

    @SerializedName("surveyCategory")
    private String surveyCategory;

    @SerializedName("surveyID")
    private String surveyID;

    @SerializedName("surveyDescription")
    private String surveyDescription;

    /**
     * The JSON key starts with a capital RTF, while the field uses rTF and the accessors use RTF.
     * Changing the annotation string would stop Gson from filling this field.
     */
    @SerializedName("RTFcontentUrl")
    private String rTFcontentUrl;

    @SerializedName("surveyImageUrl")
    private String surveyImageUrl;

    @SerializedName("publishDate")
    private String publishDate;

    public void setSurveyCategory(String surveyCategory) {
        this.surveyCategory = surveyCategory;
    }

    public String getSurveyCategory() {
        return surveyCategory;
    }

    public void setSurveyID(String surveyID) {
        this.surveyID = surveyID;
    }

    public String getSurveyID() {
        return surveyID;
    }

    public void setSurveyDescription(String surveyDescription) {
        this.surveyDescription = surveyDescription;
    }

    public String getSurveyDescription() {
        return surveyDescription;
    }

    public void setRTFcontentUrl(String rTFcontentUrl) {
        this.rTFcontentUrl = rTFcontentUrl;
    }

    public String getRTFcontentUrl() {
        return rTFcontentUrl;
    }

    public void setSurveyImageUrl(String surveyImageUrl) {
        this.surveyImageUrl = surveyImageUrl;
    }

    public String getSurveyImageUrl() {
        return surveyImageUrl;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    /**
     * Each value is printed in single quotes, so a missing one shows as 'null'. The label is
     * ContentItem, not the class name.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "surveyCategory = '" + surveyCategory + '\'' +
                        ",surveyID = '" + surveyID + '\'' +
                        ",surveyDescription = '" + surveyDescription + '\'' +
                        ",rTFcontentUrl = '" + rTFcontentUrl + '\'' +
                        ",surveyImageUrl = '" + surveyImageUrl + '\'' +
                        ",publishDate = '" + publishDate + '\'' +
                        "}";
    }
}
