/*
 * Holds one bulletin entry from a list reply in seven text fields that Gson fills: id, date,
 * title, description, type, an image URL and a body-content URL. Nothing is parsed here; dates and
 * types stay as the server's strings, so sorting or filtering by them works on text unless callers
 * convert the values.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class BulletinListContentItem {

    @SerializedName("bulletinDate")
    private String bulletinDate;

    /**
     * Read from the JSON key "contentUrl", although the field and its accessors say rTFcontentUrl.
     * Renaming the field leaves decoding unchanged as long as the annotation keeps the key.
     */
    @SerializedName("contentUrl")
    private String rTFcontentUrl;

    @SerializedName("bulletinImageUrl")
    private String bulletinImageUrl;

    @SerializedName("bulletinTitle")
    private String bulletinTitle;

    @SerializedName("bulletinID")
    private String bulletinID;

    @SerializedName("bulletinDescription")
    private String bulletinDescription;

    @SerializedName("bulletinType")
    private String bulletinType;

    public void setBulletinID(String bulletinID) {
        this.bulletinID = bulletinID;
    }

    public String getBulletinID() {
        return bulletinID;
    }

    public void setBulletinDate(String bulletinDate) {
        this.bulletinDate = bulletinDate;
    }

    public String getBulletinDate() {
        return bulletinDate;
    }

    public void setRTFcontentUrl(String rTFcontentUrl) {
        this.rTFcontentUrl = rTFcontentUrl;
    }

    public String getRTFcontentUrl() {
        return rTFcontentUrl;
    }

    public void setBulletinImageUrl(String bulletinImageUrl) {
        this.bulletinImageUrl = bulletinImageUrl;
    }

    public String getBulletinImageUrl() {
        return bulletinImageUrl;
    }

    public void setBulletinTitle(String bulletinTitle) {
        this.bulletinTitle = bulletinTitle;
    }

    public String getBulletinTitle() {
        return bulletinTitle;
    }

    public void setBulletinDescription(String bulletinDescription) {
        this.bulletinDescription = bulletinDescription;
    }

    public String getBulletinDescription() {
        return bulletinDescription;
    }

    public void setBulletinType(String bulletinType) {
        this.bulletinType = bulletinType;
    }

    public String getBulletinType() {
        return bulletinType;
    }

    /**
     * Prints the content URL under its JSON key name "contentUrl", not the field name, so log
     * output matches the payload.
     */
    @Override
    public String toString(){
        return "ContentItem{" + 
                "bulletinID = '" + bulletinID + '\'' + 
                ",bulletinDate = '" + bulletinDate + '\'' + 
                ",contentUrl = '" + rTFcontentUrl + '\'' + 
                ",bulletinImageUrl = '" + bulletinImageUrl + '\'' + 
                ",bulletinTitle = '" + bulletinTitle + '\'' +
                ",bulletinDescription = '" + bulletinDescription + '\'' +
                ",bulletinType = '" + bulletinType + '\'' +
                "}";
    }
}
