/*
 * One day's attendance row, read by Gson: the date, a status with short name and colour, in and
 * out times, and hours and overtime worked. It also implements Serializable, so a row can go
 * through Java serialization; every field is a String or an int, which that mechanism handles.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceMonthlyContentDetailDataItem implements Serializable {
    @SerializedName("date")
    private String date;

    @SerializedName("attendanceStatus")
    private String attendanceStatus;

    @SerializedName("attendanceStatusShortNames")
    private String attendanceStatusShortNames;

    @SerializedName("attendanceStatusColorCode")
    private String attendanceStatusColorCode;

    /**
     * In and out times stay as the strings sent; no parsing or ordering check happens here.
     */
    @SerializedName("inTime")
    private String inTime;

    @SerializedName("outTime")
    private String outTime;

    /**
     * Declared int, unlike hoursWorked in AttendanceTodayContentItem, which is a double. Gson's
     * int reading rejects a JSON value such as 7.5, and a missing key leaves 0.
     */
    @SerializedName("hoursWorked")
    private int hoursWorked;

    /**
     * Same int type, and the same default of 0, as hoursWorked.
     */
    @SerializedName("overtimeWorked")
    private int overtimeWorked;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setOvertimeWorked(int overtimeWorked) {
        this.overtimeWorked = overtimeWorked;
    }

    public int getOvertimeWorked() {
        return overtimeWorked;
    }

    public String getAttendanceStatusShortNames() {
        return attendanceStatusShortNames;
    }

    public void setAttendanceStatusShortNames(String attendanceStatusShortNames) {
        this.attendanceStatusShortNames = attendanceStatusShortNames;
    }

    public void setAttendanceStatusColorCode(String attendanceStatusColorCode) {
        this.attendanceStatusColorCode = attendanceStatusColorCode;
    }

    public String getAttendanceStatusColorCode() {
        return attendanceStatusColorCode;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setHoursWorked(int hoursWorked) {
        this.hoursWorked = hoursWorked;
    }

    public int getHoursWorked() {
        return hoursWorked;
    }

    /**
     * Unlike the sibling items, it prints the two counts unquoted, e.g. hoursWorked=8, and writes
     * name='value' with no spaces around the equals sign.
     */
    @Override
    public String toString() {
        return "AttendanceMonthlyContentDetailDataItem{" +
                "date='" + date + '\'' +
                ", attendanceStatus='" + attendanceStatus + '\'' +
                ", attendanceStatusShortNames='" + attendanceStatusShortNames + '\'' +
                ", attendanceStatusColorCode='" + attendanceStatusColorCode + '\'' +
                ", inTime='" + inTime + '\'' +
                ", outTime='" + outTime + '\'' +
                ", hoursWorked=" + hoursWorked +
                ", overtimeWorked=" + overtimeWorked +
                '}';
    }
}
