/*
 * Holds five on/off flags, one per profile section: Attendance, Financial, Leave, Info and
 * History, read by Gson from capitalised JSON keys. Each is a primitive boolean, so any key absent
 * from the response leaves its section false. The getters use the isX form and the setters take
 * lower-case parameters, while the fields keep the capitalised names of the JSON.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class ProfileMenuPermission {
    @SerializedName("Attendance")
    private boolean Attendance;

    @SerializedName("Financial")
    private boolean Financial;

    @SerializedName("Leave")
    private boolean Leave;

    @SerializedName("Info")
    private boolean Info;

    @SerializedName("History")
    private boolean History;

    public boolean isAttendance() {
        return Attendance;
    }

    public void setAttendance(boolean attendance) {
        this.Attendance = attendance;
    }

    public boolean isFinancial() {
        return Financial;
    }

    public void setFinancial(boolean financial) {
        this.Financial = financial;
    }

    public boolean isLeave() {
        return Leave;
    }

    public void setLeave(boolean leave) {
        this.Leave = leave;
    }

    public boolean isInfo() {
        return Info;
    }

    public void setInfo(boolean info) {
        this.Info = info;
    }

    public boolean isHistory() {
        return History;
    }

    public void setHistory(boolean history) {
        this.History = history;
    }
}
