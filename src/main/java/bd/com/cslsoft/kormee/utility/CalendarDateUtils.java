/*
 * Counts months between two dates in two ways: whole calendar months found by stepping a Calendar
 * forward, and a plain difference of year and month fields that ignores days.
 */
package bd.com.cslsoft.kormee.utility;

import java.util.Calendar;
import java.util.Date;

public class CalendarDateUtils {

    public static int maximumYear = 100000;
    public static int minimumYear = 1900;

    /**
     * Returns whole months between the dates whatever the argument order, never negative.
     */
    public static int completeMonthsBetween(Date startDate, Date endDate) {
        return calendarUnitsBetween(startDate, endDate, Calendar.MONTH);
    }

    private static int calendarUnitsBetween(Date startDate, Date endDate, int calendarUnit) {
        Calendar startCalendar = Calendar.getInstance();
        Date laterDate = startDate;
        // The earlier date seeds the calendar and the later one is the target, so swapping the
        // arguments gives the same count.
        if (startDate.before(endDate)) {
            laterDate = endDate;
            startCalendar.setTime(startDate);
        } else {
            startCalendar.setTime(endDate);
        }
        int result = 0;
        while (startCalendar.getTime().before(laterDate)) {
            startCalendar.add(calendarUnit, 1);
            result++;
        }
        // if the last step lands past the later date, one is taken off: Jan 15 to Mar 20
        // steps 3 times and gives 2, Jan 15 to Mar 15 gives 2, equal dates give 0.
        if (startCalendar.getTime().after(laterDate)) {
            result--;
        }
        return result;
    }


    /**
     * Days are ignored and the sign follows argument order: Jan 31 to Feb 1 gives 1, March 2024 to
     * January 2024 gives -2.
     */
    public static int monthsBetween(Date startDate, Date endDate) {

        Calendar dateCur = Calendar.getInstance();
        dateCur.setTime(startDate);
        Calendar dateFuture = Calendar.getInstance();
        dateFuture.setTime(endDate);

        int begin = dateCur.get(Calendar.YEAR);
        int end = dateFuture.get(Calendar.YEAR);
        int monthN = 12 * (end - begin);

        int monthFirst = dateCur.get(Calendar.MONTH);
        int monthEnd = dateFuture.get(Calendar.MONTH);
        monthN = monthN + (monthEnd - monthFirst);

        return monthN;
    }

}
