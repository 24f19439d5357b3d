/*
 * One slice of a monthly attendance summary, read by Gson: a status name, its share as a number
 * and a colour code string.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AttendanceMonthlyContentChartDataItem {
    @SerializedName("statusName")
    private String statusName;

    /**
     * A double, so JSON such as 12.5 keeps its fraction; a missing key gives 0.0, and nothing here
     * holds the value between 0 and 100.
     */
    @SerializedName("statusPercentage")
    private double statusPercentage;

    @SerializedName("statusColorCode")
    private String statusColorCode;

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusPercentage(double statusPercentage) {
        this.statusPercentage = statusPercentage;
    }

    public double getStatusPercentage() {
        return statusPercentage;
    }

    public void setStatusColorCode(String statusColorCode) {
        this.statusColorCode = statusColorCode;
    }

    public String getStatusColorCode() {
        return statusColorCode;
    }

    /**
     * Wraps the number in quotes too, e.g. statusPercentage = '12.5'.
     */
    @Override
    public String toString() {
        return "AttendanceMonthlyContentChartDataItem{" +
                "statusName = '" + statusName + '\'' +
                ",statusPercentage = '" + statusPercentage + '\'' +
                ",statusColorCode = '" + statusColorCode + '\'' +
                "}";
    }
}
