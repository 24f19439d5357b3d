/*
 * Describes one group of profile history: a group title, a colour code for that title kept as a
 * raw string, and a list of title/value rows. Gson sets the fields from the matching JSON keys,
 * and the setters and getters only store and return references, so nothing here parses the colour
 * code or validates the list.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileHistoryContent{

	@SerializedName("titleColorCode")
	private String titleColorCode;

	@SerializedName("dataList")
	private List<ProfileHistoryDataListItem> dataList;

	@SerializedName("groupTitle")
	private String groupTitle;

	public void setTitleColorCode(String titleColorCode){
		this.titleColorCode = titleColorCode;
	}

	public String getTitleColorCode(){
		return titleColorCode;
	}

	public void setDataList(List<ProfileHistoryDataListItem> dataList){
		this.dataList = dataList;
	}

	public List<ProfileHistoryDataListItem> getDataList(){
		return dataList;
	}

	public void setGroupTitle(String groupTitle){
		this.groupTitle = groupTitle;
	}

	public String getGroupTitle(){
		return groupTitle;
	}

	@Override
 	public String toString(){
		return 
			"ProfileHistoryContent{" + 
			"titleColorCode = '" + titleColorCode + '\'' + 
			",dataList = '" + dataList + '\'' + 
			",groupTitle = '" + groupTitle + '\'' + 
			"}";
		}
}
