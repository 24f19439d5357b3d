/*
 * Carries one past survey entry read from a JSON response by Gson, which fills the private fields
 * directly from the keys named in each @SerializedName rather than calling the setters. Every
 * field is a String, so percentages, dates and URLs arrive as raw text, and any parsing or number
 * handling is left to the caller. A key missing from the JSON leaves its field null.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class PastSurveyListContentItem {

    public void setSurveyCategory(String surveyCategory) {
        this.surveyCategory = surveyCategory;
    }

    public String getSurveyCategory() {
        return surveyCategory;
    }

    public void setYesPercentage(String yesPercentage) {
        this.yesPercentage = yesPercentage;
    }

    public String getYesPercentage() {
        return yesPercentage;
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

    public void setNoPercentage(String noPercentage) {
        this.noPercentage = noPercentage;
    }

    public String getNoPercentage() {
        return noPercentage;
    }

    public void setRTFcontentUrl(String RTFcontentUrl) {
        this.RTFcontentUrl = RTFcontentUrl;
    }

    public String getRTFcontentUrl() {
        return RTFcontentUrl;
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

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public String getClosingDate() {
        return closingDate;
    }

    /**
     * Gson matches this key exactly, case included; the Java field can be renamed freely as long
     * as this annotation string stays the same.
     */
    @SerializedName("surveyCategory")
    private String surveyCategory;

    /**
     * Held as text: Gson reads a JSON number such as 62.5 into this String as "62.5", so it must
     * be parsed before any arithmetic with noPercentage.
     */
    @SerializedName("yesPercentage")
    private String yesPercentage;

    @SerializedName("surveyID")
    private String surveyID;

    @SerializedName("surveyDescription")
    private String surveyDescription;

    @SerializedName("noPercentage")
    private String noPercentage;

    /**
     * The key starts with a capital RTF, unlike the other camelCase keys; a JSON key spelled
     * rTFcontentUrl would not match, and the field would stay null.
     */
    @SerializedName("RTFcontentUrl")
    private String RTFcontentUrl;

    @SerializedName("surveyImageUrl")
    private String surveyImageUrl;

    /**
     * Kept as the server's text with no date parsing, as is closingDate, so comparing or
     * formatting these needs the caller to parse them first.
     */
    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("closingDate")
    private String closingDate;

    /**
     * Prints the label ContentItem and the key name rTFcontentUrl with a lowercase r, so log
     * searches must use those names; null fields print as null.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "surveyCategory = '" + surveyCategory + '\'' +
                        ",yesPercentage = '" + yesPercentage + '\'' +
                        ",surveyID = '" + surveyID + '\'' +
                        ",surveyDescription = '" + surveyDescription + '\'' +
                        ",noPercentage = '" + noPercentage + '\'' +
                        ",rTFcontentUrl = '" + RTFcontentUrl + '\'' +
                        ",surveyImageUrl = '" + surveyImageUrl + '\'' +
                        ",publishDate = '" + publishDate + '\'' +
                        ",closingDate = '" + closingDate + '\'' +
                        "}";
    }
}
