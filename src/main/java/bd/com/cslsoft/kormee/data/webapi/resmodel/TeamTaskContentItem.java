/*
 * Holds one team member's task and attendance summary as Gson maps it from a JSON object. Each
 * field takes the value of the key named in its @SerializedName annotation, and the getters and
 * setters read and write those fields directly, with no checks. Every value, counts included, is
 * kept as a String, so callers that need numbers must parse them themselves. A key missing from
 * the JSON leaves its field null.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class TeamTaskContentItem {

    @SerializedName("emailAddress")
    private String emailAddress;

    /**
     * The JSON key is userImageUrl, lower-case rl, while the field and accessors spell it URL.
     * Gson matches on the annotation text, so the field can be renamed freely, but changing the
     * annotation breaks the mapping.
     */
    @SerializedName("userImageUrl")
    private String userImageURL;

    @SerializedName("overdue")
    private String overdue;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("designation")
    private String designation;

    /**
     * This key starts with a capital C, unlike most keys here. The annotation must match the
     * server's exact case or Gson leaves the field null.
     */
    @SerializedName("CompletedLate")
    private String completedLate;

    @SerializedName("userName")
    private String userName;

    @SerializedName("department")
    private String department;

    @SerializedName("dueLater")
    private String dueLater;

    /**
     * Capitalised like CompletedLate; both keys must keep that case to be read.
     */
    @SerializedName("CompletedOnTime")
    private String completedOnTime;

    @SerializedName("userID")
    private String userID;

    @SerializedName("attendenceStatus")
    private String attendenceStatus;

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setUserImageURL(String userImageURL) {
        this.userImageURL = userImageURL;
    }

    public String getUserImageURL() {
        return userImageURL;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDesignation() {
        return designation;
    }

    public void setCompletedLate(String completedLate) {
        this.completedLate = completedLate;
    }

    public String getCompletedLate() {
        return completedLate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }

    public void setDueLater(String dueLater) {
        this.dueLater = dueLater;
    }

    public String getDueLater() {
        return dueLater;
    }

    public void setCompletedOnTime(String completedOnTime) {
        this.completedOnTime = completedOnTime;
    }

    public String getCompletedOnTime() {
        return completedOnTime;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setAttendenceStatus(String attendenceStatus) {
        this.attendenceStatus = attendenceStatus;
    }

    public String getAttendenceStatus() {
        return attendenceStatus;
    }

    /**
     * Declared after the accessors; where a field sits in the source has no effect on Gson's key
     * matching.
     */
    @SerializedName("attendenceColor")
    private String attendenceColor;

    public String getAttendenceColor() {
        return attendenceColor;
    }

    public void setAttendenceColor(String attendenceColor) {
      this.attendenceColor = attendenceColor;
    }

    @Override
    public String toString(){
        return "ContentItem{" +
                "emailAddress = '" + emailAddress + '\'' +
                ",userImageURL = '" + userImageURL + '\'' +
                ",overdue = '" + overdue + '\'' +
                ",mobileNumber = '" + mobileNumber + '\'' +
                ",designation = '" + designation + '\'' +
                ",completedLate = '" + completedLate + '\'' +
                ",userName = '" + userName + '\'' +
                ",department = '" + department + '\'' +
                ",dueLater = '" + dueLater + '\'' +
                ",completedOnTime = '" + completedOnTime + '\'' +
                ",userID = '" + userID + '\'' +
                ",attendenceStatus = '" + attendenceStatus +"'" +
             "attendenceColor = '" + attendenceColor +"'"+
              "}";
    }


}
