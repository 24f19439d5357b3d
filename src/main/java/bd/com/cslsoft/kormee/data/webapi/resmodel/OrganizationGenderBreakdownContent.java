/*
 * Carries the gender breakdown figures, actual counts and percentages for female and male staff,
 * each read by Gson as a string from the key in its annotation; the accessors only pass them
 * through.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class OrganizationGenderBreakdownContent{

	@SerializedName("femaleActualNumber")
	private String femaleActualNumber;

	/**
	 * Percentages and counts are stored separately as received, so nothing here checks that the
	 * two percentages sum to 100 or agree with the counts; a chart would parse them, for example
	 * Float.parseFloat on "62.5".
	 */
	@SerializedName("malePercentage")
	private String malePercentage;

	@SerializedName("maleActualNumber")
	private String maleActualNumber;

	@SerializedName("femalePercentage")
	private String femalePercentage;

	public void setFemaleActualNumber(String femaleActualNumber){
		this.femaleActualNumber = femaleActualNumber;
	}

	public String getFemaleActualNumber(){
		return femaleActualNumber;
	}

	public void setMalePercentage(String malePercentage){
		this.malePercentage = malePercentage;
	}

	public String getMalePercentage(){
		return malePercentage;
	}

	public void setMaleActualNumber(String maleActualNumber){
		this.maleActualNumber = maleActualNumber;
	}

	public String getMaleActualNumber(){
		return maleActualNumber;
	}

	public void setFemalePercentage(String femalePercentage){
		this.femalePercentage = femalePercentage;
	}

	public String getFemalePercentage(){
		return femalePercentage;
	}

	@Override
 	public String toString(){
		return 
			"Content{" + 
			"femaleActualNumber = '" + femaleActualNumber + '\'' + 
			",malePercentage = '" + malePercentage + '\'' + 
			",maleActualNumber = '" + maleActualNumber + '\'' + 
			",femalePercentage = '" + femalePercentage + '\'' + 
			"}";
		}
}
