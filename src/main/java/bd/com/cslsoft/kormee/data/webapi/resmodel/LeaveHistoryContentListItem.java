/*
 * Describes one leave application from the web API's leave history, with Gson filling each of its
 * eleven string fields from the key in its SerializedName annotation. Start and end are each split
 * into a separate date and time, and applied date, status, type and colour code sit alongside
 * them, all as raw text. Nothing here parses, validates or combines them, so any date arithmetic
 * or colour conversion is left to the caller. Missing keys leave nulls.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class LeaveHistoryContentListItem {

    @SerializedName("leaveType")
    private String leaveType;

    /**
     * Paired with leaveEndTime further down. They are separate keys, so an entry can carry an end
     * date with no end time, or the reverse.
     */
    @SerializedName("leaveEndDate")
    private String leaveEndDate;

    /**
     * The applicant remark and the supervisor comment are independent fields, and either can be
     * null when the server leaves it out.
     */
    @SerializedName("applicantRemark")
    private String applicantRemark;

    @SerializedName("leaveStartTime")
    private String leaveStartTime;

    @SerializedName("supervisorComment")
    private String supervisorComment;

    @SerializedName("leaveID")
    private String leaveID;

    /**
     * Held as text exactly as sent. The class does not convert it to a colour value, so its format
     * is whatever the server supplies.
     */
    @SerializedName("leaveColorCode")
    private String leaveColorCode;

    @SerializedName("leaveStatus")
    private String leaveStatus;

    @SerializedName("leaveAppliedDate")
    private String leaveAppliedDate;

    /**
     * Paired with leaveStartTime above. Combining the two into one moment is up to the caller,
     * since no method here joins them.
     */
    @SerializedName("leaveStartDate")
    private String leaveStartDate;

    @SerializedName("leaveEndTime")
    private String leaveEndTime;

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveEndDate(String leaveEndDate) {
        this.leaveEndDate = leaveEndDate;
    }

    public String getLeaveEndDate() {
        return leaveEndDate;
    }

    public void setApplicantRemark(String applicantRemark) {
        this.applicantRemark = applicantRemark;
    }

    public String getApplicantRemark() {
        return applicantRemark;
    }

    public void setLeaveStartTime(String leaveStartTime) {
        this.leaveStartTime = leaveStartTime;
    }

    public String getLeaveStartTime() {
        return leaveStartTime;
    }

    public void setSupervisorComment(String supervisorComment) {
        this.supervisorComment = supervisorComment;
    }

    public String getSupervisorComment() {
        return supervisorComment;
    }

    public void setLeaveID(String leaveID) {
        this.leaveID = leaveID;
    }

    public String getLeaveID() {
        return leaveID;
    }

    public void setLeaveColorCode(String leaveColorCode) {
        this.leaveColorCode = leaveColorCode;
    }

    public String getLeaveColorCode() {
        return leaveColorCode;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveAppliedDate(String leaveAppliedDate) {
        this.leaveAppliedDate = leaveAppliedDate;
    }

    public String getLeaveAppliedDate() {
        return leaveAppliedDate;
    }

    public void setLeaveStartDate(String leaveStartDate) {
        this.leaveStartDate = leaveStartDate;
    }

    public String getLeaveStartDate() {
        return leaveStartDate;
    }

    public void setLeaveEndTime(String leaveEndTime) {
        this.leaveEndTime = leaveEndTime;
    }

    public String getLeaveEndTime() {
        return leaveEndTime;
    }

    /**
     * Prints fields in declaration order, which mixes dates and times instead of grouping start
     * before end. Each value is quoted, with missing ones shown as 'null'.
     */
    @Override
    public String toString() {
        return
                "LeaveHistoryContentListItem{" +
                        "leaveType = '" + leaveType + '\'' +
                        ",leaveEndDate = '" + leaveEndDate + '\'' +
                        ",applicantRemark = '" + applicantRemark + '\'' +
                        ",leaveStartTime = '" + leaveStartTime + '\'' +
                        ",supervisorComment = '" + supervisorComment + '\'' +
                        ",leaveID = '" + leaveID + '\'' +
                        ",leaveColorCode = '" + leaveColorCode + '\'' +
                        ",leaveStatus = '" + leaveStatus + '\'' +
                        ",leaveAppliedDate = '" + leaveAppliedDate + '\'' +
                        ",leaveStartDate = '" + leaveStartDate + '\'' +
                        ",leaveEndTime = '" + leaveEndTime + '\'' +
                        "}";
    }
}
