/*
 * Holds one row of a profile group as a title and a value, both kept as strings exactly as Gson
 * reads them from rowTitle and rowValue. The same type is the row element of both
 * ProfileDetailInfoItem and ProfileHistoryContent.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class ProfileHistoryDataListItem{

	@SerializedName("rowValue")
	private String rowValue;

	@SerializedName("rowTitle")
	private String rowTitle;

	public void setRowValue(String rowValue) {
		this.rowValue = rowValue;
	}

	public String getRowValue() {
		return rowValue;
	}

	public void setRowTitle(String rowTitle) {
		this.rowTitle = rowTitle;
	}

	public String getRowTitle(){
		return rowTitle;
	}

	@Override
 	public String toString(){
		return 
			"SalaryStructureContentItemDataListItem{" + 
			"rowValue = '" + rowValue + '\'' + 
			",rowTitle = '" + rowTitle + '\'' + 
			"}";
		}
}
