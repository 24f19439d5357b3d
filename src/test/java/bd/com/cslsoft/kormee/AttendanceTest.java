/*
 * Checks the attendance screens against the server's own answers. content posts a request to the
 * company base URL with the signed-in user's token and returns the reply's "content", and each
 * test compares what the app shows with that reply. Rows are read through boundRow, which binds a
 * fresh view holder for any position, so whole lists are compared whatever is laid out, and
 * dialogs are laid out by hand with layOut so their lists make rows. The filter dialog and the
 * confirmation sheets are both looked up under the fragment tag "FILTER_DIALOG", and every
 * expected date is taken in the DHAKA zone.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.AttendanceActivity;
import bd.com.cslsoft.kormee.view.activities.HomeActivity;
import bd.com.cslsoft.kormee.view.activities.ManualAttendanceActivity;
import bd.com.cslsoft.kormee.view.activities.MonthlyAttendanceDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.TeamAttendanceActivity;
import bd.com.cslsoft.kormee.view.fragments.AttendanceMonthlyFragment;
import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance tabs, monthly details with the status filter, manual attendance and team attendance,
 * run from login as a team leader (Kamal Hossain, 1003, team of four) against the API stand-in, on
 * a phone-sized screen so the lists under the summaries get room for their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AttendanceTest {
    /**
     * The team leader's phone; the request bodies below use this account's user id, 1003.
     */
    private static final String LEADER_PHONE = "01711000003";
    /**
     * Every today, yesterday, tomorrow and current month in these tests is taken in this one zone,
     * so they agree with each other.
     */
    private static final ZoneId DHAKA = ZoneId.of("Asia/Dhaka");
    /**
     * Two-digit day, English three-letter month and four-digit year, separated by spaces, whatever
     * the default locale.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppDriver.startServer();
    }

    /** Stops this test's stand-in, so the app's pooled connections don't carry into the next test. */
    @After
    public void tearDown() {
        api.stop();
    }

    // ---- jobs ----

    @Test
    public void attendanceTabsShowTodayTheMonthsPieAndTheYearsBars() throws IOException {
        Activity home = login();
        Activity attendance = openTile(home, "Attendance");
        assertTrue(attendance instanceof AttendanceActivity);
        // Back with the side menu open only closes the menu.
        DrawerLayout drawer = attendance.findViewById(R.id.drawer_layout);
        // Passing false turns the animation off, so the drawer is open at once and back sees it
        // open.
        drawer.openDrawer(GravityCompat.START, false);
        attendance.onBackPressed();
        assertFalse(attendance.isFinishing());

        TextView status = attendance.findViewById(R.id.tv_attendance_status);
        // A filled-in status is the sign that today's reply has reached the screen.
        assertTrue(AppDriver.waitUntil(() -> status.getText().length() > 0));
        // Today's entries for user 1003, asked of the server directly to get the expected values.
        JsonArray today = content(home, "pims/attendanceStatusForToday", "{\"userID\":\"1003\"}").getAsJsonArray();
        JsonObject first = today.get(0).getAsJsonObject();
        // The header shows the date in DATE's format and the first entry's in-time and status.
        assertEquals(LocalDate.now(DHAKA).format(DATE), text(attendance, R.id.tv_attendance_date));
        assertEquals(first.get("inTime").getAsString(), text(attendance, R.id.tv_checkin_time));
        assertEquals(first.get("attendanceStatus").getAsString(), status.getText().toString());
        // The history list has one row per entry of today's reply.
        assertEquals(today.size(), ((RecyclerView) attendance.findViewById(R.id.rcvHistory)).getAdapter().getItemCount());

        // The Monthly tab opens on the current month; its pie labels must be the ones slices
        // builds from that month's chartData.
        assertEquals(slices(month(home, YearMonth.now(DHAKA))), openMonthlyTab(attendance));

        ((TabLayout) attendance.findViewById(R.id.tabLayout)).getTabAt(2).select();
        HorizontalBarChart bars = attendance.findViewById(R.id.horizontal_bar_graph_Id);
        // Bar data is null until the year's reply arrives.
        assertTrue(AppDriver.waitUntil(() -> bars.getData() != null));
        JsonArray year = content(home, "pims/getAttendanceStatusForYear",
                "{\"userID\":\"1003\",\"year\":" + LocalDate.now(DHAKA).getYear() + "}").getAsJsonArray();
        BarDataSet set = (BarDataSet) bars.getData().getDataSetByIndex(0);
        // One bar per element of the year's reply, that is, per month it returns.
        assertEquals(year.size(), set.getEntryCount());
        // Bars run from the latest month back; the latest month's stack adds up to its days.
        int latestDays = 0;
        // The year's last element is the latest month; its statusDays, sent as strings, are
        // summed, so 20, 3 and 2 give 25.
        for (JsonElement status1 : year.get(year.size() - 1).getAsJsonObject().getAsJsonArray("monthData")) {
            latestDays += Integer.parseInt(status1.getAsJsonObject().get("statusDays").getAsString());
        }
        float stack = 0;
        // The first bar is the latest month; its stacked values must add up to the same total,
        // compared after a cast to int.
        for (float v : set.getEntryForIndex(0).getYVals()) {
            stack += v;
        }
        assertEquals(latestDays, (int) stack);

        // menu_attendence: one "Settings" item, taken by the screen without opening anything.
        RoboMenu menu = new RoboMenu(attendance);
        // The test builds the menu itself with RoboMenu instead of reading the action bar's.
        attendance.onCreateOptionsMenu(menu);
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        // A true result means the screen handled the item, and no activity start follows it.
        assertTrue(attendance.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        assertNull(shadowOf(attendance).getNextStartedActivity());
    }

    @Test
    public void monthlyDetailsListTheChosenMonthsDaysAndFilterByAStatus() throws IOException {
        Activity home = login();
        YearMonth previous = YearMonth.now(DHAKA).minusMonths(1);
        // Opens the details of the month before the current one, going back a year in January.
        Activity details = openPreviousMonthDetails(openTile(home, "Attendance"));
        JsonArray days = month(home, previous).getAsJsonArray("detailData");
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // One row per day of that month, so 30 for a 30-day month, and as many as the reply's
        // detailData.
        assertEquals(previous.lengthOfMonth(), list.getAdapter().getItemCount());
        assertEquals(days.size(), list.getAdapter().getItemCount());
        JsonObject firstDay = days.get(0).getAsJsonObject();
        // Rows start with the short English month name and a two-digit day, joined by rowText's "
        // | ".
        assertTrue(rowText(list, 0).startsWith(previous.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + " | 01 | "));
        // Times appear as the in-time, a spaced hyphen, then the out-time.
        assertTrue(rowText(list, 0), rowText(list, 0).contains(firstDay.get("inTime").getAsString() + " - " + firstDay.get("outTime").getAsString()));

        String wanted = firstDay.get("attendanceStatus").getAsString();
        DialogFragment filter = openFilter((AppCompatActivity) details);
        // Clear unticks every status, so only the one ticked next survives the filter.
        filter.getDialog().findViewById(R.id.tvClear).performClick();
        check(filter, wanted);
        filter.getDialog().findViewById(R.id.calendarFilterApplyButton).performClick();
        // Runs the main looper so the filtered list is in place before counting.
        shadowOf(getMainLooper()).idle();

        // The list keeps only the days with that status, as counted in the reply.
        assertEquals(daysWith(days, wanted), list.getAdapter().getItemCount());
        // Each kept row shows the status's short name in parentheses.
        String shortName = "(" + firstDay.get("attendanceStatusShortNames").getAsString() + ")";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(rowText(list, i), rowText(list, i).contains(shortName));
        }
    }

    @Test
    public void manualCheckInIsRecordedAndShowsInLaterAttendance() throws IOException {
        Activity home = login();
        Activity manual = openSideMenu(home, R.id.nav_manual_attendance);
        assertTrue(manual instanceof ManualAttendanceActivity);
        // Yesterday, so the entry lies in the past.
        LocalDate yesterday = LocalDate.now(DHAKA).minusDays(1);

        pickDate(manual, yesterday);
        // The time is picked on a 24-hour clock: hour 8, minute 5 shows as "08:05 AM".
        pickTime(manual, 8, 5);
        ((TextView) manual.findViewById(R.id.edtRemarks)).setText("Phone battery was flat at the gate");
        assertEquals(yesterday.format(DATE), text(manual, R.id.tvDate));
        assertEquals("08:05 AM", text(manual, R.id.tvTime));
        manual.findViewById(R.id.ll_checkin).performClick();
        // Yes on the sheet sends the entry; the returned text is the message of the sheet that
        // replaces the question.
        String reply = answerDialog((AppCompatActivity) manual, "Are you sure you want to place attendance?");
        assertEquals("Check-in placed for " + yesterday.format(DATE) + " at 08:05 AM", reply);
        // After success the date and remarks are emptied for the next entry.
        assertEquals("", text(manual, R.id.tvDate));
        assertEquals("", text(manual, R.id.edtRemarks));

        // Home and into Attendance: yesterday's row now starts at the manual check-in.
        manual.findViewById(R.id.llHomeButton).performClick();
        // The home button opens HomeActivity as a new activity, which next() builds and resumes.
        Activity homeAgain = AppDriver.next();
        assertTrue(homeAgain instanceof HomeActivity);
        Activity attendance = openTile(homeAgain, "Attendance");
        RecyclerView history = attendance.findViewById(R.id.rcvHistory);
        // Yesterday is expected at position 1, so more than one row must be there.
        assertTrue(AppDriver.waitUntil(() -> history.getAdapter().getItemCount() > 1));
        // Scrolling makes the list bind position 1, so findViewHolderForAdapterPosition finds a
        // holder to click.
        history.scrollToPosition(1);
        shadowOf(getMainLooper()).idle();
        history.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a history row shows that day's date and check-in in the header.
        assertEquals(yesterday.format(DATE), text(attendance, R.id.tv_attendance_date));
        assertEquals("08:05 AM", text(attendance, R.id.tv_checkin_time));
    }

    @Test
    public void teamAttendanceShowsTodaysStatusOfTheTeamSortedByName() throws IOException {
        Activity home = login();
        Activity team = openTile(home, "Team");
        assertTrue(team instanceof TeamAttendanceActivity);
        RecyclerView list = team.findViewById(R.id.recycler_view);
        // The team list request takes an empty body.
        JsonArray members = content(home, "pims/teamattendanceList", "").getAsJsonArray();
        // Waits until the list has as many rows as the reply has members.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == members.size()));
        assertEquals(4, members.size());
        for (int i = 0; i < members.size(); i++) {
            JsonObject m = members.get(i).getAsJsonObject();
            String row = rowText(list, i);
            // Each row reads name, designation, department, today's status and "Leave" followed by
            // the balance; every member here is in Production.
            assertTrue(row, row.startsWith(m.get("userName").getAsString() + " | " + m.get("designation").getAsString()
                    + " | Production | " + m.get("attendenceStatus").getAsString() + " | Leave " + m.get("leaveBalance").getAsString()));
        }
        // Shirin Sultana's leave left is the leave group's: the year's 42 days of MKCL leave types
        // less her 3 days of approved sick leave.
        assertTrue(rowText(list, 0), rowText(list, 0).startsWith("Shirin Sultana | Sewing Operator | Production | "));
        assertEquals("39", members.get(0).getAsJsonObject().get("leaveBalance").getAsString());

        // Sorting by name must give the names in case-insensitive order.
        sortTeam(team, R.id.ll_userName);
        assertEquals(sortedBy(members, "userName"), column(list, R.id.person_name));
    }

    // ---- rules ----

    @Test
    public void monthlyFilterKeepsOnlyTheCheckedStatuses() throws IOException {
        Activity home = login();
        Activity details = openPreviousMonthDetails(openTile(home, "Attendance"));
        JsonArray days = month(home, YearMonth.now(DHAKA).minusMonths(1)).getAsJsonArray("detailData");
        RecyclerView list = details.findViewById(R.id.recyclerView);

        // The filter offers each status of the month once, all checked.
        DialogFragment filter = openFilter((AppCompatActivity) details);
        // column binds each filter row and reads its status name, in the dialog's order.
        List<String> offered = column(filter.getDialog().findViewById(R.id.recycler_view), R.id.txt_statusName);
        List<String> statuses = new ArrayList<>();
        // Distinct statuses in the order they first appear in the month, so A, B, A, C gives A, B,
        // C; the dialog must offer them in that order.
        for (JsonElement day : days) {
            String status = day.getAsJsonObject().get("attendanceStatus").getAsString();
            if (!statuses.contains(status)) {
                statuses.add(status);
            }
        }
        assertEquals(statuses, offered);

        // Nothing checked: no day is left.
        filter.getDialog().findViewById(R.id.tvClear).performClick();
        filter.getDialog().findViewById(R.id.calendarFilterApplyButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());

        // Two statuses: the days of either, and only those.
        assertTrue(statuses.size() >= 2);
        // The filter is opened afresh for the second round of choices.
        filter = openFilter((AppCompatActivity) details);
        filter.getDialog().findViewById(R.id.tvClear).performClick();
        check(filter, statuses.get(0));
        check(filter, statuses.get(1));
        filter.getDialog().findViewById(R.id.calendarFilterApplyButton).performClick();
        shadowOf(getMainLooper()).idle();
        // A day has one status, so the two counts add: 18 days of one and 4 of the other leave 22
        // rows.
        assertEquals(daysWith(days, statuses.get(0)) + daysWith(days, statuses.get(1)), list.getAdapter().getItemCount());
    }

    @Test
    public void manualEntryWithAMissingFieldIsFlaggedAndNotSent() throws IOException {
        Activity home = login();
        Activity manual = openSideMenu(home, R.id.nav_manual_attendance);
        // Today's reply before the taps; it is compared again at the end, after the refused
        // entries.
        String before = content(home, "pims/attendanceStatusForToday", "{\"userID\":\"1003\"}").toString();

        // Nothing filled in: all three fields are flagged.
        manual.findViewById(R.id.ll_checkin).performClick();
        // The confirmation is answered yes even with empty fields, so the fields are checked only
        // after confirming.
        answerConfirm((AppCompatActivity) manual);
        assertEquals("Please fill up all fields", ShadowToast.getTextOfLatestToast());
        // Each empty field gets the error text "Empty".
        assertEquals("Empty", ((TextView) manual.findViewById(R.id.tvDate)).getError().toString());
        assertEquals("Empty", ((TextView) manual.findViewById(R.id.tvTime)).getError().toString());
        assertEquals("Empty", ((TextView) manual.findViewById(R.id.edtRemarks)).getError().toString());

        // Date and time but no reason: only the reason is flagged.
        pickDate(manual, LocalDate.now(DHAKA).minusDays(1));
        // A late time on the day before, sent as a check-out this time, so both buttons reach the
        // same check.
        pickTime(manual, 23, 50);
        manual.findViewById(R.id.ll_checkout).performClick();
        answerConfirm((AppCompatActivity) manual);
        // Filled fields lose their earlier error; only the reason is still flagged.
        assertNull(((TextView) manual.findViewById(R.id.tvDate)).getError());
        assertNull(((TextView) manual.findViewById(R.id.tvTime)).getError());
        assertEquals("Empty", ((TextView) manual.findViewById(R.id.edtRemarks)).getError().toString());
        assertEquals("Please fill up all fields", ShadowToast.getTextOfLatestToast());
        // Gives any request half a second on the main looper before the server is asked again.
        AppDriver.pass(500);
        assertEquals(before, content(home, "pims/attendanceStatusForToday", "{\"userID\":\"1003\"}").toString());
    }

    @Test
    public void manualEntryRefusedByTheServerShowsItsMessageAndKeepsTheFields() {
        Activity home = login();
        Activity manual = openSideMenu(home, R.id.nav_manual_attendance);
        // Tomorrow, a time the server refuses.
        LocalDate tomorrow = LocalDate.now(DHAKA).plusDays(1);
        pickDate(manual, tomorrow);
        pickTime(manual, 9, 0);
        ((TextView) manual.findViewById(R.id.edtRemarks)).setText("Planned visit");
        manual.findViewById(R.id.ll_checkin).performClick();
        String reply = answerDialog((AppCompatActivity) manual, "Are you sure you want to place attendance?");
        // The refusal's message is shown in the sheet that follows the question.
        assertEquals("Attendance cannot be placed for a time still to come", reply);
        // On refusal the entry stays filled in, unlike after success.
        assertEquals(tomorrow.format(DATE), text(manual, R.id.tvDate));
        assertEquals("Planned visit", text(manual, R.id.edtRemarks));
    }

    @Test
    public void teamSortsByDesignationAndByStatus() throws IOException {
        Activity home = login();
        Activity team = openTile(home, "Team");
        RecyclerView list = team.findViewById(R.id.recycler_view);
        JsonArray members = content(home, "pims/teamattendanceList", "").getAsJsonArray();
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == members.size()));

        // Each sort is checked on its own column against the reply's values in case-insensitive
        // order.
        sortTeam(team, R.id.ll_designation);
        assertEquals(sortedBy(members, "designation"), column(list, R.id.person_designation));

        sortTeam(team, R.id.ll_task);
        // "attendenceStatus" is the key as the reply spells it.
        assertEquals(sortedBy(members, "attendenceStatus"), column(list, R.id.txt_present));
    }

    // ---- steps ----

    private static Activity login() {
        // Fails with the texts of the screen reached when login does not end on HomeActivity.
        Activity home = AppDriver.login(LEADER_PHONE, "MKCL");
        assertTrue(AppDriver.describe(home), home instanceof HomeActivity);
        return home;
    }

    /** Taps the home tile that shows the given menu name. */
    private static Activity openTile(Activity home, String name) {
        // Waits until a tile with that tag exists before tapping it.
        assertTrue(AppDriver.waitUntil(() -> home.getWindow().getDecorView().findViewWithTag(name) != null));
        home.getWindow().getDecorView().findViewWithTag(name).performClick();
        return AppDriver.next();
    }

    /** Opens the side menu and taps one of its items. */
    private static Activity openSideMenu(Activity home, int itemId) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Waits until the navigation menu holds the item.
        assertTrue(AppDriver.waitUntil(() -> nav.getMenu().findItem(itemId) != null));
        // Opens the drawer with its button before the item is chosen.
        home.findViewById(R.id.ll_nav_menu).performClick();
        // Runs the item's action as a tap on it would, without needing the item to be laid out.
        nav.getMenu().performIdentifierAction(itemId, 0);
        return AppDriver.next();
    }

    /** Selects the Monthly tab and returns the pie's slice labels once they are drawn. */
    private static List<String> openMonthlyTab(Activity attendance) {
        ((TabLayout) attendance.findViewById(R.id.tabLayout)).getTabAt(1).select();
        PieChart pie = attendance.findViewById(R.id.piechart);
        assertTrue(AppDriver.waitUntil(() -> pie.getData() != null && pie.getData().getEntryCount() > 0));
        return pieLabels(pie);
    }

    private static List<String> pieLabels(PieChart pie) {
        List<String> labels = new ArrayList<>();
        // Before data arrives there is no data set, so there are no labels.
        if (pie.getData() == null) {
            return labels;
        }
        IDataSet<?> set = pie.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(((PieEntry) set.getEntryForIndex(i)).getLabel());
        }
        return labels;
    }

    /** The legend labels the monthly fragment makes from a month's chart data. */
    private static List<String> slices(JsonObject month) {
        List<String> labels = new ArrayList<>();
        for (JsonElement slice : month.getAsJsonArray("chartData")) {
            JsonObject s = slice.getAsJsonObject();
            // statusPercentage is read as a double, so 80 prints as "80.0", and a label reads the
            // name, a space, "(80.0%)" and a trailing space.
            labels.add(s.get("statusName").getAsString() + " (" + s.get("statusPercentage").getAsDouble() + "%) ");
        }
        return labels;
    }

    /**
     * On the Monthly tab, opens the month grid, steps back a year when the month before is in
     * the last year, taps the month before, closes the grid (which loads it) and taps View Details.
     */
    private Activity openPreviousMonthDetails(Activity attendance) throws IOException {
        openMonthlyTab(attendance);
        // The monthly page is found among the activity's fragments by type rather than by tab
        // position.
        View monthly = ((AppCompatActivity) attendance).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AttendanceMonthlyFragment).findFirst().get().getView();
        YearMonth previous = YearMonth.now(DHAKA).minusMonths(1);
        monthly.findViewById(R.id.ll_month_selector).performClick();
        // In January the month before is December of the year before, so the grid steps back a
        // year first.
        if (previous.getYear() != YearMonth.now(DHAKA).getYear()) {
            monthly.findViewById(R.id.img_arrow_left).performClick();
        }
        // Lets the grid build its month cells.
        shadowOf(getMainLooper()).idle();
        ViewGroup grid = monthly.findViewById(R.id.gridview);
        // Month cells are in calendar order, so month 3 is child 2.
        grid.getChildAt(previous.getMonthValue() - 1).findViewById(R.id.llMonthName).performClick();
        // The header now names the chosen month in full, then a comma and the year.
        assertEquals(previous.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " + previous.getYear(),
                ((TextView) monthly.findViewById(R.id.tvMonthYear)).getText().toString());
        monthly.findViewById(R.id.ll_month_selector).performClick();

        List<String> expectedSlices = slices(month(attendance, previous));
        PieChart pie = monthly.findViewById(R.id.piechart);
        // The pie shows the chosen month once its labels match that month's reply.
        assertTrue(AppDriver.waitUntil(() -> pieLabels(pie).equals(expectedSlices)));
        // View Details opens the day-by-day list of the loaded month.
        monthly.findViewById(R.id.btndone_Id).performClick();
        Activity details = AppDriver.next();
        assertTrue(details instanceof MonthlyAttendanceDetailsActivity);
        return details;
    }

    private static DialogFragment openFilter(AppCompatActivity details) {
        details.findViewById(R.id.llFilter).performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog fragment is registered under the tag "FILTER_DIALOG".
        DialogFragment filter = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        // Laid out by hand so the status list makes its rows before the test reads them.
        layOut(filter.getDialog().getWindow().getDecorView());
        return filter;
    }

    /** Ticks the filter row of one status. */
    private static void check(DialogFragment filter, String status) {
        // Laid out again before searching, since only laid-out rows are children of the list.
        layOut(filter.getDialog().getWindow().getDecorView());
        RecyclerView rows = filter.getDialog().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Matches the status name exactly; the first match is ticked and the search stops.
            if (((TextView) row.findViewById(R.id.txt_statusName)).getText().toString().equals(status)) {
                ((CheckBox) row.findViewById(R.id.cb_status)).performClick();
                return;
            }
        }
        throw new AssertionError("no filter row " + status);
    }

    private static void sortTeam(Activity team, int sortRow) {
        team.findViewById(R.id.icon_sort).performClick();
        // The sort dialog is the latest dialog shown; the row id picks the sort field.
        ShadowDialog.getLatestDialog().findViewById(sortRow).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void pickDate(Activity manual, LocalDate date) {
        manual.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 3 is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button hands the picked date to the screen's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void pickTime(Activity manual, int hour, int minute) {
        manual.findViewById(R.id.tvTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes the hour on a 24-hour clock.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps Yes on the confirmation sheet. */
    private static void answerConfirm(AppCompatActivity activity) {
        shadowOf(getMainLooper()).idle();
        // The confirmation sheet is shown under the same "FILTER_DIALOG" tag as the filter dialog.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        assertEquals("Are you sure you want to place attendance?", ((TextView) sheet.getDialog().findViewById(R.id.tvMessage)).getText().toString());
        sheet.getDialog().findViewById(R.id.yesButton).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps Yes on the confirmation sheet and returns the message of the sheet that follows. */
    private static String answerDialog(AppCompatActivity activity, String question) {
        answerConfirm(activity);
        // A one-element array lets the lambda hand the message out, since the locals it captures
        // must be effectively final.
        String[] message = new String[1];
        assertTrue(AppDriver.waitUntil(() -> {
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
            // Keeps waiting while no sheet is showing.
            if (sheet == null || sheet.getDialog() == null || !sheet.getDialog().isShowing()) {
                return false;
            }
            message[0] = ((TextView) sheet.getDialog().findViewById(R.id.tvMessage)).getText().toString();
            // Done once the sheet shows a message other than the question, which is the reply
            // sheet.
            return !message[0].equals(question);
        }));
        return message[0];
    }

    // ---- reading the screen and the server ----

    private JsonObject month(Activity any, YearMonth month) throws IOException {
        // Month and year go into the body as JSON numbers, so month 3 is written as "month":3.
        return content(any, "pims/attendanceStatusByMonth", "{\"userID\":\"1003\",\"month\":" + month.getMonthValue()
                + ",\"year\":" + month.getYear() + "}").getAsJsonObject();
    }

    /** The content of a stand-in reply, asked with the signed-in user's token. */
    private JsonElement content(Activity any, String path, String body) throws IOException {
        // The app's own server: the address and token its login gave.
        SharedPrefsHandler prefs = new SharedPrefsHandler(any);
        // Proxy.NO_PROXY makes this connection ignore the http.proxyHost and http.proxyPort
        // properties that AppDriver sets, so it goes straight to the stored base URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(prefs.getCompanyBaseUrl() + path).openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        // The stored token is sent unchanged as the Authorization header.
        connection.setRequestProperty("Authorization", prefs.getToken());
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the body, and it throws IOException on an HTTP error
        // status.
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Returns the reply's "content" member, or null when the reply has none.
            return JsonParser.parseReader(in).getAsJsonObject().get("content");
        }
    }

    private static int daysWith(JsonArray days, String status) {
        int count = 0;
        for (JsonElement day : days) {
            // Exact, case-sensitive comparison of the status name.
            if (day.getAsJsonObject().get("attendanceStatus").getAsString().equals(status)) {
                count++;
            }
        }
        return count;
    }

    private static List<String> sortedBy(JsonArray members, String key) {
        List<String> values = new ArrayList<>();
        for (JsonElement m : members) {
            values.add(m.getAsJsonObject().get(key).getAsString());
        }
        // Case-insensitive and stable, so names differing only in case keep the reply's order.
        values.sort(String.CASE_INSENSITIVE_ORDER);
        return values;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** One row of a list as its adapter shows it: the row's texts joined by " | ". */
    private static String rowText(RecyclerView list, int position) {
        // Empty texts are dropped, so a blank field adds no empty " | " gap.
        return String.join(" | ", texts(boundRow(list, position)));
    }

    /** One text of every row of a list, in the list's order. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> values = new ArrayList<>();
        // Goes by the adapter's count, not the laid-out rows, so rows out of view are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            values.add(((TextView) boundRow(list, i).findViewById(id)).getText().toString());
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder of the position's view type, bound but never attached, so any position can
        // be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Unlike ApprovalsTest's collect, visibility is not checked and EditTexts count, so hidden
        // texts and typed fields appear too.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Measures and lays out a window's views on a phone-sized screen, so lists make their rows. */
    private static void layOut(View root) {
        // Exactly 1080 by 1920 pixels, fixed whatever screen the test is configured with.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs the work that the layout posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }
}
