package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.PublicGrievancesContentItem;

import java.util.List;

/**
 * Carries the public grievances from the screen that loaded them to the fragment that shows them.
 * success is false when the load failed.
 */
public class GrievancePublicContentDataEvent {
    private boolean success;
    private List<PublicGrievancesContentItem> publicGrievancesContentItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<PublicGrievancesContentItem> getPublicGrievancesContentItems() {
        return publicGrievancesContentItems;
    }

    public void setPublicGrievancesContentItems(List<PublicGrievancesContentItem> publicGrievancesContentItems) {
        this.publicGrievancesContentItems = publicGrievancesContentItems;
    }
}
