/*
 * Describes one entry for a calendar day: a title, a date range as text, its leave type and extra
 * key-value fields.
 */
package bd.com.cslsoft.kormee.utility;

import android.graphics.Color;

public class CalendarDayLeaveDetails {

    public String title;
    public String dateRange;
    public LeaveType leaveType;
    public KeyValuePair<String, String>[] fields;

    public CalendarDayLeaveDetails(String title, String dateRange, LeaveType leaveType, KeyValuePair<String, String>[] fields) {
        this.title = title;
        this.dateRange = dateRange;
        this.leaveType = leaveType;
        this.fields = fields;
    }
    /**
     * Each type carries an ARGB color int that Color.parseColor builds once, when the enum class
     * is initialized.
     */
    public enum LeaveType {
        PersonalLeave(Color.parseColor("#27AE60")),
        TeamMemberLeave(Color.parseColor("#FC0484")),
        TaskDeadline(Color.parseColor("#7F25F5")),
        CompanyHolidays(Color.parseColor("#32C3F1"));

        public final int color;
        LeaveType(int color) {
            this.color = color;
        }
    }
}
