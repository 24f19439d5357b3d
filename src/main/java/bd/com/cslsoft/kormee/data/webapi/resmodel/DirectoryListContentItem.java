/*
 * Holds one directory entry as Gson fills it from the reply's content list. It has no setters, so
 * every value is what the JSON held, or null for a missing key.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One staff member of the directory. All values are strings; imageURL is the photo address.
 */
public class DirectoryListContentItem {

    /**
     * A string, so the ID is passed on exactly as received, with no number parsing or range limit.
     */
    @SerializedName("userID")
    private String userID;

    @SerializedName("userName")
    private String userName;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    /**
     * Kept as text, so leading zeros or a plus sign in the number survive.
     */
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("imageURL")
    private String imageURL;

    public String getUserID() {
        return userID;
    }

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
     * Prints all six fields in single quotes, and a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return
                "DirectoryListContentItem{" +
                        "userID = '" + userID + '\'' +
                        ",userName = '" + userName + '\'' +
                        ",designation = '" + designation + '\'' +
                        ",department = '" + department + '\'' +
                        ",mobileNumber = '" + mobileNumber + '\'' +
                        ",imageURL = '" + imageURL + '\'' +
                        "}";
    }
}
