/*
 * Holds one department name with an integer value that Gson reads from the "deptName" and "value"
 * keys; a missing "value" leaves it 0, and OrganizationDepartmentWiseEmployeeResponse carries a
 * list of these.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class OrganizationDepartmentWiseEmployeeContentItem{

	@SerializedName("deptName")
	private String deptName;

	@SerializedName("value")
	private int value;

	public void setDeptName(String deptName){
		this.deptName = deptName;
	}

	public String getDeptName(){
		return deptName;
	}

	public void setValue(int value){
		this.value = value;
	}

	public int getValue(){
		return value;
	}

	@Override
 	public String toString(){
		return 
			"ContentItem{" + 
			"deptName = '" + deptName + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
