/*
 * Top-level reply for a monthly attendance request, as Gson reads it: a numeric code, an action
 * string, a success flag, and the month's content or an error content object. The class does not
 * enforce which of content and errorContent is present, and each is null when its key is absent.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AttendanceMonthlyResponse {
    @SerializedName("code")
    private int code;

    /**
     * Gson fills this from the JSON key content; the longer name exists only on the Java side.
     */
    @SerializedName("content")
    private AttendanceMonthlyContent attendanceMonthlyContent;

    @SerializedName("errorContent")
    private ErrorContent errorContent;

    /**
     * The JSON key is status, but the field and accessors use success; a missing key reads as
     * false.
     */
    @SerializedName("status")
    private boolean success;

    @SerializedName("action")
    private String action;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setAttendanceMonthlyContent(AttendanceMonthlyContent attendanceMonthlyContent) {
        this.attendanceMonthlyContent = attendanceMonthlyContent;
    }

    public AttendanceMonthlyContent getAttendanceMonthlyContent() {
        return attendanceMonthlyContent;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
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

    @Override
    public String toString() {
        return "AttendanceMonthlyResponse{" +
                "code=" + code +
                ", attendanceMonthlyContent=" + attendanceMonthlyContent +
                ", errorContent=" + errorContent +
                ", success=" + success +
                ", action='" + action + '\'' +
                '}';
    }
}
