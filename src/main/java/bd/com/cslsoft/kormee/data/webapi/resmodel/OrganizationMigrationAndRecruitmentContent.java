/*
 * Groups two month-by-month series, migration and recruitment, that Gson reads from the
 * "migrationData" and "recruitmentData" keys into lists of MigrationDataItem and
 * RecruitmentDataItem.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizationMigrationAndRecruitmentContent{

	/**
	 * Either list is null when its key is missing, and the two lists are not tied to each other,
	 * so their lengths or months need not match.
	 */
	@SerializedName("migrationData")
	private List<MigrationDataItem> migrationData;

	@SerializedName("recruitmentData")
	private List<RecruitmentDataItem> recruitmentData;

	public void setMigrationData(List<MigrationDataItem> migrationData){
		this.migrationData = migrationData;
	}

	public List<MigrationDataItem> getMigrationData(){
		return migrationData;
	}

	public void setRecruitmentData(List<RecruitmentDataItem> recruitmentData){
		this.recruitmentData = recruitmentData;
	}

	public List<RecruitmentDataItem> getRecruitmentData(){
		return recruitmentData;
	}

	@Override
 	public String toString(){
		return 
			"Content{" + 
			"migrationData = '" + migrationData + '\'' + 
			",recruitmentData = '" + recruitmentData + '\'' + 
			"}";
		}
}
