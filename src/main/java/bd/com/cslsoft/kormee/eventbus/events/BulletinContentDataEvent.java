package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListContentItem;

import java.util.List;

/**
 * The bulletins of one tab, carried from the screen that loaded them to the fragment that shows
 * them. success is false when the load failed. Each tab has its own subclass, since EventBus
 * delivers an event by its type: a fragment gets only its own tab's bulletins.
 */
public abstract class BulletinContentDataEvent {
    private boolean success;
    private List<BulletinListContentItem> bulletinListContentItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<BulletinListContentItem> getBulletinListContentItems() {
        return bulletinListContentItems;
    }

    public void setBulletinListContentItems(List<BulletinListContentItem> bulletinListContentItems) {
        this.bulletinListContentItems = bulletinListContentItems;
    }
}
