/*
 * Drives the grievance screens end to end under Robolectric against the stub ApiServer. Each test
 * logs a seeded user in through AppDriver, opens the grievance screen from the drawer, and checks
 * the three tab lists, the detail screens, the raise form and the alert and pick dialogs by
 * reading the texts their views show. Screens are held as ActivityControllers and moved through
 * pause, stop, restart and destroy by hand, in the order Android uses when one screen covers
 * another, so the grievance screen reloads on resume as it would on a device. Grievance screens go
 * into a list that stopScreens tears down on a user switch and in tearDown. Lists fill
 * asynchronously, so helpers poll until a list holds the expected count and has no pending update
 * or layout before any row is read.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import bd.com.cslsoft.kormee.view.activities.GrievanceActivity;
import bd.com.cslsoft.kormee.view.activities.MineGrievanceDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.PublicGrievanceDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.RaisedGrievanceActivity;
import bd.com.cslsoft.kormee.view.activities.ReportedGrievanceDetailsActivity;
import bd.com.cslsoft.kormee.view.fragments.MineFragment;
import bd.com.cslsoft.kormee.view.fragments.PublicFragment;
import bd.com.cslsoft.kormee.view.fragments.ReportedFragment;
import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

/**
 * Grievances from the side menu against stubs/server: the Mine/Public/Reported tabs, raising one,
 * details with replies, answering with a status, and privacy.
 * Seed (seed/grievance.json, company MKCL): 5004 raised by Nasreen Akter (01711000002) to Rafiqul
 * Islam; 5003 raised by Farhana Rahman (01711000004) to Nasreen, private and pending; 5002 raised
 * by Abdul Karim (01711000007) to Nasreen, public and solved with two replies; 5005 public, pending.
 */
@RunWith(RobolectricTestRunner.class)
public class GrievanceTest {

    /**
     * Login phone numbers of seeded users. Who signs in decides what Mine, Public and Reported
     * list, so each test picks the raiser or addressee it needs.
     */
    private static final String NASREEN = "01711000002";
    private static final String FARHANA = "01711000004";
    private static final String SHIRIN = "01711000006";
    private static final String KARIM = "01711000007";

    /** Grievance screens opened by the test, stopped when the user changes and at the end. */
    private final List<ActivityController<GrievanceActivity>> screens = new ArrayList<>();

    /**
     * Started fresh in setUp and stopped in tearDown, so each test talks to its own server
     * instance.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // The bus is one per process: lists posted in an earlier test must not reach this one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The app's HTTP client is one per process and keeps connections open: the server is stopped
     * so that the next test's requests cannot reach this one's store over a kept connection.
     */
    @After
    public void tearDown() {
        // Grievance screens still registered are brought down their lifecycle first, while the
        // server is still up; only then is the server stopped.
        stopScreens();
        server.stop();
    }

    @Test
    public void tabsListMinePublicAndReportedAndRowsSwipeOpenToTheirActions() {
        ActivityController<GrievanceActivity> screen = openGrievance(NASREEN);
        GrievanceActivity grievance = screen.get();

        // Mine opens first. Its row text starts with the Edit action because collect reads every
        // VISIBLE view, including the swipe layout's action layer, which comes before the row's
        // front content.
        RecyclerView mine = rows(grievance, MineFragment.class, 1);
        assertTrue(rowText(mine, 0), rowText(mine, 0).startsWith("Edit #5004 Pending Working Conditions HR office needs a second printer."));

        // Public rows carry no action label, only number, status and type, and list 5005 before
        // 5002.
        RecyclerView published = showTab(grievance, 1, PublicFragment.class, 2);
        assertTrue(rowText(published, 0), rowText(published, 0).startsWith("#5005 Pending Working Conditions"));
        assertTrue(rowText(published, 1), rowText(published, 1).startsWith("#5002 Solved Workplace Safety"));

        RecyclerView reported = showTab(grievance, 2, ReportedFragment.class, 2);
        // Reported rows start with the privacy action for the grievance's current state: the
        // private 5003 offers Make Public, and the public 5002 offers Make Private.
        assertTrue(rowText(reported, 0), rowText(reported, 0).startsWith("Make Public #5003 Pending"));
        assertTrue(rowText(reported, 1), rowText(reported, 1).startsWith("Make Private #5002 Solved"));
        // The first laid-out child is the row at position 0. Swiping it left reveals its actions,
        // and isOpened confirms the layout settled open.
        SwipeRevealLayout reportedRow = (SwipeRevealLayout) reported.getChildAt(0);
        swipeOpen(reportedRow);
        assertTrue(reportedRow.isOpened());

        // Switching back goes through showTab again, so the Mine list is found and waited on
        // afresh rather than reused from before the tab change.
        mine = showTab(grievance, 0, MineFragment.class, 1);
        SwipeRevealLayout mineRow = (SwipeRevealLayout) mine.getChildAt(0);
        swipeOpen(mineRow);
        assertTrue(mineRow.isOpened());
        // The edit action of the opened row starts the raise form; next builds it from the started
        // intent and checks its class.
        mineRow.findViewById(R.id.ll_edit).performClick();
        RaisedGrievanceActivity edit = next(RaisedGrievanceActivity.class).get();
        // In edit mode the form is filled from row 5004: title, type, addressee and description.
        assertEquals("Edit grievance", text(edit, R.id.tv_title));
        assertEquals("Working Conditions", text(edit, R.id.txt_grievanceType));
        assertEquals("Rafiqul Islam", text(edit, R.id.txt_addressTo));
        assertEquals("HR office needs a second printer.", text(edit, R.id.et_description));
    }

    @Test
    public void raisedGrievanceShowsInMineAndInTheAddresseesReported() {
        // This user starts with a single Mine row. rows is waited on before the raise button is
        // used so that the Mine page and its view exist for openRaise.
        ActivityController<GrievanceActivity> screen = openGrievance(SHIRIN);
        RecyclerView mine = rows(screen.get(), MineFragment.class, 1);

        ActivityController<RaisedGrievanceActivity> raise = openRaise(screen);
        RaisedGrievanceActivity form = raise.get();
        // Type and addressee come from pick lists loaded from the server; pick reopens a list
        // until it has rows.
        pick(form, R.id.ll_grievanceType, "Workplace Safety");
        pick(form, R.id.ll_addressTo, "Nasreen Akter");
        ((EditText) form.findViewById(R.id.et_description)).setText("Needles of machine 12 have no guard.");
        form.findViewById(R.id.btn_submit_grievance).performClick();
        // Only a successful submit finishes the form, and the toast then confirms it.
        assertTrue(AppDriver.waitUntil(form::isFinishing));
        assertEquals("Grievance submitted successfully", ShadowToast.getTextOfLatestToast());
        // The form is torn down and the grievance screen restarted and resumed, which makes it ask
        // for its lists again.
        backTo(screen, raise);

        // The captured Mine list is polled until the new grievance makes two items and no layout
        // is pending, since the refreshed reply arrives after resume.
        assertTrue(AppDriver.waitUntil(() -> mine.getAdapter().getItemCount() == 2 && !mine.isLayoutRequested()));
        // The new grievance is listed first. contains is used because its number is assigned by
        // the server.
        assertTrue(rowText(mine, 0), rowText(mine, 0).contains(" Pending Workplace Safety Needles of machine 12 have no guard."));

        // relogin clears the stored user and signs in as the addressee chosen in the form. Their
        // Reported list now holds the two seeded rows plus the new one.
        GrievanceActivity addressee = openGrievance(relogin(NASREEN)).get();
        RecyclerView reported = showTab(addressee, 2, ReportedFragment.class, 3);
        assertTrue(rowText(reported, 0), rowText(reported, 0).contains("Pending Workplace Safety Needles of machine 12"));
        // Tapping the row's ll area opens the reported details screen, which shows the raiser in
        // the addressTo field.
        reported.getChildAt(0).findViewById(R.id.ll).performClick();
        ReportedGrievanceDetailsActivity details = next(ReportedGrievanceDetailsActivity.class).get();
        assertEquals("Shirin Sultana", text(details, R.id.txt_addressTo));
        assertEquals("Needles of machine 12 have no guard.", text(details, R.id.txt_description));
    }

    @Test
    public void detailsShowTheGrievanceWithItsReplies() {
        // This user raised only 5002, so Mine has one row, and tapping it opens the raiser's
        // details screen.
        GrievanceActivity grievance = openGrievance(KARIM).get();
        RecyclerView mine = rows(grievance, MineFragment.class, 1);
        mine.getChildAt(0).findViewById(R.id.ll).performClick();
        MineGrievanceDetailsActivity details = next(MineGrievanceDetailsActivity.class).get();

        assertEquals("#5002", text(details, R.id.department_name));
        assertEquals("Solved", text(details, R.id.txt_grievanceStatus));
        assertEquals("Workplace Safety", text(details, R.id.txt_grievanceType));
        assertEquals("Fire exit on floor 2 is blocked by cartons.", text(details, R.id.txt_description));
        RecyclerView replies = details.findViewById(R.id.recyclerView);
        // The reply list fills after the screen opens, so it is polled until both replies are laid
        // out.
        assertTrue(AppDriver.waitUntil(() -> replies.getChildCount() == 2));
        assertTrue(texts(replies.getChildAt(0)), texts(replies.getChildAt(0))
                .startsWith("Store team told to clear the passage. Nasreen Akter HR Manager"));
        assertTrue(texts(replies.getChildAt(1)), texts(replies.getChildAt(1))
                .startsWith("Cartons removed, the exit is clear. Nasreen Akter HR Manager"));
    }

    @Test
    public void answerWithANewStatusShowsOnBothSides() {
        ActivityController<GrievanceActivity> screen = openGrievance(NASREEN);
        RecyclerView reported = showTab(screen.get(), 2, ReportedFragment.class, 2);
        // Row 0 of Reported is the pending, private 5003.
        ActivityController<ReportedGrievanceDetailsActivity> open = openRow(screen, reported, 0, ReportedGrievanceDetailsActivity.class);
        ReportedGrievanceDetailsActivity details = open.get();
        assertEquals("#5003", text(details, R.id.department_name));
        assertEquals("Pending", text(details, R.id.txt_grievanceStatus));

        // Picking Solved from the status list changes the shown status at once, before anything is
        // sent.
        pick(details, R.id.img_grievanceStatus, "Solved");
        assertEquals("Solved", text(details, R.id.txt_grievanceStatus));
        ((EditText) details.findViewById(R.id.edtReply)).setText("Approved today, see your leave history.");
        // Update sends the new status with the reply; the alert reports success, and its OK button
        // closes the screen.
        details.findViewById(R.id.btn_update).performClick();
        assertEquals("Successfully Update Reported Grievance", alertMessage(details));
        alertOk(details);
        assertTrue(details.isFinishing());
        // Once the details screen is gone, the grievance screen resumes and reloads, and the
        // Reported row is polled until it shows Solved.
        backTo(screen, open);
        assertTrue(AppDriver.waitUntil(() -> rowText(reported, 0).startsWith("Make Public #5003 Solved")));

        // Signed in as the raiser of 5003, the same grievance appears in Mine with the new status.
        // The answer is its only reply, shown with the addressee's name and designation.
        GrievanceActivity raiser = openGrievance(relogin(FARHANA)).get();
        RecyclerView mine = rows(raiser, MineFragment.class, 1);
        assertTrue(rowText(mine, 0), rowText(mine, 0).startsWith("Edit #5003 Solved"));
        mine.getChildAt(0).findViewById(R.id.ll).performClick();
        MineGrievanceDetailsActivity mineDetails = next(MineGrievanceDetailsActivity.class).get();
        assertEquals("Solved", text(mineDetails, R.id.txt_grievanceStatus));
        RecyclerView replies = mineDetails.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> replies.getChildCount() == 1));
        assertTrue(texts(replies.getChildAt(0)), texts(replies.getChildAt(0))
                .startsWith("Approved today, see your leave history. Nasreen Akter HR Manager"));
    }

    @Test
    public void madePublicShowsInThePublicListAndPrivateLeavesIt() {
        ActivityController<GrievanceActivity> screen = openGrievance(NASREEN);
        GrievanceActivity grievance = screen.get();
        // Public is visited first and shows its two seeded rows, the baseline for the later counts
        // of three and two.
        showTab(grievance, 1, PublicFragment.class, 2);
        RecyclerView reported = showTab(grievance, 2, ReportedFragment.class, 2);

        // 5003 is private, so its action reads Make Public. After the alert, the row's label flips
        // to Make Private once the list reloads.
        toggleRow(grievance, reported, 0, "Make Public");
        assertTrue(AppDriver.waitUntil(() -> rowText(reported, 0).startsWith("Make Private #5003")));
        // The now-public 5003 heads the Public list, making three rows.
        RecyclerView published = showTab(grievance, 1, PublicFragment.class, 3);
        assertTrue(rowText(published, 0), rowText(published, 0).startsWith("#5003 Pending Leave & Attendance"));
        ActivityController<PublicGrievanceDetailsActivity> details = openRow(screen, published, 0, PublicGrievanceDetailsActivity.class);
        assertEquals("#5003", text(details.get(), R.id.department_name));
        // Public details hide the addressee, showing Anonymous in its place.
        assertEquals("Anonymous", text(details.get(), R.id.txt_addressTo));
        // finish marks the details screen done, and backTo then brings the grievance screen back
        // to the front.
        details.get().finish();
        backTo(screen, details);

        // Reported is looked up again after the tab switch, because rows finds the page's list
        // afresh each time.
        RecyclerView reportedAgain = showTab(grievance, 2, ReportedFragment.class, 2);
        // Making 5003 private again returns the Public list to its seeded two rows in their
        // original order.
        toggleRow(grievance, reportedAgain, 0, "Make Private");
        assertTrue(AppDriver.waitUntil(() -> rowText(reportedAgain, 0).startsWith("Make Public #5003")));
        RecyclerView publishedAgain = showTab(grievance, 1, PublicFragment.class, 2);
        assertTrue(rowText(publishedAgain, 0), rowText(publishedAgain, 0).startsWith("#5005"));
        assertTrue(rowText(publishedAgain, 1), rowText(publishedAgain, 1).startsWith("#5002"));
    }

    /** The form's own checks (type and text), then the server's refusal shown as a failure. */
    @Test
    public void raiseFlagsMissingFieldsAndShowsTheServersRefusal() {
        ActivityController<GrievanceActivity> screen = openGrievance(SHIRIN);
        rows(screen.get(), MineFragment.class, 1);
        RaisedGrievanceActivity form = openRaise(screen).get();

        // Submitting the empty form sets the Empty error on both the type and the description
        // fields and shows a toast, without leaving the screen.
        form.findViewById(R.id.btn_submit_grievance).performClick();
        assertEquals("Empty", String.valueOf(((TextView) form.findViewById(R.id.txt_grievanceType)).getError()));
        assertEquals("Empty", String.valueOf(((EditText) form.findViewById(R.id.et_description)).getError()));
        assertEquals("Please fill up all fields", ShadowToast.getTextOfLatestToast());

        // No addressee chosen: the form lets it through and the server refuses it.
        pick(form, R.id.ll_grievanceType, "Other");
        ((EditText) form.findViewById(R.id.et_description)).setText("Canteen closes too early.");
        form.findViewById(R.id.btn_submit_grievance).performClick();
        assertTrue(AppDriver.waitUntil(() -> "Failed to submit grievance".equals(ShadowToast.getTextOfLatestToast())));
        // On the server's refusal the form stays open. The type error set by the first submit has
        // been cleared by picking a type.
        assertFalse(form.isFinishing());
        assertEquals(null, ((TextView) form.findViewById(R.id.txt_grievanceType)).getError());
    }

    /** Only an open grievance offers the reply box; an answer with nothing new is refused. */
    @Test
    public void reportedDetailsOfferAnAnswerOnlyWhileOpenAndShowARefusal() {
        ActivityController<GrievanceActivity> screen = openGrievance(NASREEN);
        RecyclerView reported = showTab(screen.get(), 2, ReportedFragment.class, 2);

        // Row 1 of Reported is the solved 5002. A solved grievance hides both the reply box and
        // the update button.
        ActivityController<ReportedGrievanceDetailsActivity> solved = openRow(screen, reported, 1, ReportedGrievanceDetailsActivity.class);
        assertEquals("#5002", text(solved.get(), R.id.department_name));
        assertEquals(View.GONE, solved.get().findViewById(R.id.edtReply).getVisibility());
        assertEquals(View.GONE, solved.get().findViewById(R.id.llUpdateButton).getVisibility());
        // The solved screen is finished and torn down before the next row is opened from the
        // resumed grievance screen.
        solved.get().finish();
        backTo(screen, solved);

        ReportedGrievanceDetailsActivity open = openRow(screen, reported, 0, ReportedGrievanceDetailsActivity.class).get();
        assertEquals(View.VISIBLE, open.findViewById(R.id.edtReply).getVisibility());
        // Update with no new status and no reply brings the failure alert, and the status stays
        // Pending.
        open.findViewById(R.id.btn_update).performClick();
        assertEquals("Failed Update Reported Grievance", alertMessage(open));
        assertEquals("Pending", text(open, R.id.txt_grievanceStatus));
    }

    // ---- steps ----

    /** Logs in and opens Grievance from the side menu, as the user does. */
    private ActivityController<GrievanceActivity> openGrievance(String phone) {
        // Logs in with the company code that all seeded grievance users share, then opens the
        // grievance screen from the returned home screen.
        return openGrievance(AppDriver.login(phone, "MKCL"));
    }

    private ActivityController<GrievanceActivity> openGrievance(Activity home) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The grievance item is polled for before use. performIdentifierAction then runs the
        // item's action as a tap on it would.
        assertTrue(AppDriver.waitUntil(() -> nav.getMenu().findItem(R.id.nav_grievance) != null));
        nav.getMenu().performIdentifierAction(R.id.nav_grievance, 0);
        ActivityController<GrievanceActivity> screen = next(GrievanceActivity.class);
        // Recorded so that stopScreens can tear it down on relogin or in tearDown.
        screens.add(screen);
        return screen;
    }

    private void stopScreens() {
        for (ActivityController<GrievanceActivity> screen : screens) {
            // The state is read once, then each remaining step runs. A resumed screen is paused,
            // stopped and destroyed; a started one is stopped and destroyed. A stopped one, whose
            // state reads CREATED, is only destroyed, and a destroyed one is skipped.
            Lifecycle.State state = screen.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                screen.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                screen.stop();
            }
            if (state.isAtLeast(Lifecycle.State.CREATED)) {
                screen.destroy();
            }
        }
        // Cleared so that a later call, such as tearDown after relogin, does not drive destroyed
        // controllers again.
        screens.clear();
    }

    /** Starts again as a new install (stored user cleared) and logs in as another user. */
    private Activity relogin(String phone) {
        // Screens of the previous user are torn down before that user's stored session is removed.
        stopScreens();
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the preferences at once, so the login that follows starts with no stored
        // user.
        app.getSharedPreferences("kormee_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        // Every intent still queued from the previous user is drained, so the login and later
        // calls to next see only screens started after it.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop screens asked for earlier
        }
        return AppDriver.login(phone, "MKCL");
    }

    /** As AppDriver.next, keeping the controller so the screen can later be stopped and resumed. */
    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Polls until some screen has been started, then takes that intent and fails if it targets
        // a class other than the expected one.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create and resume and makes the screen visible; idling
        // the main looper then runs what those callbacks posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** Leaves the grievance screen for the screen a tap opens. */
    private static <T extends Activity> ActivityController<T> openRow(ActivityController<GrievanceActivity> screen,
                                                                       RecyclerView list, int row, Class<T> type) {
        // The grievance screen is paused before the new screen is built and stopped after it
        // resumes, the order Android follows when one activity covers another.
        list.getChildAt(row).findViewById(R.id.ll).performClick();
        screen.pause();
        ActivityController<T> opened = next(type);
        screen.stop();
        return opened;
    }

    private static ActivityController<RaisedGrievanceActivity> openRaise(ActivityController<GrievanceActivity> screen) {
        // The raise button lives in the Mine page's view, so the fragments are searched for it.
        // That page must already have a view, which an earlier rows call on MineFragment ensures.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.btn_raised_grievance).performClick();
            }
        }
        // Same pause, start and stop order as openRow.
        screen.pause();
        ActivityController<RaisedGrievanceActivity> raise = next(RaisedGrievanceActivity.class);
        screen.stop();
        return raise;
    }

    /** The opened screen has finished: the grievance screen comes back to the front. */
    private static void backTo(ActivityController<GrievanceActivity> screen, ActivityController<? extends Activity> top) {
        // The covering screen is paused, stopped and destroyed, then the grievance screen, left
        // stopped by openRow or openRaise, is restarted and resumed; idling runs what its resume
        // posted.
        top.pause().stop().destroy();
        screen.restart().resume();
        shadowOf(getMainLooper()).idle();
    }

    /** The list of a tab's page once it holds the given number of rows and has laid them out. */
    private static RecyclerView rows(GrievanceActivity activity, Class<? extends Fragment> page, int count) {
        // A one-slot array lets the polled lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        boolean shown = AppDriver.waitUntil(() -> {
            // Only the first page of the wanted class that has a view is checked. The poll
            // succeeds when its list holds exactly count items, has laid out at least one child
            // and is settled; otherwise it is tried again.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recycler_view);
                    return list[0].getAdapter().getItemCount() == count && list[0].getChildCount() > 0 && settled(list[0]);
                }
            }
            return false;
        });
        // On timeout, the message names the page and its item count at the last poll, or says no
        // page if none had a view.
        assertTrue(page.getSimpleName() + " rows: " + (list[0] == null ? "no page" : list[0].getAdapter().getItemCount()), shown);
        return list[0];
    }

    /** Bound and laid out, with no change waiting. */
    private static boolean settled(RecyclerView list) {
        // A list with pending adapter updates or a requested layout may still rebind its children,
        // so rows read before then could be stale.
        return !list.hasPendingAdapterUpdates() && !list.isLayoutRequested();
    }

    private static RecyclerView showTab(GrievanceActivity activity, int tab, Class<? extends Fragment> page, int count) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        return rows(activity, page, count);
    }

    /** Swipes a row's front view to the left, as a finger does. */
    private static void swipeOpen(SwipeRevealLayout row) {
        // The finger goes down 5 px inside the right edge at mid-height and moves left in ten
        // equal steps of (width - 10) / 10, ending 5 px from the left edge. Moves are 10 ms apart
        // and the lift comes at 120 ms. For a width of 1080, that is steps of 107 px from 1075
        // down to 5.
        long down = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float from = row.getWidth() - 5f;
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            row.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    from - step * (row.getWidth() - 10f) / 10f, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 5f, y, 0));
        // Idling runs what the layout posted after the lift, so its open state can be checked at
        // once.
        shadowOf(getMainLooper()).idle();
    }

    /** Swipes a reported row open and taps its privacy action, which must read label. */
    private static void toggleRow(GrievanceActivity activity, RecyclerView list, int row, String label) {
        swipeOpen((SwipeRevealLayout) list.getChildAt(row));
        // A reply still on its way (the screen asks on resume, and again when the tab is chosen
        // before the first reply) rebinds the list: the row is looked up again once it is laid out.
        assertTrue(AppDriver.waitUntil(() -> settled(list)));
        View layout = list.getChildAt(row);
        // The label is checked before the tap so the action taken is the one the test means: Make
        // Public on a private row, Make Private on a public one.
        assertEquals(label, ((TextView) layout.findViewById(R.id.txt_edit)).getText().toString());
        layout.findViewById(R.id.ll_edit).performClick();
        assertEquals("Successfully Update Grievacne Privacy", alertMessage(activity));
    }

    /** Taps a field that opens a pick list, waits for its rows, taps the row and Done. */
    private static void pick(FragmentActivity activity, int field, String row) {
        DialogFragment[] sheet = new DialogFragment[1];
        assertTrue("no pick list", AppDriver.waitUntil(() -> {
            // Each poll looks for the sheet under the FILTER_DIALOG tag. If it is shown with rows,
            // the wait ends; if shown but empty or still updating, it is dismissed; if not shown,
            // the field is tapped. So the first poll opens it, and a list that arrives late is
            // caught by reopening.
            sheet[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
            if (sheet[0] != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing()) {
                RecyclerView shown = sheet[0].getDialog().findViewById(R.id.rcvCompanyList);
                if (shown.getChildCount() > 0 && !shown.hasPendingAdapterUpdates()) {
                    return true;
                }
                // Opened before the list had arrived: closed and opened again, as a user would.
                sheet[0].dismiss();
                return false;
            }
            activity.findViewById(field).performClick();
            return false;
        }));
        RecyclerView list = sheet[0].getDialog().findViewById(R.id.rcvCompanyList);
        View tapped = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when its texts begin with the wanted label and a space, so the label
            // must be followed by more text in that row; the last match is kept.
            if (texts(list.getChildAt(i)).startsWith(row + " ")) {
                tapped = list.getChildAt(i);
            }
        }
        assertTrue(row + " not in the list", tapped != null);
        tapped.performClick();
        // Done confirms the tapped row, and idling lets the form show the choice.
        sheet[0].getDialog().findViewById(R.id.doneButton).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The message of the alert the screen shows (CustomAlertDialog), once shown. */
    private static String alertMessage(FragmentActivity activity) {
        TextView[] message = new TextView[1];
        assertTrue("no alert", AppDriver.waitUntil(() -> {
            // The alert is found under the same FILTER_DIALOG tag as the pick lists; having a
            // tvMessage view is what marks it as the alert.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().findViewById(R.id.tvMessage) != null) {
                message[0] = ((DialogFragment) f).getDialog().findViewById(R.id.tvMessage);
                return true;
            }
            return false;
        }));
        return message[0].getText().toString();
    }

    private static void alertOk(FragmentActivity activity) {
        // Expects the alert read by alertMessage to still be shown. Its yes button is the OK, and
        // idling runs what the tap posted, such as finishing the screen.
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        f.getDialog().findViewById(R.id.yesButton).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int row) {
        // Reads the laid-out child at that index, which matches the adapter position only while
        // the first row is in view.
        return texts(list.getChildAt(row));
    }

    /** The texts a view shows, space separated. */
    private static String texts(View view) {
        // trim drops the separator after the last text, so a view showing "Edit" and "#5004"
        // yields "Edit #5004".
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels, such as the swipe action names, join the
        // text; blank texts add nothing.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.append(text).append(' ');
            }
        }
        // Children are visited in order, depth first, so texts appear in the layout's child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
