package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceTodayContentItem;

import java.util.List;

/**
 * Carries today's attendance rows from the screen that loaded them to the fragment that shows
 * them. success is false when the load failed.
 */
public class AttendanceTodayContentDataEvent {
    private boolean success;
    private List<AttendanceTodayContentItem> attendanceTodayContent;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<AttendanceTodayContentItem> getAttendanceTodayContent() {
        return attendanceTodayContent;
    }

    public void setAttendanceTodayContent(List<AttendanceTodayContentItem> attendanceTodayContent) {
        this.attendanceTodayContent = attendanceTodayContent;
    }
}
