package bd.com.cslsoft.kormee.eventbus.events;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyContent;

/**
 * Carries the month's attendance chart and details from the screen that loaded them to the
 * fragment that shows them. success is false when the load failed.
 */
public class AttendanceMonthlyContentDataEvent {
    private boolean success;
    private AttendanceMonthlyContent attendanceMonthlyContent;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AttendanceMonthlyContent getAttendanceMonthlyContent() {
        return attendanceMonthlyContent;
    }

    public void setAttendanceMonthlyContent(AttendanceMonthlyContent attendanceMonthlyContent) {
        this.attendanceMonthlyContent = attendanceMonthlyContent;
    }
}
