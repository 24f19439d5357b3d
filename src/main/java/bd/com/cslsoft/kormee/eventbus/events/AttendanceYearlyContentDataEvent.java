package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceYearlyContentItem;

import java.util.List;

/**
 * Carries the year's attendance per month from the screen that loaded them to the fragment that
 * shows them. success is false when the load failed.
 */
public class AttendanceYearlyContentDataEvent {
    private boolean success;
    private List<AttendanceYearlyContentItem> attendanceYearlyContentItems;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<AttendanceYearlyContentItem> getAttendanceYearlyContentItems() {
        return attendanceYearlyContentItems;
    }

    public void setAttendanceYearlyContentItems(List<AttendanceYearlyContentItem> attendanceYearlyContentItems) {
        this.attendanceYearlyContentItems = attendanceYearlyContentItems;
    }
}
