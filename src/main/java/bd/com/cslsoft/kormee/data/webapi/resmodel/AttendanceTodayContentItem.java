/*
 * Today's attendance entry, exposed through getters only: date, in and out times, status, colour
 * and hours worked.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AttendanceTodayContentItem {
    @SerializedName("date")
    private String date;

    @SerializedName("inTime")
    private String inTime;

    @SerializedName("attendanceStatusColorCode")
    private String attendanceStatusColorCode;

    @SerializedName("attendanceStatus")
    private String attendanceStatus;

    @SerializedName("outTime")
    private String outTime;

    /**
     * A double here, so fractional hours such as 7.5 are kept; a missing key gives 0.0.
     */
    @SerializedName("hoursWorked")
    private double hoursWorked;

    /**
     * There are no setters, so Gson writes these fields directly and the rest of the code can only
     * read them.
     */
    public String getDate() {
        return date;
    }

    public String getInTime() {
        return inTime;
    }

    public String getAttendanceStatusColorCode() {
        return attendanceStatusColorCode;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getOutTime() {
        return outTime;
    }

    public double getHoursWorked() {
        return hoursWorked;
    }
}
