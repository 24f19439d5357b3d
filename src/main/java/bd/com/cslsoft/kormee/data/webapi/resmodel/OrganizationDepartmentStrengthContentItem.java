/*
 * Holds one department's staffing row, a name, an identifier, the employee strength and the number
 * of vacancies, each read by Gson from the key in its annotation;
 * OrganizationDepartmentStrengthResponse carries a list of them.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class OrganizationDepartmentStrengthContentItem{

	@SerializedName("deptName")
	private String deptName;

	@SerializedName("deptID")
	private String deptID;

	/**
	 * Both counts are strings, so adding two departments' strengths "12" and "3" gives 15 only
	 * after Integer.parseInt; plain string concatenation would give "123".
	 */
	@SerializedName("employeeStrength")
	private String employeeStrength;

	@SerializedName("numOfVacancies")
	private String numOfVacancies;

	public void setDeptName(String deptName){
		this.deptName = deptName;
	}

	public String getDeptName(){
		return deptName;
	}

	public void setDeptID(String deptID){
		this.deptID = deptID;
	}

	public String getDeptID(){
		return deptID;
	}

	public void setEmployeeStrength(String employeeStrength){
		this.employeeStrength = employeeStrength;
	}

	public String getEmployeeStrength(){
		return employeeStrength;
	}

	public void setNumOfVacancies(String numOfVacancies){
		this.numOfVacancies = numOfVacancies;
	}

	public String getNumOfVacancies(){
		return numOfVacancies;
	}

	@Override
 	public String toString(){
		return 
			"ContentItem{" + 
			"deptName = '" + deptName + '\'' + 
			",deptID = '" + deptID + '\'' + 
			",employeeStrength = '" + employeeStrength + '\'' + 
			",numOfVacancies = '" + numOfVacancies + '\'' + 
			"}";
		}
}
