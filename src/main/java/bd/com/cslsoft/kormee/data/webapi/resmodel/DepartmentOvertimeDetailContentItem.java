/*
 * Represents one section's row in a department overtime breakdown returned by the web API, with
 * Gson filling each field from the key in its SerializedName annotation. Counts, hours and money
 * amounts are all held as strings exactly as sent. Arithmetic across rows therefore needs parsing
 * by the caller, plus handling of null wherever a key was missing.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class DepartmentOvertimeDetailContentItem {

    @SerializedName("sectionName")
    private String sectionName;

    /**
     * Kept apart from totalOvertimeSalary below. The class neither derives one from the other nor
     * checks that they agree.
     */
    @SerializedName("totalSalary")
    private String totalSalary;

    @SerializedName("totalHours")
    private String totalHours;

    @SerializedName("sectionID")
    private String sectionID;

    @SerializedName("totalOvertimeSalary")
    private String totalOvertimeSalary;

    /**
     * The JSON key here is numberOfEmployees, unlike numOfEmployees in the department overtime
     * summary, so the two types do not read the same key name.
     */
    @SerializedName("numberOfEmployees")
    private String numberOfEmployees;

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setTotalOvertimeSalary(String totalOvertimeSalary) {
        this.totalOvertimeSalary = totalOvertimeSalary;
    }

    public String getTotalOvertimeSalary() {
        return totalOvertimeSalary;
    }

    public void setNumberOfEmployees(String numberOfEmployees) {
        this.numberOfEmployees = numberOfEmployees;
    }

    public String getNumberOfEmployees() {
        return numberOfEmployees;
    }

    /**
     * Prints the six fields in declaration order under the label ContentItem, each value quoted.
     */
    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "sectionName = '" + sectionName + '\'' +
                        ",totalSalary = '" + totalSalary + '\'' +
                        ",totalHours = '" + totalHours + '\'' +
                        ",sectionID = '" + sectionID + '\'' +
                        ",totalOvertimeSalary = '" + totalOvertimeSalary + '\'' +
                        ",numberOfEmployees = '" + numberOfEmployees + '\'' +
                        "}";
    }
}
