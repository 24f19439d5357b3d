/*
 * Carries one title/value pair, the header row of a pending transfer-approval entry, which Gson
 * fills from the keys rowTitle and rowValue; either string stays null when its key is missing.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class PendingTransferApprovalHeaderItem{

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
			"HeaderItem{" + 
			"rowValue = '" + rowValue + '\'' + 
			",rowTitle = '" + rowTitle + '\'' + 
			"}";
		}
}
