/*
 * Holds one point of recruitment data, a month label and its value, both kept as strings, so any
 * numeric use of value must parse it and handle the null left by a missing key.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class RecruitmentDataItem{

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
			"RecruitmentDataItem{" + 
			"month = '" + month + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
