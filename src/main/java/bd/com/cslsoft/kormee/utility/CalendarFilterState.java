/*
 * Tracks which of four calendar filters are switched on; all start off.
 */
package bd.com.cslsoft.kormee.utility;

public class CalendarFilterState {
    public boolean selfLeave = false;
    public boolean teamLeave = false;
    public boolean companyHoliday = false;
    public boolean taskDeadline = false;

    /**
     * True only when every filter is off, as in a fresh instance.
     */
    public boolean checkNoFiltersSelected(){
        return !selfLeave && !teamLeave && !companyHoliday && !taskDeadline;
    }
}
