/*
 * Runs whole approval journeys against the server that AppDriver starts for each test. Each
 * journey logs in, taps the Approvals tile, and then reads the TabLayout's titles and the current
 * ViewPager page as text. Tab titles carry each kind's pending count, so a decision is confirmed
 * by three signals together: the toast, the list shrinking by one and the titles changing. Rows
 * are found among the list's laid-out children, which is why the screen is configured tall, and
 * text is read with collect, which leaves out hidden views and EditTexts.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import bd.com.cslsoft.kormee.view.activities.ApprovalsActivity;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Approvals: the outline's counts as tabs, each kind's pending list, approve and reject, run from
 * login against stubs/server. Nasreen Akter (team leader) approves leave and attendance for
 * Farhana Rahman, who has a sick leave (12-13 May) and an attendance request pending; the owner
 * Rafiqul Islam approves every kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // tall enough that every row of the lists is laid out
public class ApprovalsTest {
    /**
     * A new server per test from AppDriver.startServer, which also stops the previous one.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    /** Ends this test's server, so the app's pooled connection to it closes and the next test reaches its own. */
    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void leaveApplicationBecomesTheSupervisorsApprovalAndApprovedShowsInHistory() {
        Activity home = AppDriver.login(LeaveTest.FARHANA, "MKCL");
        // The year is read from the home screen through LeaveTest.leaveYear and spliced into every
        // expected date string below.
        int year = LeaveTest.leaveYear(home);
        LeaveTest.apply(home, "Casual Leave", Calendar.NOVEMBER, 3, 4, "01911223344", "Family visit");

        LeaveTest.onAnotherPhone();
        Activity approvals = openApprovals(AppDriver.login(LeaveTest.NASREEN, "MKCL"));
        // Two leaves wait, the new casual leave and the sick leave already pending, plus one
        // attendance request.
        assertEquals(Arrays.asList("Leave (2)", "Attendance (1)"), tabs(approvals));
        String page = texts(page(approvals));
        // collect puts the first text unindented and each later one after two spaces, so this
        // block is one row's labels and values in screen order.
        assertTrue(page, page.contains("Farhana Rahman\n  HR Executive\n  Department\n  Human Resources\n  Leave Type\n  Casual Leave\n"
                + "  From\n  03 Nov " + year + "\n  To\n  04 Nov " + year + "\n  Days\n  2\n"));

        // The row is picked by its From date; approving it takes the Leave count from 2 to 1, and
        // the row left is the sick leave pending before.
        decide(approvals, "03 Nov " + year, "Enjoy your visit", true, "Leave application approved");
        assertEquals(Arrays.asList("Leave (1)", "Attendance (1)"), tabs(approvals));
        page = texts(page(approvals));
        assertTrue(page, page.contains("12 May " + year) && !page.contains("03 Nov " + year));

        LeaveTest.onAnotherPhone();
        Activity leave = LeaveTest.openLeave(AppDriver.login(LeaveTest.FARHANA, "MKCL"));
        assertEquals("4 days", LeaveTest.text(leave, R.id.tv_consumed_leave));
        Activity history = LeaveTest.openHistory(leave);
        assertTrue(AppDriver.describe(history), AppDriver.describe(history).contains("Nov\n  03\n  Casual Leave\n  Approved\n"));
        assertEquals("Enjoy your visit", LeaveTest.text(LeaveTest.openDetails(history, 0), R.id.tvComments));
    }

    @Test
    public void ownerSeesEveryKindWithItsCountAndListAndDecidesThem() {
        Activity approvals = openApprovals(AppDriver.login("01711000001", "MKCL"));
        // Five kinds, in the tab order that the loop below indexes from 0 (leave) to 4
        // (attendance).
        assertEquals(Arrays.asList("Leave (2)", "Increment (2)", "Promotion (2)", "Transfer (1)", "Attendance (1)"), tabs(approvals));

        String[] shown = {
                "Tanvir Ahmed\n  Software Engineer\n  Department\n  Information Technology\n  Leave Type\n  Earned Leave\n",
                "Farhana Rahman\n  HR Executive\n  Department\n  Human Resources\n  Current Gross\n  BDT 45,000\n  Increment\n  BDT 4,500 (10%)\n",
                "Shirin Sultana\n  Sewing Operator\n  Department\n  Production\n  Current Designation\n  Sewing Operator\n  Proposed Designation\n  Senior Sewing Operator\n",
                "Abdul Karim\n  Cutting Operator\n  Current Department\n  Production\n  Proposed Department\n  Quality Assurance\n",
                "Tanvir Ahmed\n  Software Engineer\n  Department\n  Information Technology\n  Date\n"};
        // Tabs are selected in order and each page is matched by prefix only, so values the check
        // leaves open, such as the attendance date, don't matter.
        for (int tab = 0; tab < shown.length; tab++) {
            String expected = shown[tab];
            selectTab(approvals, tab);
            // When the wait runs out, the failure message shows the expected prefix and the page's
            // actual text.
            assertTrue(expected + "\n---\n" + texts(page(approvals)),
                    AppDriver.waitUntil(() -> texts(page(approvals)).startsWith(expected)));
        }

        // Attendance is shown by the activity's own page, the other kinds by their fragments.
        decide(approvals, "Tanvir Ahmed", "", true, "Attendance request approved");
        // With its only request decided the tab loses its count: "Attendance (1)" becomes plain
        // "Attendance".
        assertEquals("Attendance", tabs(approvals).get(4));
        // An empty list shows the no-record view instead of rows.
        assertEquals(View.VISIBLE, page(approvals).findViewById(R.id.tv_no_record_found).getVisibility());

        selectTab(approvals, 1);
        assertTrue(AppDriver.waitUntil(() -> texts(page(approvals)).startsWith("Farhana Rahman")));
        // A row rebound to another request, as when scrolled, drops the remark typed for the first.
        RecyclerView.ViewHolder row = listOf(approvals).findViewHolderForAdapterPosition(0);
        ((EditText) row.itemView.findViewById(R.id.task_edit_txt_Id)).setText("Well deserved");
        ((RecyclerView.Adapter) listOf(approvals).getAdapter()).bindViewHolder(row, 1);
        assertEquals("", ((EditText) row.itemView.findViewById(R.id.task_edit_txt_Id)).getText().toString());
        ((RecyclerView.Adapter) listOf(approvals).getAdapter()).bindViewHolder(row, 0);
        // Row 0 has just been bound back to its own request and decide types the remark again, so
        // the approval carries it.
        decide(approvals, "Farhana Rahman", "Well deserved", true, "Increment request approved");
        assertEquals(Arrays.asList("Leave (2)", "Increment (1)", "Promotion (2)", "Transfer (1)", "Attendance"), tabs(approvals));
        // The approved request leaves the list, so the other increment request is now first.
        assertTrue(texts(page(approvals)).startsWith("Sumaiya Khatun"));
    }

    @Test
    public void rejectedLeaveLeavesTheListAndShowsRejectedInTheApplicantsHistory() {
        Activity approvals = openApprovals(AppDriver.login(LeaveTest.NASREEN, "MKCL"));

        decide(approvals, "Sick Leave", "Short staffed this week", false, "Leave application rejected");
        // The only pending leave was rejected, so the Leave tab drops its count.
        assertEquals(Arrays.asList("Leave", "Attendance (1)"), tabs(approvals));
        RecyclerView list = page(approvals).findViewById(R.id.rv_parent);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page(approvals).findViewById(R.id.tv_no_record_found).getVisibility());

        LeaveTest.onAnotherPhone();
        Activity leave = LeaveTest.openLeave(AppDriver.login(LeaveTest.FARHANA, "MKCL"));
        assertTrue(AppDriver.describe(leave), AppDriver.describe(leave).contains("Sick Leave\n  0/14 Days\n"));
        Activity history = LeaveTest.openHistory(leave);
        assertTrue(AppDriver.describe(history), AppDriver.describe(history).contains("May\n  12\n  Sick Leave\n  Rejected\n"));
        View details = LeaveTest.openDetails(history, 0);
        assertEquals("Rejected", LeaveTest.text(details, R.id.tvStatus));
        assertEquals("Short staffed this week", LeaveTest.text(details, R.id.tvComments));
    }

    // ---- the user's steps ----

    /** Taps the home tile "Approvals" and waits for the tabs and the first tab's list. */
    private static Activity openApprovals(Activity home) {
        // Home tiles are tagged with their menu name, so the tile is found by tag rather than by
        // id.
        home.getWindow().getDecorView().findViewWithTag("Approvals").performClick();
        Activity approvals = AppDriver.next();
        assertTrue(approvals instanceof ApprovalsActivity);
        // Waits for both the pager's adapter and rows in the first tab's list; page is null until
        // the adapter is set.
        assertTrue(AppDriver.waitUntil(() -> page(approvals) != null && listOf(approvals).getAdapter().getItemCount() > 0));
        // Gives pending main-looper work time to run before tests read the list's children.
        AppDriver.pass(200);
        return approvals;
    }

    private static List<String> tabs(Activity approvals) {
        TabLayout tabs = approvals.findViewById(R.id.tabs);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return texts;
    }

    private static void selectTab(Activity approvals, int position) {
        ((TabLayout) approvals.findViewById(R.id.tabs)).getTabAt(position).select();
        // Runs the main looper on so the selection's work is done before the page is read.
        AppDriver.pass(200);
    }

    /** The view of the tab in view; null before it is made. */
    private static View page(Activity approvals) {
        ViewPager pager = approvals.findViewById(R.id.fragment_container);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        return adapter == null ? null : adapter.getItem(pager.getCurrentItem()).getView();
    }

    private static RecyclerView listOf(Activity approvals) {
        return page(approvals).findViewById(R.id.rv_parent);
    }

    /**
     * Types the remark on the row that shows the given text, taps Approve or Reject, and waits for
     * the message and the refreshed list and counts.
     */
    private static void decide(Activity approvals, String rowText, String remark, boolean approve, String message) {
        RecyclerView list = listOf(approvals);
        int count = list.getAdapter().getItemCount();
        View row = null;
        // Only rows laid out as children are searched; a row out of view is not found and row
        // stays null.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (texts(list.getChildAt(i)).contains(rowText)) {
                row = list.getChildAt(i);
            }
        }
        // Tab titles before the tap; the wait below needs them to change, which shows the counts
        // were refreshed.
        List<String> tabsBefore = tabs(approvals);
        ((EditText) row.findViewById(R.id.task_edit_txt_Id)).setText(remark);
        row.findViewById(approve ? R.id.btn_approve : R.id.btn_reject).performClick();
        // All three conditions must hold together: with 2 rows, for example, it waits for the
        // toast, 1 row and different titles.
        assertTrue(AppDriver.waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast())
                && listOf(approvals).getAdapter().getItemCount() == count - 1 && !tabs(approvals).equals(tabsBefore)));
        AppDriver.pass(200);
    }

    /** The texts a view shows, one per line, as AppDriver.describe lists them. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Each view's own visibility is checked and recursion stops at a hidden view, so its
        // children are never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditTexts are skipped, so typed remarks never enter the compared text.
        if (view instanceof TextView && !(view instanceof EditText)) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // No indent before the first text and two spaces before each later one: texts A
                // then B give "A\n  B\n".
                out.append(out.length() == 0 ? "" : "  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
