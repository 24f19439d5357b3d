/*
 * Holds one pending transfer-approval entry as read by Gson: a request id, an action title, one
 * header row and a list of body rows. Gson fills the fields by reflection under the annotated
 * keys, so any key absent from the JSON leaves its field null.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingTransferApprovalDataListItem{

	@SerializedName("actionTitle")
	private String actionTitle;

	@SerializedName("bodyItems")
	private List<PendingTransferApprovalBodyItemsItem> bodyItems;

	@SerializedName("headerItem")
	private PendingTransferApprovalHeaderItem headerItem;

	@SerializedName("requestId")
	private String requestId;

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getActionTitle(){
		return actionTitle;
	}

	public void setActionTitle(String actionTitle){
		this.actionTitle = actionTitle;
	}

	public void setBodyItems(List<PendingTransferApprovalBodyItemsItem> bodyItems) {
		this.bodyItems = bodyItems;
	}

	public List<PendingTransferApprovalBodyItemsItem> getBodyItems(){
		return bodyItems;
	}

	public void setHeaderItem(PendingTransferApprovalHeaderItem headerItem) {
		this.headerItem = headerItem;
	}

	public PendingTransferApprovalHeaderItem getHeaderItem(){
		return headerItem;
	}

	/**
	 * Prints only the body items and header item, each through its own toString; requestId and
	 * actionTitle do not appear in the text.
	 */
	@Override
 	public String toString(){
		return
			"SalaryStructureContentItemDataListItem{" + 
			"bodyItems = '" + bodyItems + '\'' + 
			",headerItem = '" + headerItem + '\'' + 
			"}";
		}
}
