/*
 * Holds one search hit as Gson fills it from the reply's content list. It has only getters, so its
 * values are fixed by the parsed JSON.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One staff member found by an advance search. All values are strings; imageURL is the photo
 * address.
 */
public class AdvanceSearchContentItem {

    @SerializedName("userName")
    private String userName;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    /**
     * As a string, the number keeps any leading zeros or plus sign the server sends.
     */
    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Null when the key is absent, so callers loading the photo must handle a missing address.
     */
    @SerializedName("imageURL")
    private String imageURL;

    public String getUserName() {
        return userName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getImageURL() {
        return imageURL;
    }

    /**
     * Prints every field in single quotes, and a missing value shows as 'null'.
     */
    @Override
    public String toString() {
        return
                "AdvanceSearchContentItem{" +
                        "userName = '" + userName + '\'' +
                        ",designation = '" + designation + '\'' +
                        ",department = '" + department + '\'' +
                        ",mobileNumber = '" + mobileNumber + '\'' +
                        ",imageURL = '" + imageURL + '\'' +
                        "}";
    }
}
