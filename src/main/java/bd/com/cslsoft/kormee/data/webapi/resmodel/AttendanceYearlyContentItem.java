/*
 * One month of a yearly attendance view, as Gson reads it: the month's name, its working-day count
 * and a list of per-status day counts.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceYearlyContentItem {
    /**
     * Gson fills this from the JSON key monthData; the long name is Java-only, and toString prints
     * it under that long name rather than monthData.
     */
    @SerializedName("monthData")
    private List<AttendanceYearlyContentMonthDataItem> attendanceYearlyContentMonthData;

    @SerializedName("monthName")
    private String monthName;

    /**
     * A String even though it holds a count, so arithmetic needs parsing first, e.g.
     * Integer.parseInt("22").
     */
    @SerializedName("workingDaysInMonth")
    private String workingDaysInMonth;

    public void setAttendanceYearlyContentMonthData(List<AttendanceYearlyContentMonthDataItem> attendanceYearlyContentMonthData) {
        this.attendanceYearlyContentMonthData = attendanceYearlyContentMonthData;
    }

    public List<AttendanceYearlyContentMonthDataItem> getAttendanceYearlyContentMonthData() {
        return attendanceYearlyContentMonthData;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setWorkingDaysInMonth(String workingDaysInMonth) {
        this.workingDaysInMonth = workingDaysInMonth;
    }

    public String getWorkingDaysInMonth() {
        return workingDaysInMonth;
    }

    @Override
    public String toString() {
        return
                "AttendanceYearlyContentItem{" +
                        "attendanceYearlyContentMonthData = '" + attendanceYearlyContentMonthData + '\'' +
                        ",monthName = '" + monthName + '\'' +
                        ",workingDaysInMonth = '" + workingDaysInMonth + '\'' +
                        "}";
    }
}
