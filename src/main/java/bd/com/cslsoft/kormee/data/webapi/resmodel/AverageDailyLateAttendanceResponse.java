package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a department's average daily late attendance, last month against this month.
 * content stays null when its key is absent.
 */
public class AverageDailyLateAttendanceResponse {

    @SerializedName("content")
    private AverageDailyLateAttendanceContent content;

    @SerializedName("status")
    private boolean status;

    public AverageDailyLateAttendanceContent getContent() {
        return content;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "AverageDailyLateAttendanceResponse{" +
                        "content = '" + content + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
