/*
 * Wraps a month of attendance in two independent lists filled by Gson: chartData with per-status
 * summary items and detailData with per-day rows. Nothing in the class ties the lengths or
 * contents of the two lists together.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceMonthlyContent {
    @SerializedName("chartData")
    private List<AttendanceMonthlyContentChartDataItem> chartData;

    @SerializedName("detailData")
    private List<AttendanceMonthlyContentDetailDataItem> detailData;

    public void setChartData(List<AttendanceMonthlyContentChartDataItem> chartData) {
        this.chartData = chartData;
    }

    public List<AttendanceMonthlyContentChartDataItem> getChartData() {
        return chartData;
    }

    public void setDetailData(List<AttendanceMonthlyContentDetailDataItem> detailData) {
        this.detailData = detailData;
    }

    public List<AttendanceMonthlyContentDetailDataItem> getDetailData() {
        return detailData;
    }

    /**
     * Each list prints through its elements' toString, or as null when the JSON lacked that key.
     */
    @Override
    public String toString() {
        return
                "AttendanceMonthlyContent{" +
                        "chartData = '" + chartData + '\'' +
                        ",detailData = '" + detailData + '\'' +
                        "}";
    }
}
