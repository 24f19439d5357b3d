package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The session a successful login hands back: the company's API address, the user's identity and
 * the token sent as Authorization on every later call. All values are strings.
 */
public class LoginContent {

    @SerializedName("baseUrl")
    private String baseUrl;

    @SerializedName("userID")
    private String userID;

    @SerializedName("userType")
    private String userType;

    @SerializedName("userImageURL")
    private String userImageURL;

    @SerializedName("userFullName")
    private String userFullName;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    @SerializedName("token")
    private String token;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserImageURL() {
        return userImageURL;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token is left out of this output, which goes to the log.
     */
    @Override
    public String toString() {
        return
                "LoginContent{" +
                        "baseUrl = '" + baseUrl + '\'' +
                        ",userID = '" + userID + '\'' +
                        ",userType = '" + userType + '\'' +
                        ",userImageURL = '" + userImageURL + '\'' +
                        ",userFullName = '" + userFullName + '\'' +
                        ",designation = '" + designation + '\'' +
                        ",department = '" + department + '\'' +
                        "}";
    }
}
