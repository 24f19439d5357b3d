/*
 * Wraps EventBus.getDefault() in static methods, one per event type, so loaders post tab data to
 * the process-wide default bus without holding a bus of their own.
 */
package bd.com.cslsoft.kormee.eventbus;

import bd.com.cslsoft.kormee.eventbus.events.AttendanceMonthlyContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.AttendanceTodayContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.AttendanceYearlyContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.BulletinAchivementContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.BulletinAnnounceContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.BulletinCirculerContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.BulletinNewContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.GrievanceMineContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.GrievancePublicContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.GrievanceReportedContentDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands loaded content from a tab screen to its fragments. Every event is posted sticky: a
 * fragment that registers after the post still receives the latest one, and removes it once
 * handled. A newer event of the same type replaces an unhandled older one.
 */
public class EventBusHandler {

    /**
     * postSticky both delivers the event at once to subscribers already registered for its class
     * and keeps it as that class's sticky event, so a fragment created later can still read it.
     */
    public static void postTodayAttendanceData(AttendanceTodayContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void postMonthlyAttendanceData(AttendanceMonthlyContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void postYearlyAttendanceData(AttendanceYearlyContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * The four bulletin methods pass distinct subclasses; the sticky store keys on the exact
     * class, so posting one tab's bulletins leaves the other tabs' stored events in place.
     */
    public static void postBulletiveNewsData(BulletinNewContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void postBulletiveAnnouncementData(BulletinAnnounceContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void postBulletiveAchievementData(BulletinAchivementContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void postBulletiveCirculerData(BulletinCirculerContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void postMineGrievanceData(GrievanceMineContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void postPublicGrievanceData(GrievancePublicContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Every method here shares the same default bus and sticky store, so a fragment that clears a
     * sticky event with removeStickyEvent affects only that event's class.
     */
    public static void postReportedGrievanceData(GrievanceReportedContentDataEvent event) {
        EventBus.getDefault().postSticky(event);
    }
}
