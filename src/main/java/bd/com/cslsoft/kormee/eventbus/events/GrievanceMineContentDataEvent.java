package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;

import java.util.List;

/**
 * Carries the grievances the user raised from the screen that loaded them to the fragment that
 * shows them. success is false when the load failed.
 */
public class GrievanceMineContentDataEvent {
    private boolean success;
    private List<RaisedGrievancesContentItem> grievancesContentItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<RaisedGrievancesContentItem> getGrievancesContentItems() {
        return grievancesContentItems;
    }

    public void setGrievancesContentItems(List<RaisedGrievancesContentItem> grievancesContentItems) {
        this.grievancesContentItems = grievancesContentItems;
    }
}
