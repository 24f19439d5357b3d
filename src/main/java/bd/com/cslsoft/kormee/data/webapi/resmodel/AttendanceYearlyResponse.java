/*
 * Holds one decoded yearly-attendance reply that Gson fills from JSON keys: a numeric code, a
 * success flag, a list of yearly items, an optional error object and action text. Two keys differ
 * from the field names, "status" and "content", so the annotations must match the server, not the
 * field names.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceYearlyResponse {

    @SerializedName("code")
    private int code;

    /**
     * Bound to the JSON key "status"; a reply without that key leaves this false, so isSuccess
     * returns false.
     */
    @SerializedName("status")
    private boolean success;

    /**
     * Stays null when the reply has no "content" key, so callers check it before iterating.
     */
    @SerializedName("content")
    private List<AttendanceYearlyContentItem> attendanceYearlyContent;

    @SerializedName("errorContent")
    private ErrorContent errorContent;

    @SerializedName("action")
    private String action;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAttendanceYearlyContent(List<AttendanceYearlyContentItem> attendanceYearlyContent) {
        this.attendanceYearlyContent = attendanceYearlyContent;
    }

    public List<AttendanceYearlyContentItem> getAttendanceYearlyContent() {
        return attendanceYearlyContent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }


    public ErrorContent getErrorContent() {
        return errorContent;
    }

    public void setErrorContent(ErrorContent errorContent) {
        this.errorContent = errorContent;
    }

    /**
     * Prints every field; the list prints through each item's own toString, and only action is
     * wrapped in quotes.
     */
    @Override
    public String toString(){
        return "AttendanceYearlyResponse{"+
                "code=" + code +
                ", success=" + success +
                ", attendanceYearlyContent=" + attendanceYearlyContent +
                ", errorContent=" + errorContent +
                ", action='" + action + '\'' +
                "}";
    }
}
