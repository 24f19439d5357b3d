/*
 * Carries the body of an OTP request reply. Gson fills otpValue, userID and the error text from
 * the response JSON.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class SendOTPContent {

    @SerializedName("otpValue")
    private String otpValue;

    @SerializedName("userID")
    private String userID;

    @SerializedName("error")
    private String errorMessage;

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Prints only otpValue and userID, so errorMessage does not appear in this text.
     */
    @Override
    public String toString() {
        return
                "SendOTPContent{" +
                        "otpValue = '" + otpValue + '\'' +
                        ",userID = '" + userID + '\'' +
                        "}";
    }
}
