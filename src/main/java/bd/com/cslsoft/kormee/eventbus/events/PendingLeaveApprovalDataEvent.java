package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalDataListItem;

import java.util.List;

/**
 * Carries the leave requests awaiting approval from the screen that loaded them to the fragment
 * that shows them. success is false when the load failed.
 */
public class PendingLeaveApprovalDataEvent {
    private boolean success;
    private List<PendingLeaveApprovalDataListItem> leaveApprovalDataListItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<PendingLeaveApprovalDataListItem> getLeaveApprovalDataListItems() {
        return leaveApprovalDataListItems;
    }

    public void setLeaveApprovalDataListItems(List<PendingLeaveApprovalDataListItem> leaveApprovalDataListItems) {
        this.leaveApprovalDataListItems = leaveApprovalDataListItems;
    }
}
