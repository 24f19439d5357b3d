/*
 * Wraps one int day count set at construction; there is no range check, so 0, negative numbers or
 * numbers over 31 are stored as given.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class CurrentDaysOfMonth {

    private int daysOfMonth;

    public CurrentDaysOfMonth(int daysOfMonth) {
        this.daysOfMonth = daysOfMonth;
    }

    public int getDaysOfMonth() {
        return daysOfMonth;
    }

    public void setDaysOfMonth(int daysOfMonth) {
        this.daysOfMonth = daysOfMonth;
    }
}
