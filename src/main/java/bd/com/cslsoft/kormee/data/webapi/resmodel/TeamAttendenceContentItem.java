/*
 * One team member's attendance row decoded by Gson. It holds the member's identity and contact
 * details, department and designation, the day's in and out times and status, the present, late
 * and absent percentages, and a leave balance. All fourteen fields are Strings taken as sent, so
 * numbers and times must be parsed by any code that computes with them. The getters and setters
 * only pass values through, and toString lists every field.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class TeamAttendenceContentItem {
    @SerializedName("userImageUrl")
    private String userImageURL;

    /**
     * The percentage fields are strings, so comparing or sorting them as text puts "9.5" after
     * "10". Parse them before any arithmetic or numeric sorting, and expect null rather than 0
     * when a key is missing.
     */
    @SerializedName("absentPercentage")
    private String absentPercentage;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * leaveBalance stays a string that is never converted to a number here, and it is null when
     * the key is absent.
     */
    @SerializedName("leaveBalance")
    private String leaveBalance;

    /**
     * attendenceStatus is the server's text as sent, and this class maps it to no fixed set of
     * values.
     */
    @SerializedName("attendenceStatus")
    private String attendenceStatus;

    @SerializedName("presentPercentage")
    private String presentPercentage;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userID")
    private String userID;

    @SerializedName("latePercentage")
    private String latePercentage;

    /**
     * inTime and outTime are raw strings, and each is null when its key is missing or is JSON
     * null.
     */
    @SerializedName("inTime")
    private String inTime;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    @SerializedName("outTime")
    private String outTime;

    public void setUserImageURL(String userImageURL) {
        this.userImageURL = userImageURL;
    }

    public String getUserImageURL() {
        return userImageURL;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setLeaveBalance(String leaveBalance) {
        this.leaveBalance = leaveBalance;
    }

    public String getLeaveBalance() {
        return leaveBalance;
    }

    public void setPresentPercentage(String presentPercentage) {
        this.presentPercentage = presentPercentage;
    }

    public String getPresentPercentage() {
        return presentPercentage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setLatePercentage(String latePercentage) {
        this.latePercentage = latePercentage;
    }

    public String getLatePercentage() {
        return latePercentage;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }

    public void setAttendenceStatus(String attendenceStatus) {
        this.attendenceStatus = attendenceStatus;
    }

    public String getAttendenceStatus() {
        return attendenceStatus;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setAbsentPercentage(String absentPercentage) {
        this.absentPercentage = absentPercentage;
    }

    public String getAbsentPercentage() {
        return absentPercentage;
    }

    /**
     * Wraps every field in quotes and starts the text with ContentItem{, so log lines from this
     * class carry that label.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "userImageURL = '" + userImageURL + '\'' +
                        ",mobileNumber = '" + mobileNumber + '\'' +
                        ",leaveBalance = '" + leaveBalance + '\'' +
                        ",presentPercentage = '" + presentPercentage + '\'' +
                        ",userName = '" + userName + '\'' +
                        ",userID = '" + userID + '\'' +
                        ",latePercentage = '" + latePercentage + '\'' +
                        ",inTime = '" + inTime + '\'' +
                        ",emailAddress = '" + emailAddress + '\'' +
                        ",designation = '" + designation + '\'' +
                        ",department = '" + department + '\'' +
                        ",attendenceStatus = '" + attendenceStatus + '\'' +
                        ",outTime = '" + outTime + '\'' +
                        ",absentPercentage = '" + absentPercentage + '\'' +
                        "}";
    }
}
