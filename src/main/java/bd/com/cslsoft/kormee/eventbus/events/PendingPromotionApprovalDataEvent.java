package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingPromotionApprovalDataListItem;

import java.util.List;

/**
 * Carries the promotions awaiting approval from the screen that loaded them to the fragment that
 * shows them. success is false when the load failed.
 */
public class PendingPromotionApprovalDataEvent {
    private boolean success;
    private List<PendingPromotionApprovalDataListItem> promotionApprovalDataListItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<PendingPromotionApprovalDataListItem> getPromotionApprovalDataListItems() {
        return promotionApprovalDataListItems;
    }

    public void setPromotionApprovalDataListItems(List<PendingPromotionApprovalDataListItem> promotionApprovalDataListItems) {
        this.promotionApprovalDataListItems = promotionApprovalDataListItems;
    }
}
