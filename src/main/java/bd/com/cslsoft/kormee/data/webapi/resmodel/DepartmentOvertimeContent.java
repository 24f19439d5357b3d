/*
 * Holds a department's overtime summary from a web API response: total overtime hours, employee
 * count and total overtime pay. Gson maps each from its SerializedName key. All three stay strings
 * as sent, so a caller that needs to add or compare them must parse them first. A missing key
 * gives null rather than zero.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class DepartmentOvertimeContent {

    @SerializedName("totalOvertimeHour")
    private String totalOvertimeHour;

    @SerializedName("numOfEmployees")
    private String numOfEmployees;

    @SerializedName("totalOvertimeSalary")
    private String totalOvertimeSalary;

    public void setTotalOvertimeHour(String totalOvertimeHour) {
        this.totalOvertimeHour = totalOvertimeHour;
    }

    public String getTotalOvertimeHour() {
        return totalOvertimeHour;
    }

    public void setNumOfEmployees(String numOfEmployees) {
        this.numOfEmployees = numOfEmployees;
    }

    public String getNumOfEmployees() {
        return numOfEmployees;
    }

    public void setTotalOvertimeSalary(String totalOvertimeSalary) {
        this.totalOvertimeSalary = totalOvertimeSalary;
    }

    public String getTotalOvertimeSalary() {
        return totalOvertimeSalary;
    }

    /**
     * Labelled Content, with each of the three values quoted and a missing one shown as 'null'.
     */
    @Override
    public String toString() {
        return
                "Content{" +
                        "totalOvertimeHour = '" + totalOvertimeHour + '\'' +
                        ",numOfEmployees = '" + numOfEmployees + '\'' +
                        ",totalOvertimeSalary = '" + totalOvertimeSalary + '\'' +
                        "}";
    }
}
