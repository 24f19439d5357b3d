package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalDataListItem;

import java.util.List;

/**
 * Carries the increments awaiting approval from the screen that loaded them to the fragment that
 * shows them. success is false when the load failed.
 */
public class PendingIncrementApprovalDataEvent {
    private boolean success;
    private List<PendingIncrementApprovalDataListItem> incrementApprovalDataListItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<PendingIncrementApprovalDataListItem> getIncrementApprovalDataListItems() {
        return incrementApprovalDataListItems;
    }

    public void setIncrementApprovalDataListItems(List<PendingIncrementApprovalDataListItem> incrementApprovalDataListItems) {
        this.incrementApprovalDataListItems = incrementApprovalDataListItems;
    }
}
