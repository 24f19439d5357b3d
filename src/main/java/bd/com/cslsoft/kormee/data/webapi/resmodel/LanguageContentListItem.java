/*
 * Holds one language option from the web API: its ID and name as strings, and an isDefault
 * boolean, all mapped by Gson through the SerializedName keys. A missing isDefault key leaves the
 * flag false, so an entry counts as non-default unless the server sends true.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class LanguageContentListItem {

    @SerializedName("isDefault")
    private boolean isDefault;

    @SerializedName("languageID")
    private String languageID;

    @SerializedName("languageName")
    private String languageName;

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setLanguageID(String languageID) {
        this.languageID = languageID;
    }

    public String getLanguageID() {
        return languageID;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * The boolean prints quoted, as in isDefault = 'true', next to the two string fields.
     */
    @Override
    public String toString() {
        return
                "LanguageContentListItem{" +
                        "isDefault = '" + isDefault + '\'' +
                        ",languageID = '" + languageID + '\'' +
                        ",languageName = '" + languageName + '\'' +
                        "}";
    }
}
