package bd.com.cslsoft.kormee.eventbus.events;

/**
 * Carries the Circular bulletin tab from the screen that loaded them to the fragment that shows
 * them. success is false when the load failed.
 */
public class BulletinCirculerContentDataEvent extends BulletinContentDataEvent {
}
