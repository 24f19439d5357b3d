/*
 * Gson-mapped holder for the company code, mobile number and app key, built in one step through
 * its constructor; the setters can change any field afterwards.
 */
package bd.com.cslsoft.kormee.data.webapi.reqmodel;

import com.google.gson.annotations.SerializedName;

public class SendOtpRequest {
    @SerializedName("companyCode")
    private String companyCode;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("appKey")
    private String appKey;

    /**
     * Takes appKey first although it is declared last; all three parameters are Strings, so
     * swapped arguments still compile, e.g. new SendOtpRequest(code, key, phone) stores the code
     * in appKey.
     */
    public SendOtpRequest(String appKey, String companyCode, String mobileNumber){
        this.companyCode= companyCode;
        this.mobileNumber= mobileNumber;
        this.appKey = appKey;
    }

    public void setCompanyCode(String companyCode){
        this.companyCode = companyCode;
    }

    public String getCompanyCode(){
        return companyCode;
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

    @Override
    public String toString() {
        return
                "SendOtpRequest{" +
                        "companyCode = '" + companyCode + '\'' +
                        ",mobileNumber = '" + mobileNumber + '\'' +
                        ",appKey = '" + appKey + '\'' +
                        "}";
    }
}
