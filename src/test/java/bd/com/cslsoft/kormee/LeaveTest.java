/*
 * Drives the app's leave screens end to end under Robolectric: each test logs in against a stub
 * API server and then taps through the home tile, the leave summary, the apply form, the history
 * list and an application's detail dialog. Tests are built from shared step helpers. Each helper
 * clicks a control, takes the next started activity from AppDriver and waits until that screen's
 * data has arrived. A fresh server is started before every test and stopped after it, so an
 * application written in one test never appears in another.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import bd.com.cslsoft.kormee.view.activities.LeaveActivity;
import bd.com.cslsoft.kormee.view.activities.LeaveApplyActivity;
import bd.com.cslsoft.kormee.view.activities.LeaveHistoryActivity;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Leave: types and balances, apply, history and an application's details, run from login against
 * stubs/server. Farhana Rahman (MKCL, which asks for an emergency contact) has, this leave year,
 * 2 of 10 casual days approved (17-18 Mar), 2 of 14 sick days pending (12-13 May) and a rejected
 * casual leave (20-22 Jan); last year an approved earned leave (10-14 Aug). Her supervisor is
 * Nasreen Akter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // tall enough that every row of the lists is laid out
public class LeaveTest {
    /**
     * Login id of the employee whose balances and applications the assertions below describe.
     */
    static final String FARHANA = "01711000004";
    static final String NASREEN = "01711000002";

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Started per test, so every login sees the stub server's starting data.
        server = AppDriver.startServer();
    }

    /** Ends this test's server, so the app's pooled connection to it closes and the next test reaches its own. */
    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void leaveScreenShowsEachTypeWithDaysTakenOfEntitled() {
        Activity leave = openLeave(AppDriver.login(FARHANA, "MKCL"));

        String screen = AppDriver.describe(leave);
        // Entitlements add up as 10 + 14 + 18 = 42. Consumed is 2 because only the approved casual
        // days count, not the 2 pending sick days.
        assertTrue(screen, screen.contains("Casual Leave\n  2/10 Days\n  Sick Leave\n  2/14 Days\n  Earned Leave\n  0/18 Days\n"));
        assertEquals("42 days", text(leave, R.id.tv_total_leave));
        assertEquals("2 days", text(leave, R.id.tv_consumed_leave));
    }

    @Test
    public void applicationIsRecordedAndShowsInBalanceAndHistory() {
        Activity home = AppDriver.login(FARHANA, "MKCL");
        // The year is read from the history screen rather than the clock, so the date assertions
        // match the leave year the app shows.
        int year = leaveYear(home);

        assertEquals("Leave application sent to Nasreen Akter for approval",
                apply(home, "Casual Leave", Calendar.NOVEMBER, 3, 4, "01911223344", "Family visit"));

        Activity leave = openLeave(home);
        // Casual goes from 2/10 to 4/10 because the new 3–4 Nov application counts while pending.
        // The consumed total stays at 2 because the application is not approved.
        assertTrue(AppDriver.describe(leave), AppDriver.describe(leave).contains("Casual Leave\n  4/10 Days\n"));
        assertEquals("2 days", text(leave, R.id.tv_consumed_leave));
        Activity history = openHistory(leave);
        // Rows run newest first, so the November application comes before the May sick leave.
        assertTrue(AppDriver.describe(history), AppDriver.describe(history).contains(
                "Nov\n  03\n  Casual Leave\n  Pending\n  May\n  12\n  Sick Leave\n  Pending\n"));
        View details = openDetails(history, 0);
        assertEquals("03-Nov-" + year, text(details, R.id.tvFromDate));
        assertEquals("04-Nov-" + year, text(details, R.id.tvToDate));
        assertEquals("Pending", text(details, R.id.tvStatus));
        assertEquals("Family visit", text(details, R.id.tvApplicationRemarks));
    }

    @Test
    public void hourlyLeaveIsForHoursOfOneDayAndTakesOneDay() {
        Activity home = AppDriver.login(FARHANA, "MKCL");
        AppCompatActivity apply = openApply(openLeave(home));
        // From and to are the same day, since hourly leave covers hours within one day.
        fillIn(apply, "Casual Leave", Calendar.NOVEMBER, 5, 5, "01911223344", "Bank work");
        ((CheckBox) apply.findViewById(R.id.cbHourlyLeave)).setChecked(true);
        assertEquals("09:00 AM", text(apply, R.id.tvStartTime));
        apply.findViewById(R.id.tvEndTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // An end time of 13:00 set through the picker must show in 12-hour form as 01:00 PM.
        picker.updateTime(13, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.pass(100);
        assertEquals("01:00 PM", text(apply, R.id.tvEndTime));

        assertEquals("Leave application sent to Nasreen Akter for approval", submit(apply));
        Activity leave = openLeave(home);
        // Casual moves from 2/10 to 3/10, so the hourly application is charged as one whole day.
        assertTrue(AppDriver.describe(leave), AppDriver.describe(leave).contains("Casual Leave\n  3/10 Days\n"));
    }

    @Test
    public void historyShowsTheYearsApplicationsWithStatusAndOnesDetails() {
        Activity history = openHistory(openLeave(AppDriver.login(FARHANA, "MKCL")));
        int year = Integer.parseInt(text(history, R.id.tvYear));

        assertTrue(AppDriver.describe(history), AppDriver.describe(history).contains(
                "May\n  12\n  Sick Leave\n  Pending\n  Mar\n  17\n  Casual Leave\n  Approved\n  Jan\n  20\n  Casual Leave\n  Rejected\n"));
        // Row 1 is the March casual leave, because row 0 is the May sick leave.
        View details = openDetails(history, 1);
        assertEquals("Casual Leave", text(details, R.id.tvLeaveType));
        assertEquals("17-Mar-" + year, text(details, R.id.tvFromDate));
        assertEquals("18-Mar-" + year, text(details, R.id.tvToDate));
        assertEquals("Approved", text(details, R.id.tvStatus));
        assertEquals("Approved. Please hand over the recruitment files to Nasreen.", text(details, R.id.tvComments));

        // The left arrow loads the previous year. The wait for exactly one row tells the old
        // year's list apart from the previous year's single earned leave.
        history.findViewById(R.id.img_arrow_left).performClick();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1));
        AppDriver.pass(200);
        assertEquals(String.valueOf(year - 1), text(history, R.id.tvYear));
        assertTrue(AppDriver.describe(history), AppDriver.describe(history).contains("Aug\n  10\n  Earned Leave\n  Approved\n"));
    }

    @Test
    public void missingOrWrongEmergencyContactIsFlaggedAndNothingIsSent() {
        Activity home = AppDriver.login(FARHANA, "MKCL");
        AppCompatActivity apply = openApply(openLeave(home));
        View applyButton = apply.findViewById(R.id.btnApplyLeave);

        // An empty contact must keep Apply disabled for this account.
        fillIn(apply, "Casual Leave", Calendar.NOVEMBER, 3, 4, "", "Family visit");
        assertFalse("MKCL requires an emergency contact", applyButton.isEnabled());

        ((EditText) apply.findViewById(R.id.edtEmergencyContact)).setText("0191122334");
        // Ten digits are enough to enable the button, but they fail the app's check against the
        // eleven-digit example in the toast.
        assertTrue(applyButton.isEnabled());
        applyButton.performClick();
        AppDriver.pass(200);
        assertEquals("Please input valid Contact No. Ex-[01000000000] ", ShadowToast.getTextOfLatestToast());
        // No dialog under the shared tag means the confirmation never opened. The unchanged 2/10
        // balance then shows the server received nothing.
        assertNull(apply.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG"));

        Activity leave = openLeave(home);
        assertTrue(AppDriver.describe(leave).contains("Casual Leave\n  2/10 Days\n"));
    }

    @Test
    public void applicationBeyondTheBalanceShowsTheServersMessage() {
        Activity home = AppDriver.login(FARHANA, "MKCL");

        // The text comes from the server's reply. Nov 1–9 is 9 days, and 10 entitled minus 2
        // approved leaves 8.
        assertEquals("Not enough Casual Leave left: 9 days asked, 8 days left",
                apply(home, "Casual Leave", Calendar.NOVEMBER, 1, 9, "01911223344", "Long trip"));

        Activity history = openHistory(openLeave(home));
        // The refused application must not appear in the history.
        assertFalse(AppDriver.describe(history), AppDriver.describe(history).contains("Nov"));
    }

    // ---- the user's steps ----

    /** Taps the home tile "Leave" and waits for the types and the year's totals. */
    static Activity openLeave(Activity home) {
        // Home tiles are found by their view tag, not by id.
        View tile = home.getWindow().getDecorView().findViewWithTag("Leave");
        tile.performClick();
        Activity leave = AppDriver.next();
        assertTrue(leave instanceof LeaveActivity);
        RecyclerView types = leave.findViewById(R.id.recyclerView);
        TextView consumed = leave.findViewById(R.id.tv_consumed_leave);
        // Waits until the types list has rows and the consumed total has text, since both are
        // filled in only after the data loads.
        assertTrue(AppDriver.waitUntil(() -> types.getAdapter().getItemCount() > 0 && consumed.length() > 0));
        AppDriver.pass(200);
        return leave;
    }

    static AppCompatActivity openApply(Activity leave) {
        leave.findViewById(R.id.btnApplyLeave).performClick();
        AppCompatActivity apply = (AppCompatActivity) AppDriver.next();
        assertTrue(apply instanceof LeaveApplyActivity);
        Spinner types = apply.findViewById(R.id.spTypeOfLeave);
        // The spinner may have no adapter until the leave types load, so null is checked before
        // the count.
        assertTrue(AppDriver.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() > 0));
        return apply;
    }

    static Activity openHistory(Activity leave) {
        leave.findViewById(R.id.btLeaveHistory).performClick();
        Activity history = AppDriver.next();
        assertTrue(history instanceof LeaveHistoryActivity);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0));
        AppDriver.pass(200);
        return history;
    }

    /** Taps a history row and returns the details dialog's view. */
    static View openDetails(Activity history, int row) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out rows, and it matches the list position only because the tall
        // screen qualifier lays out every row.
        list.getChildAt(row).performClick();
        AppDriver.pass(200);
        // The app shows its confirmation, reply and detail dialogs under the same fragment tag, so
        // the latest one is read by that tag.
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) history).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The leave year shown on the history screen. */
    static int leaveYear(Activity home) {
        // This costs a trip through Leave and History, but the caller's home activity stays usable
        // for later steps.
        Activity history = openHistory(openLeave(home));
        return Integer.parseInt(text(history, R.id.tvYear));
    }

    /** From home: Leave, Apply, fills the form, Apply, Yes; returns the message shown for the reply. */
    static String apply(Activity home, String type, int month, int fromDay, int toDay, String contact, String remarks) {
        AppCompatActivity apply = openApply(openLeave(home));
        fillIn(apply, type, month, fromDay, toDay, contact, remarks);
        return submit(apply);
    }

    /** Taps Apply and Yes; returns the message the app shows for the server's reply. */
    static String submit(AppCompatActivity apply) {
        View applyButton = apply.findViewById(R.id.btnApplyLeave);
        assertTrue(applyButton.isEnabled());
        applyButton.performClick();
        AppDriver.pass(200);
        // This is the confirmation dialog. Its Yes button sends the application.
        DialogFragment confirm = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        confirm.getDialog().findViewById(R.id.yesButton).performClick();
        // The tag is reused, so the wait needs a different fragment instance than the
        // confirmation, with its dialog created. Otherwise the confirmation's views would be read
        // instead of the reply.
        assertTrue(AppDriver.waitUntil(() -> {
            DialogFragment shown = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
            return shown != null && shown != confirm && shown.getDialog() != null;
        }));
        DialogFragment reply = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        return text(reply.getDialog().getWindow().getDecorView(), R.id.tvMessage);
    }

    /** Picks the type, the dates in the leave year through the date pickers, and types contact and remarks. */
    static void fillIn(AppCompatActivity apply, String type, int month, int fromDay, int toDay, String contact, String remarks) {
        Spinner types = apply.findViewById(R.id.spTypeOfLeave);
        // Matches the spinner entry by string equality. With no match the selection is unchanged,
        // and the wait below fails the test.
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if (type.equals(types.getAdapter().getItem(i))) {
                types.setSelection(i);
            }
        }
        // The selected view catches up with setSelection only after layout, so the wait is on its
        // displayed text.
        assertTrue(AppDriver.waitUntil(() -> types.getSelectedView() != null
                && type.equals(((TextView) types.getSelectedView()).getText().toString())));
        pickDate(apply, R.id.tvStartDate, month, fromDay);
        pickDate(apply, R.id.tvEndDate, month, toDay);
        ((EditText) apply.findViewById(R.id.edtEmergencyContact)).setText(contact);
        ((EditText) apply.findViewById(R.id.edtRemarks)).setText(remarks);
    }

    private static void pickDate(Activity apply, int field, int month, int day) {
        apply.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The year comes from the picker's minimum date, so the given month and day fall in that
        // year, whatever today's date is.
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(picker.getDatePicker().getMinDate());
        // The month is Calendar-style and zero-based: Calendar.NOVEMBER is 10.
        picker.updateDate(first.get(Calendar.YEAR), month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.pass(100);
    }

    /** Another phone: the app as newly installed, so the next login starts at the login screen. */
    static void onAnotherPhone() {
        // Clearing the app's stored preferences removes the saved login state. Dropping
        // started-but-untaken activities keeps AppDriver.next from returning one left over from
        // before.
        RuntimeEnvironment.getApplication().getSharedPreferences("kormee_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * The view under the id must be a TextView, or the cast throws ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The overload for views that are not an activity, such as a dialog's decor view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
