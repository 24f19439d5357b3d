/*
 * Gson fills four text fields from the matching keys of a profile's contact object, and the
 * getters hand them back unchanged.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The contact part of a member's profile ("contactInfo" in ProfileInfoContent): mobile, e-mail,
 * address and telephone.
 */
public class ProfileContactInfo {

    /**
     * Each field is a String; a key the server omits or sends as null leaves its field null, so
     * callers check before display.
     */
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("address")
    private String address;

    @SerializedName("telephone")
    private String telephone;

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Prints every field, null ones as the word null, e.g. mobile = 'null'.
     */
    @Override
    public String toString() {
        return
                "ProfileContactInfo{" +
                        "mobile = '" + mobile + '\'' +
                        ",email = '" + email + '\'' +
                        ",address = '" + address + '\'' +
                        ",telephone = '" + telephone + '\'' +
                        "}";
    }
}
