/*
 * Per-status entry within one month of the yearly view: the status name, its day count and a
 * colour code, all Strings as Gson reads them.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AttendanceYearlyContentMonthDataItem {

    @SerializedName("statusName")
    private String statusName;

    /**
     * The day count is text, not a number, so "3" must be parsed before summing; an absent key
     * leaves null, which parsing would reject.
     */
    @SerializedName("statusDays")
    private String statusDays;

    @SerializedName("statusColorCode")
    private String statusColorCode;

    public void setStatusName(String statusName){
        this.statusName = statusName;
    }

    public String getStatusName(){
        return statusName;
    }

    public void setStatusDays(String statusDays){
        this.statusDays = statusDays;
    }

    public String getStatusDays(){
        return statusDays;
    }

    public void setStatusColorCode(String statusColorCode){
        this.statusColorCode = statusColorCode;
    }

    public String getStatusColorCode(){
        return statusColorCode;
    }

    /**
     * Quotes each field, e.g. statusDays = '3'.
     */
    @Override
    public String toString(){
        return
                "AttendanceYearlyContentMonthDataItem{" +
                        "statusName = '" + statusName + '\'' +
                        ",statusDays = '" + statusDays + '\'' +
                        ",statusColorCode = '" + statusColorCode + '\'' +
                        "}";
    }
}
