/*
 * Robolectric tests that log in, open the calendar from the home screen's tile, and check its
 * month grid, entry cards, filter sheet and year and month select lists by reading the views
 * directly. Each test starts a server in setUp and resets the static filter state, then stops the
 * server in tearDown, so tests don't share state. The step helpers click a view and then idle the
 * main looper, so posted UI work finishes before anything is read. markedDays and cards turn the
 * screen back into plain lists, which are compared with expected values built from today's date.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import bd.com.cslsoft.kormee.utility.CalendarDateUtils;
import bd.com.cslsoft.kormee.utility.CalendarFilterState;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;
import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calendar, opened from a team leader's home tile: the month grid with the days that have
 * entries marked, the entries as cards, a day's details, the filter by kind and the year and
 * month select. Its entries are the screen's own list, the same days in every month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CalendarTest {
    /**
     * Index 0 is January, the same base as Calendar.MONTH, so a Calendar month value picks its
     * name directly; the names follow the JVM's default locale.
     */
    private static final String[] MONTHS = new DateFormatSymbols().getMonths();

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Started before any step runs and kept in api, so tearDown can stop it.
        api = AppDriver.startServer();
        // The filter choice is kept in a static field for the app's lifetime; each test starts
        // as a fresh app would.
        CalendarActivity.calendarFilterState = new CalendarFilterState();
    }

    /** Stops this test's stand-in, so the app's pooled connections don't carry into the next test. */
    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void calendarShowsTheMonthWithMarkedDaysAndADaysDetails() {
        CalendarActivity calendar = openCalendar();
        // Expectations come from the clock, not fixed values, because the calendar opens on the
        // current month and the entries repeat on the same days every month.
        Calendar now = Calendar.getInstance();
        String month = MONTHS[now.get(Calendar.MONTH)];
        int year = now.get(Calendar.YEAR);
        assertEquals(month, text(calendar, R.id.monthTextView));
        assertEquals(String.valueOf(year), text(calendar, R.id.yearTextView));
        assertEquals("Schedule of " + month + ", " + year, text(calendar, R.id.scheduleOfTextView));
        // Order follows the grid's children, so days come out ascending.
        assertEquals(Arrays.asList(1, 9, 12, 15, 20, 24), markedDays(calendar));
        // There are more cards than marked days because a day can hold several entries: day 24
        // alone has three.
        assertEquals(9, cards(calendar).size());

        tapDay(calendar, 24);
        assertEquals("Schedule of 24th " + month + ", " + year, text(calendar, R.id.scheduleOfTextView));
        assertEquals(Arrays.asList("Team mate holiday", "Self Leave", "Bank Document Submission"), cards(calendar));
        RecyclerView cardList = calendar.findViewById(R.id.calendarCardRecyclerView);
        // Position 0 is already laid out, because tapDay idled the looper after its click.
        View firstCard = cardList.findViewHolderForAdapterPosition(0).itemView;
        firstCard.findViewById(R.id.calendarCardExpandContractButton).performClick();
        // Lets the expand click's posted work run before the card's field list is read.
        shadowOf(getMainLooper()).idle();
        List<String> fields = texts(firstCard.findViewById(R.id.calendarCardFieldsRecyclerView));
        // containsAll is used rather than equality, because texts collects every TextView in the
        // field list, labels and values alike; the message prints the whole list on failure.
        assertTrue(fields.toString(), fields.containsAll(Arrays.asList("Name", "Jordan Reyes", "Leave Type", "Annual Leave")));

        // A day without entries: no cards, and the no-events notice instead.
        tapDay(calendar, 2);
        // Day 2 is not among the marked days.
        assertEquals(0, cards(calendar).size());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.noCalendarEventsIndicator).getVisibility());
    }

    @Test
    public void filterByKindAndYearAndMonthSelect() {
        CalendarActivity calendar = openCalendar();

        filter(calendar, R.id.calendarFilterSelfLeaveCheckBox);
        assertEquals(Arrays.asList(9, 15, 20, 24), markedDays(calendar));
        assertEquals(Arrays.asList("Self Leave", "Special Leave", "Special Leave", "Self Leave"), cards(calendar));
        assertEquals(View.GONE, calendar.findViewById(R.id.noCalendarEventsIndicator).getVisibility());

        // Company holidays only: none this month, so nothing is marked and the notice shows.
        filter(calendar, R.id.calendarFilterSelfLeaveCheckBox, R.id.calendarFilterCompanyHolidayCheckBox);
        assertEquals(new ArrayList<Integer>(), markedDays(calendar));
        assertEquals(0, cards(calendar).size());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.noCalendarEventsIndicator).getVisibility());
        // Toggles company holidays back, restoring the default filter so the select checks below
        // see all six days.
        filter(calendar, R.id.calendarFilterCompanyHolidayCheckBox);

        // The select lists: the month before, then the year before.
        calendar.findViewById(R.id.yearSelectButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.monthSelectRecyclerView).getVisibility());
        int month = calendar.selectedMonth;
        int year = calendar.selectedYear;
        // The month list has twelve entries per year, starting at January of minimumYear, and
        // selectedMonth is 1-based. For example, month 5 of minimumYear+3 gives 3*12+4 = 40, and
        // index-1 = 39 is April of the same year.
        int index = (year - CalendarDateUtils.minimumYear) * 12 + month - 1;
        tapListItem(calendar.findViewById(R.id.monthSelectRecyclerView), index - 1);
        // January wraps to December of the year before.
        int shownMonth = month == 1 ? 12 : month - 1;
        int shownYear = month == 1 ? year - 1 : year;
        assertEquals(MONTHS[shownMonth - 1], text(calendar, R.id.monthTextView));
        assertEquals(String.valueOf(shownYear), text(calendar, R.id.yearTextView));
        assertEquals("Schedule of " + MONTHS[shownMonth - 1] + ", " + shownYear, text(calendar, R.id.scheduleOfTextView));
        // The previous month has the same marked days, because entries repeat monthly.
        assertEquals(Arrays.asList(1, 9, 12, 15, 20, 24), markedDays(calendar));

        // The year list has one entry per year from minimumYear, so this position is the year
        // before the one shown; the month stays the same.
        tapListItem(calendar.findViewById(R.id.yearSelectRecyclerView), shownYear - 1 - CalendarDateUtils.minimumYear);
        assertEquals(MONTHS[shownMonth - 1], text(calendar, R.id.monthTextView));
        assertEquals(String.valueOf(shownYear - 1), text(calendar, R.id.yearTextView));
        assertEquals(9, cards(calendar).size());
    }

    // ---- steps ----

    private static CalendarActivity openCalendar() {
        Activity home = AppDriver.login("01711000003", "MKCL");
        // The tile may not exist right after login, so wait until it does before clicking it.
        assertTrue(AppDriver.waitUntil(() -> home.getWindow().getDecorView().findViewWithTag("Calendar") != null));
        home.getWindow().getDecorView().findViewWithTag("Calendar").performClick();
        Activity calendar = AppDriver.next();
        // On failure, the message describes whatever activity opened instead.
        assertTrue(AppDriver.describe(calendar), calendar instanceof CalendarActivity);
        return (CalendarActivity) calendar;
    }

    /** Opens the filter sheet, toggles the given boxes and applies. */
    private static void filter(CalendarActivity calendar, int... boxes) {
        calendar.findViewById(R.id.navbarFilterButton).performClick();
        shadowOf(getMainLooper()).idle();
        // The cast reaches the support fragment manager, and the sheet is found by its tag after
        // the idle above has let it show.
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) calendar).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        // Each click flips a box, so the filter is relative to the current state, not absolute.
        for (int box : boxes) {
            ((CheckBox) sheet.getDialog().findViewById(box)).performClick();
        }
        sheet.getDialog().findViewById(R.id.calendarFilterApplyButton).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void tapDay(CalendarActivity calendar, int day) {
        RecyclerView grid = calendar.findViewById(R.id.calendarRecyclerView);
        // Only children that are laid out are searched, and the first cell whose label equals the
        // number is clicked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.calendarCellTextView)).getText().toString().equals(String.valueOf(day))) {
                cell.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Fails loudly rather than passing silently when the day isn't on screen.
        throw new AssertionError("no cell for day " + day);
    }

    private static void tapListItem(RecyclerView list, int position) {
        // Scrolling first binds a holder for the position; otherwise
        // findViewHolderForAdapterPosition returns null for items that aren't laid out.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The days of the grid that show at least one marker. */
    private static List<Integer> markedDays(CalendarActivity calendar) {
        // Idles first so pending adapter updates reach the cells before they are read.
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = calendar.findViewById(R.id.calendarRecyclerView);
        // The eight markers are coloured and white variants of the four kinds; the break below
        // counts a day once, however many of them show.
        int[] markers = {R.id.calendarCellPersonalLeaveView, R.id.calendarCellTeamMemberLeaveView,
                R.id.calendarCellTaskDeadlineView, R.id.calendarCellCompanyHolidaysView,
                R.id.calendarCellPersonalLeaveWhiteView, R.id.calendarCellTeamMemberLeaveWhiteView,
                R.id.calendarCellTaskDeadlineWhiteView, R.id.calendarCellCompanyHolidaysWhiteView};
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            for (int marker : markers) {
                if (cell.findViewById(marker).getVisibility() == View.VISIBLE) {
                    days.add(Integer.parseInt(((TextView) cell.findViewById(R.id.calendarCellTextView)).getText().toString()));
                    break;
                }
            }
        }
        return days;
    }

    /** The titles of the cards listed under the grid. */
    private static List<String> cards(CalendarActivity calendar) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = calendar.findViewById(R.id.calendarCardRecyclerView);
        List<String> titles = new ArrayList<>();
        // Walks the adapter's count, not the child count, so cards scrolled out of view are
        // included; each card is scrolled in before it is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) card.findViewById(R.id.calendarCardTitleTextView)).getText().toString());
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, with each view's own text listed before its children's text.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
