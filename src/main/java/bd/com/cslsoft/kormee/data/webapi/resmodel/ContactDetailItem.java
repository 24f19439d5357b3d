/*
 * Holds one contact entry with a title, a value and a type, all text filled by Gson.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Uses Java serialization; with no serialVersionUID declared, the JVM derives one from the class
 * shape. Adding or renaming fields therefore makes copies serialized earlier fail to load.
 */
public class ContactDetailItem implements Serializable{

    @SerializedName("contactTitle")
    private String contactTitle;

    @SerializedName("contactValue")
    private String contactValue;

    @SerializedName("contactType")
    private String contactType;

    public void setContactTitle(String contactTitle) {
        this.contactTitle = contactTitle;
    }

    public String getContactTitle() {
        return contactTitle;
    }

    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }

    public String getContactValue() {
        return contactValue;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactType() {
        return contactType;
    }

    /**
     * Quotes every field and labels each by its field name, which here equals its JSON key.
     */
    @Override
    public String toString(){
        return "ContactDetailItem{" + 
                "contactTitle = '" + contactTitle + '\'' + 
                ",contactValue = '" + contactValue + '\'' + 
                ",contactType = '" + contactType + '\'' + 
                "}";
    }
}
