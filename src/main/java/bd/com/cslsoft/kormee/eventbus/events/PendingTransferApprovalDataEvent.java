package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingTransferApprovalDataListItem;

import java.util.List;

/**
 * Carries the transfers awaiting approval from the screen that loaded them to the fragment that
 * shows them. success is false when the load failed.
 */
public class PendingTransferApprovalDataEvent {
    private boolean success;
    private List<PendingTransferApprovalDataListItem> transferApprovalDataListItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<PendingTransferApprovalDataListItem> getTransferApprovalDataListItems() {
        return transferApprovalDataListItems;
    }

    public void setTransferApprovalDataListItems(List<PendingTransferApprovalDataListItem> transferApprovalDataListItems) {
        this.transferApprovalDataListItems = transferApprovalDataListItems;
    }
}
