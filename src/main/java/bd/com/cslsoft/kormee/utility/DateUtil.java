/*
 * Static date helpers that parse strings in fixed patterns, format dates with English names and
 * read day, month and year fields, mostly through calendars set to the Asia/Dhaka zone. Parse
 * failures are mostly caught and printed: the calendar-based lookups then work on the current
 * Dhaka time, getDesiredDateAsString and getDesiredDateAsDate return null, calculateDayOfMonth
 * returns an empty list and getDateDiff returns 0. Months are 1-based where a method puts them
 * into a "MM" string and 0-based where they come from or go to a Calendar, so check each method
 * before passing or reading a month.
 */
package bd.com.cslsoft.kormee.utility;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    /**
     * part is a Calendar field constant such as Calendar.YEAR or Calendar.DAY_OF_MONTH, read from
     * the current moment in Dhaka; Calendar.MONTH comes back 0-based.
     */
    public static int findDayMonthYear(int part) {

        Calendar mCurrDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));

        return mCurrDate.get(part);
    }

    public static String getCurrentMonth() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));
        // Gives the full English month name of the current moment, such as "March"; the formatter
        // uses the device's default zone, not the Dhaka calendar's.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM", Locale.US);
        return dateFormat.format(today.getTime());

    }

    public static int getCurrentYear() {
        String date;
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));
        // The year is formatted as four digits in the device's default zone and parsed back into
        // an int.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.US);
        date = dateFormat.format(today.getTime());
        return Integer.parseInt(date);

    }

    /**
     * Parses currDate as "dd MMM yyyy" with English month names, such as "05 Mar 2024"; part 1
     * gives that month's first day, 1, and any other value its last day, 29 for February 2024.
     */
    public static int findMinMaxDay(int part, String currDate) {

        Calendar mCurrDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));

        SimpleDateFormat displayformat = new SimpleDateFormat("dd MMM yyyy", Locale.US);


        Date date1 = null;
        try {
            date1 = displayformat.parse(currDate);

            mCurrDate.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (part == 1) {

            return mCurrDate.getActualMinimum(Calendar.DAY_OF_MONTH);

        } else {

            return mCurrDate.getActualMaximum(Calendar.DAY_OF_MONTH);


        }


    }


    /**
     * Builds a day-month-year string with a 1-based month and returns the start of that day as
     * epoch milliseconds; 5, 3, 2024 parses to 5 March 2024. SimpleDateFormat is lenient by
     * default, so day 32 of January rolls into February.
     */
    public static long findDay(int mDay, int mMonth, int mYear) {


        Calendar mCurrDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));

        SimpleDateFormat displayformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        String formattedArrivalDate1 = mDay + "-" + mMonth + "-" + mYear;

        Date date1 = null;
        try {
            date1 = displayformat.parse(formattedArrivalDate1);

            mCurrDate.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return mCurrDate.getTimeInMillis();


    }

    /**
     * Same first-day or last-day lookup as the string overload but for a 1-based month: with 2 and
     * 2024, part 1 gives 1 and any other part gives 29.
     */
    public static int findMinMaxDay(int part, int mMonth, int mYear) {


        Calendar mCurrDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));

        SimpleDateFormat displayformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        String formattedArrivalDate1 = "01-" + mMonth + "-" + mYear;

        Date date1 = null;
        try {
            date1 = displayformat.parse(formattedArrivalDate1);

            mCurrDate.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (part == 1) {

            return mCurrDate.getActualMinimum(Calendar.DAY_OF_MONTH);

        } else {

            return mCurrDate.getActualMaximum(Calendar.DAY_OF_MONTH);


        }


    }

    /**
     * From a "dd MMM yyyy" date, part 1 returns the zero-padded day "05", part 2 the English
     * weekday "Tuesday" and anything else the short month "Mar", taking "05 Mar 2024" as input.
     */
    public static String findDayMonth(int part, String currDate) {

        Calendar mCurrDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));

        SimpleDateFormat displayformat = new SimpleDateFormat("dd MMM yyyy", Locale.US);


        Date date1 = null;
        try {
            date1 = displayformat.parse(currDate);

            mCurrDate.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (part == 1) {

            SimpleDateFormat formatter = new SimpleDateFormat("dd", Locale.US);
            return formatter.format(mCurrDate.getTime());
        } else if (part == 2) {

            SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.US);
            return formatter.format(mCurrDate.getTime());
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM", Locale.US);
            return formatter.format(mCurrDate.getTime());
        }


    }

    /**
     * Days 11 to 13 are checked first because they end in 1, 2 or 3 yet take "th"; after that the
     * last digit decides, so 21 gives "st", 22 "nd" and 23 "rd".
     */
    public static String getDayNumberSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * num is 0-based, so 0 gives January; the names come from the default locale, and anything
     * outside 0 to 11 returns "wrong".
     */
    public static String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }


    /**
     * Reformats a date string from one pattern to another: "05/03/2024" read as "dd/MM/yyyy" and
     * written as "dd MMM yyyy" gives "05 Mar 2024"; an unparseable string gives null.
     */
    public static String getDesiredDateAsString(String currDate, String format, String desiredFormat) {


        SimpleDateFormat displayformat = new SimpleDateFormat(format, Locale.US);
        SimpleDateFormat displayformat1 = new SimpleDateFormat(desiredFormat, Locale.US);


        Date date1;
        String formattedArrivalDate = null;
        try {
            date1 = displayformat.parse(currDate);

            formattedArrivalDate = displayformat1.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedArrivalDate;
    }


    /**
     * Returns null when currDate does not match format.
     */
    public static Date getDesiredDateAsDate(String currDate, String format) {


        SimpleDateFormat displayformat = new SimpleDateFormat(format, Locale.US);


        Date date1 = null;
        try {
            date1 = displayformat.parse(currDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date1;

    }


    public static int getDaysOfMonth(int month, int year) {

        //java months start from 0, all others start from 1.
        GregorianCalendar gCal = new GregorianCalendar(year, month, 1);
        // For month 1 and year 2024, which is February, this gives 29.
        int days = gCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        System.out.println("days " + days);
        return days;
    }

    /**
     * Parses "dd/MM/yyyy"; part 1 returns the day, part 2 the 0-based month (March gives 2) and
     * anything else the year.
     */
    public static int findCurrentDayMonthYear(int part, String mSelectedDate) {


        Calendar mCurrDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));


        SimpleDateFormat displayformat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);


        Date date1 = null;
        try {
            date1 = displayformat.parse(mSelectedDate);

            mCurrDate.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (part == 1) {


            return mCurrDate.get(Calendar.DATE);
        } else if (part == 2) {
            return mCurrDate.get(Calendar.MONTH);

        } else {


            return mCurrDate.get(Calendar.YEAR);

        }


    }

    /**
     * Returns seven day-of-month numbers centered on the given date and crossing month ends, so
     * "01/03/2024" gives 27, 28, 29, 1, 2, 3, 4.
     */
    public static List<Integer> calculateDayOfMonth(String newDate) {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        List<Integer> dateList = new ArrayList<>();

        Date date = null;
        try {
            date = sdf.parse(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println(date);
        if (date != null) {
            // day numbers from three days before to three days after the given date
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));
            SimpleDateFormat formatter = new SimpleDateFormat("dd");
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, -3);
            dateList.add(Integer.parseInt(formatter.format(cal.getTime())));
            // The calendar is reset to the date before each offset, so every offset counts from
            // the date itself instead of adding up.
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, -2);
            dateList.add(Integer.parseInt(formatter.format(cal.getTime())));

            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            dateList.add(Integer.parseInt(formatter.format(cal.getTime())));

            cal.setTime(date);
            dateList.add(Integer.parseInt(formatter.format(cal.getTime())));

            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, +1);
            dateList.add(Integer.parseInt(formatter.format(cal.getTime())));

            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, +2);
            dateList.add(Integer.parseInt(formatter.format(cal.getTime())));

            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, +3);
            dateList.add(Integer.parseInt(formatter.format(cal.getTime())));

        }
        return dateList;
    }

    /**
     * Replaces the day of month in a "dd/MM/yyyy" string: 15 with "03/03/2024" gives "15/03/2024".
     * The calendar is lenient by default, so day 31 in "03/04/2024" becomes "01/05/2024".
     */
    public static String mergedDate(int day, String currData) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        Calendar userAge = Calendar.getInstance(TimeZone.getTimeZone("Asia/Dhaka"));

        Date date = null;
        try {
            date = formatter.parse(currData);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        userAge.setTime(date);
        userAge.set(Calendar.DATE, day);

        return formatter.format(userAge.getTime());
    }

    /**
     * Counts whole days from oldDate to newDate, truncated toward zero and negative when newDate
     * is earlier; "01/03/2024" to "05/03/2024" gives 4. Any exception, including a parse failure,
     * gives 0.
     */
    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            return TimeUnit.DAYS.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
