/*
 * Holds one department row of a summary reply in nine text fields that Gson fills by JSON key.
 * These include today's present, absent and on-leave counts, the total employees and a free-text
 * critical note. Every value is a String, counts included, so a screen that sums or compares them
 * must parse each one and handle null when a key is absent.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class BriefDepartmentContentItem {

    @SerializedName("departmentName")
    private String departmentName;

    /**
     * The JSON key and the field both use the spelling "vacanciesl"; the annotation must match the
     * server exactly, or the value stays null.
     */
    @SerializedName("vacanciesl")
    private String vacanciesl;

    @SerializedName("leaveToday")
    private String leaveToday;

    @SerializedName("absentToday")
    private String absentToday;

    @SerializedName("headOfDepartment")
    private String headOfDepartment;

    @SerializedName("departmentID")
    private String departmentID;

    /**
     * Held as text like the other counts; with "presentToday" "40" and "totalEmployees" "50", both
     * must be parsed first, and 40 / 50 gives 0 in integer arithmetic but 0.8 in floating point.
     */
    @SerializedName("presentToday")
    private String presentToday;

    @SerializedName("totalEmployees")
    private String totalEmployees;

    @SerializedName("departmentCriticalInfo")
    private String departmentCriticalInfo;

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setVacanciesl(String vacanciesl) {
        this.vacanciesl = vacanciesl;
    }

    public String getVacanciesl() {
        return vacanciesl;
    }

    public void setLeaveToday(String leaveToday) {
        this.leaveToday = leaveToday;
    }

    public String getLeaveToday() {
        return leaveToday;
    }

    public void setAbsentToday(String absentToday) {
        this.absentToday = absentToday;
    }

    public String getAbsentToday() {
        return absentToday;
    }

    public void setHeadOfDepartment(String headOfDepartment) {
        this.headOfDepartment = headOfDepartment;
    }

    public String getHeadOfDepartment() {
        return headOfDepartment;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setPresentToday(String presentToday) {
        this.presentToday = presentToday;
    }

    public String getPresentToday() {
        return presentToday;
    }

    public void setTotalEmployees(String totalEmployees) {
        this.totalEmployees = totalEmployees;
    }

    public String getTotalEmployees() {
        return totalEmployees;
    }

    public void setDepartmentCriticalInfo(String departmentCriticalInfo) {
        this.departmentCriticalInfo = departmentCriticalInfo;
    }

    public String getDepartmentCriticalInfo() {
        return departmentCriticalInfo;
    }

    /**
     * Prints all nine fields in declaration order, each in quotes, under the label "ContentItem{",
     * which several other item classes also use.
     */
    @Override
    public String toString(){
        return "ContentItem{" + 
                "departmentName = '" + departmentName + '\'' + 
                ",vacanciesl = '" + vacanciesl + '\'' + 
                ",leaveToday = '" + leaveToday + '\'' + 
                ",absentToday = '" + absentToday + '\'' + 
                ",headOfDepartment = '" + headOfDepartment + '\'' + 
                ",departmentID = '" + departmentID + '\'' + 
                ",presentToday = '" + presentToday + '\'' + 
                ",totalEmployees = '" + totalEmployees + '\'' + 
                ",departmentCriticalInfo = '" + departmentCriticalInfo + '\'' + 
                "}";
    }
}
