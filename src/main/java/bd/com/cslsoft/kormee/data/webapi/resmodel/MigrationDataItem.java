/*
 * Holds one migration data point, a month label and its value, both kept as the raw strings Gson
 * reads from the "month" and "value" keys; it is the element type of the migration list in
 * OrganizationMigrationAndRecruitmentContent.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class MigrationDataItem{

	@SerializedName("month")
	private String month;

	@SerializedName("value")
	private String value;

	public void setMonth(String month){
		this.month = month;
	}

	public String getMonth(){
		return month;
	}

	public void setValue(String value){
		this.value = value;
	}

	public String getValue(){
		return value;
	}

	@Override
 	public String toString(){
		return 
			"MigrationDataItem{" + 
			"month = '" + month + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
