/*
 * Holds the six string values of a login call as a Gson-mapped object. Each field's
 * @SerializedName fixes its JSON key, so renaming a field leaves the JSON unchanged, while editing
 * an annotation changes the key. With no constructor, every field starts null and is filled one at
 * a time through the setters.
 */
package bd.com.cslsoft.kormee.data.webapi.reqmodel;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("otpValue")
    private String otpValue;

    @SerializedName("userID")
    private String userID;

    @SerializedName("deviceID")
    private String deviceID;

    public void setDeviceType(String deviceType){
        this.deviceType = deviceType;
    }

    public String getDeviceType(){
        return deviceType;
    }

    public void setMobileNumber(String mobileNumber){
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber(){
        return mobileNumber;
    }

    public void setAppKey(String appKey){
        this.appKey = appKey;
    }

    public String getAppKey(){
        return appKey;
    }

    public void setOtpValue(String otpValue){
        this.otpValue = otpValue;
    }

    public String getOtpValue(){
        return otpValue;
    }

    public void setUserID(String userID){
        this.userID = userID;
    }

    public String getUserID(){
        return userID;
    }

    public void setDeviceID(String deviceID){
        this.deviceID = deviceID;
    }

    public String getDeviceID(){
        return deviceID;
    }

    /**
     * Prints all six fields in declaration order, each wrapped in single quotes, so an unset field
     * shows as 'null'; otpValue and appKey appear in full in this text.
     */
    @Override
    public String toString(){
        return
                "LoginRequest{" +
                        "deviceType = '" + deviceType + '\'' +
                        ",mobileNumber = '" + mobileNumber + '\'' +
                        ",appKey = '" + appKey + '\'' +
                        ",otpValue = '" + otpValue + '\'' +
                        ",userID = '" + userID + '\'' +
                        ",deviceID = '" + deviceID + '\'' +
                        "}";
    }
}
