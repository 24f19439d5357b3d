/*
 * Drives the app's task screens end to end under Robolectric against the ApiServer that AppDriver
 * starts before each test and tearDown stops. Each test signs in by phone number, moves through
 * home tiles, bottom-navigation tabs, dialogs and lists, and asserts what the screens show and
 * what the server keeps afterwards. Every step that starts an activity is followed by
 * AppDriver.next, which yields the screen it started. The helpers in the steps section handle the
 * timing and layout the tests rely on: waitUntil polls for work that finishes later, idle() runs
 * queued main-looper work, and laidOut sizes a RecyclerView so each of its rows has a view.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;
import bd.com.cslsoft.kormee.view.activities.AssignedTasksActivity;
import bd.com.cslsoft.kormee.view.activities.MyTaskActivity;
import bd.com.cslsoft.kormee.view.activities.MyTaskDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.NewTaskActivity;
import bd.com.cslsoft.kormee.view.activities.OldTaskActivity;
import bd.com.cslsoft.kormee.view.activities.HomeActivity;
import bd.com.cslsoft.kormee.view.activities.PeopleTaskActivity;
import bd.com.cslsoft.kormee.view.activities.PeopleTaskDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.TeamTaskActivity;
import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task screens against stubs/server: my tasks, details with comments and status, a new task,
 * assigned tasks (sort, swipe, delete), team tasks (sort), old tasks and people tasks. Seed
 * (seed/task.json): Kamal Hossain (1003, team leader of Production) has two open tasks from
 * Rafiqul Islam, two completed ones, and gave ten tasks to his team; Nasreen Akter (1002) leads
 * Farhana Rahman (1004), who has one open and one completed task.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Phone numbers used as sign-in names; the seed in the class comment says which user each one
     * is, and RAFIQUL's home screen has no Team tile, which is why openTeamTasks treats it
     * differently.
     */
    private static final String KAMAL = "01711000003";
    private static final String NASREEN = "01711000002";
    private static final String RAFIQUL = "01711000001";

    /**
     * Kept per test so tearDown can stop the exact server this test started.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server is started for every test, so whatever one test creates, completes or
        // deletes starts over from the seed in the next.
        server = AppDriver.startServer();
    }

    /**
     * The app's one HTTP client outlives a test. Were this test's server left running, the client
     * would send the next test's sign-in over its pooled connection to this server, and the next
     * test would see this one's changes.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    // ---- one test a job ----

    @Test
    public void myTasksShowTheUsersOpenTasks() {
        MyTaskActivity tasks = openTasks(KAMAL);
        RecyclerView list = loaded(tasks.findViewById(R.id.recycler_view));

        // Only the two open tasks are listed; the user's two completed tasks appear only under old
        // tasks.
        assertEquals(2, list.getAdapter().getItemCount());
        String screen = AppDriver.describe(tasks);
        assertTrue(screen, screen.contains("Prepare next month's production plan for the knitting floor"));
        assertTrue(screen, screen.contains("Report on idle time of the sewing lines"));
        assertTrue(screen, screen.contains("Rafiqul Islam"));
        assertEquals("Approved", text(row(list, 0), R.id.taskStatus));
        // Past its deadline, the second task's status shows in the overdue colour.
        assertEquals(0xFFEB5757, ((TextView) row(list, 1).findViewById(R.id.taskStatus)).getCurrentTextColor());
    }

    @Test
    public void taskDetailsTakeACommentAndAStatusChange() {
        MyTaskActivity tasks = openTasks(KAMAL);
        RecyclerView list = loaded(tasks.findViewById(R.id.recycler_view));
        // openDetails returns after the details screen has filled in its title, so the reads below
        // see loaded data.
        Activity details = openDetails(list, 0);

        assertEquals("Production", text(details, R.id.taskCategoryName));
        assertEquals("Rafiqul Islam", text(details, R.id.assignedByUserName));
        // The seeded deadline is five days from today, formatted by day() the way the server
        // writes dates.
        assertEquals(day(5), text(details, R.id.deadline));
        // The recycler on the details screen lists the task's comments, and the seed gives this
        // task two.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The complete control is visible while the task is open; after completion the same
        // control is hidden (checked further down).
        assertTrue(details.findViewById(R.id.ll_complete).isShown());

        details.findViewById(R.id.btn_reply).performClick();
        // The reply editor is a DialogFragment tagged FILTER_DIALOG, the same tag the new-task
        // pick sheets use.
        Dialog reply = fragmentDialog(details, "FILTER_DIALOG");
        ((EditText) reply.findViewById(R.id.txt_edit_text)).setText("The plan is ready for review");
        reply.findViewById(R.id.doneButton).performClick();
        // With null as the earlier alert, any message alert counts, because none has been shown
        // yet in this test.
        assertEquals("Successfully Saved your comment!", alertAfter(null));

        // Captured so the next alertAfter waits for a new alert; otherwise it would return this
        // comment alert's text at once.
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        details.findViewById(R.id.ll_complete).performClick();
        assertEquals("Successfully Updated!", alertAfter(saved));

        // The completed task leaves my tasks for old tasks, with today's completion date, and
        // its details show the new status and the new comment.
        Activity old = tab(tasks, R.id.nav_old_task);
        // The old-task list loads on its own, so loaded() waits for its rows before row 0 is read.
        RecyclerView oldList = loaded(old.findViewById(R.id.recycler_view));
        assertEquals("Prepare next month's production plan for the knitting floor", text(row(oldList, 0), R.id.taskTitle));
        // day(0) is today, the date on which this test completed the task.
        assertEquals(day(0), text(row(oldList, 0), R.id.completionDate));
        // Opening the completed task from old tasks shows the status and comments the server now
        // stores.
        Activity again = openDetails(oldList, 0);
        assertEquals("Completed", text(again, R.id.taskStatus));
        assertFalse(again.findViewById(R.id.ll_complete).isShown());
        String screen = AppDriver.describe(again);
        assertTrue(screen, screen.contains("The plan is ready for review"));
        assertTrue(screen, screen.contains("Noted, I will add it by Thursday."));
    }

    @Test
    public void newTaskShowsInAssignedTasksAndTheAssigneesTasks() {
        // The user who leads one member, so the assignee pick list contains that member.
        MyTaskActivity tasks = openTasks(NASREEN);
        NewTaskActivity form = openNewTask(tasks);
        pick(form, R.id.tv_task_category, "Administration");
        pick(form, R.id.tv_task_assignee, "Farhana Rahman");
        form.findViewById(R.id.tv_deadline).performClick();
        // The click above opened the date picker, so it is the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar deadline = Calendar.getInstance();
        // Calendar.add carries past the end of the month, so three days after the 30th of a 31-day
        // month is the 2nd of the next month, the same date day(3) builds.
        deadline.add(Calendar.DAY_OF_MONTH, 3);
        picker.getDatePicker().updateDate(deadline.get(Calendar.YEAR), deadline.get(Calendar.MONTH),
                deadline.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued picker callback so the form writes the chosen date before it is read.
        idle();
        assertEquals(day(3), text(form, R.id.tv_deadline));
        ((EditText) form.findViewById(R.id.et_task_description)).setText("Collect the medical certificates");
        form.findViewById(R.id.btn_create_task).performClick();

        // Creation finishes later, and the form finishes only after the server accepts the task,
        // so this waits for that instead of asserting at once.
        assertTrue(AppDriver.waitUntil(form::isFinishing));
        assertEquals("Task created successfully", ShadowToast.getTextOfLatestToast());

        Activity assigned = tab(tasks, R.id.nav_assigned_task);
        ListView swipeList = swipeRows(assigned.findViewById(R.id.swipe_list));
        // Three rows: the two tasks this user gave in the seed plus the one just created.
        assertEquals(3, swipeList.getAdapter().getCount());
        // Item 0 is the newest assignment, because the list keeps the server's newest-first order.
        AssignedTaskListContentItem created = (AssignedTaskListContentItem) swipeList.getAdapter().getItem(0);
        assertEquals("Collect the medical certificates", created.getTaskTitle());
        assertEquals("Farhana Rahman", created.getAssigneeUserName());
        // The assigned date is the day the task was made, which is today.
        assertEquals(day(0), created.getAssignedDate());

        // Opened from the assigned-tasks screen; the bottom navigation is present on each task
        // screen.
        Activity people = tab(assigned, R.id.nav_people_task);
        RecyclerView members = loaded(people.findViewById(R.id.recycler_view));
        // The only row in this leader's people list is the member the task went to.
        row(members, 0).performClick();
        Activity farhana = AppDriver.next();
        RecyclerView herTasks = loaded(farhana.findViewById(R.id.recycler_view));
        // Three rows: the member's two seeded tasks and the new one, with the new one first.
        assertEquals(3, herTasks.getAdapter().getItemCount());
        assertEquals("Collect the medical certificates", text(row(herTasks, 0), R.id.taskTitle));
        // Details opened from the member's list show the category, deadline and assignee the form
        // sent.
        Activity details = openDetails(herTasks, 0);
        assertEquals("Administration", text(details, R.id.taskCategoryName));
        assertEquals(day(3), text(details, R.id.deadline));
        assertEquals("Farhana Rahman", text(details, R.id.assigneeUserName));
    }

    @Test
    public void assignedTasksSortThenARowSwipesOpenAndIsDeleted() {
        // The cast lets the test use the assigned-tasks screen's type; tab() itself returns a
        // plain Activity.
        AssignedTasksActivity assigned = (AssignedTasksActivity) tab(openTasks(KAMAL), R.id.nav_assigned_task);
        ListView list = swipeRows(assigned.findViewById(R.id.swipe_list));
        // Ten rows: the tasks this team leader gave to the team in the seed.
        assertEquals(10, list.getAdapter().getCount());

        applySort(assigned, R.id.rb_assignee, R.id.ll_ascendingBg);
        // Ascending by assignee name; a name with several tasks shows on that many adjacent rows.
        assertEquals(Arrays.asList("Abdul Karim", "Abdul Karim", "Mizanur Rahman", "Mizanur Rahman", "Mizanur Rahman",
                "Moushumi Begum", "Shirin Sultana", "Shirin Sultana", "Shirin Sultana", "Shirin Sultana"), assignees(list));

        // The first row now is "Re-cut the rejected panels" (Abdul Karim); swiping it shows Delete.
        String first = ((AssignedTaskListContentItem) list.getAdapter().getItem(0)).getTaskTitle();
        // The Delete button is taken before the swipe, and tapOn later aims at the place where it
        // is drawn.
        View delete = rowView(list, 0).findViewById(R.id.btn_delete);
        swipeLeft(list, 0);
        // A negative translation means the front view has slid left and uncovered the Delete
        // button behind it.
        assertTrue(rowView(list, 0).findViewById(R.id.view_foreground).getTranslationX() < 0);

        // Cancel keeps it; Delete removes it on the server.
        tapOn(list, delete);
        // Cancel only closes the dialog; idle lets the dismissal run before the next tap.
        fragmentDialog(assigned, "DELETE_DIALOG").findViewById(R.id.cancelButton).performClick();
        idle();
        tapOn(list, delete);
        fragmentDialog(assigned, "DELETE_DIALOG").findViewById(R.id.doneButton).performClick();
        // The first alert of this test, so null is passed as the earlier one.
        assertEquals("Successfully deleted your task!", alertAfter(null));

        // The screen keeps the row until the list is loaded again; deleting it twice fails.
        AlertDialog deleted = ShadowAlertDialog.getLatestAlertDialog();
        // The row stays in the adapter after the delete, so the same button is tapped again, this
        // time for a task the server no longer has.
        tapOn(list, delete);
        fragmentDialog(assigned, "DELETE_DIALOG").findViewById(R.id.doneButton).performClick();
        // Passing the earlier alert makes this wait for the failure alert rather than reading the
        // success alert again.
        assertEquals("Failed to delete your task, Please try again.", alertAfter(deleted));

        // Going to My task and back loads the assigned list from the server again.
        Activity reopened = tab(tab(assigned, R.id.nav_my_task), R.id.nav_assigned_task);
        ListView fresh = swipeRows(reopened.findViewById(R.id.swipe_list));
        // Nine rows: ten seeded minus the one deleted.
        assertEquals(9, fresh.getAdapter().getCount());
        assertFalse(titles(fresh).contains(first));
    }

    @Test
    public void teamTasksShowEachMembersCountsSortedAsChosen() {
        // Home's Team tile opens team attendance; its Team task tab opens the team tasks.
        Activity attendance = openTile(AppDriver.login(KAMAL, "MKCL"), "Team");
        // Read from the attendance screen before leaving it, for the comparison with the team-task
        // rows below.
        List<String> statuses = statuses(loaded(attendance.findViewById(R.id.recycler_view)));
        // The cast lets sortTeam and the row helpers work on this screen as the team-task screen.
        TeamTaskActivity team = (TeamTaskActivity) tab(attendance, R.id.nav_team_task);
        RecyclerView list = loaded(team.findViewById(R.id.recycler_view));

        // Members appear in the order the server sends them before any sort is chosen.
        assertEquals(Arrays.asList("Shirin Sultana", "Abdul Karim", "Moushumi Begum", "Mizanur Rahman"), members(list));
        View shirin = row(list, 0);
        // The four task_n counts of the first row, read as their displayed text.
        assertEquals(Arrays.asList("0", "2", "1", "1"), Arrays.asList(text(shirin, R.id.task_1), text(shirin, R.id.task_2),
                text(shirin, R.id.task_3), text(shirin, R.id.task_4)));
        // Each member's attendance today is the one team attendance shows.
        assertEquals(statuses, statuses(list));

        // Sorting by the task option reorders the rows; the new order is asserted below.
        sortTeam(team, R.id.ll_task);
        assertEquals(Arrays.asList("Moushumi Begum", "Abdul Karim", "Mizanur Rahman", "Shirin Sultana"), members(list));
        // The first row after this sort shows 1 in its task_3 column.
        assertEquals("1", text(row(list, 0), R.id.task_3));
    }

    @Test
    public void oldTasksShowTheUsersCompletedTasks() {
        // Completed tasks of the signed-in user.
        OldTaskActivity old = (OldTaskActivity) tab(openTasks(KAMAL), R.id.nav_old_task);
        RecyclerView list = loaded(old.findViewById(R.id.recycler_view));

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Arrange the fire drill for production staff", text(row(list, 0), R.id.taskTitle));
        // Rows run from the latest completion to the earliest: 16 days ago comes before 25 days
        // ago.
        assertEquals(day(-16), text(row(list, 0), R.id.completionDate));
        assertEquals("Submit the machine maintenance schedule", text(row(list, 1), R.id.taskTitle));
        assertEquals(day(-25), text(row(list, 1), R.id.completionDate));

        // The second row is opened to show that details open for the chosen row and not just the
        // first one.
        Activity details = openDetails(list, 1);
        assertEquals("Submit the machine maintenance schedule", text(details, R.id.taskTitle));
        // The completed task's deadline was 30 days ago, before its completion 25 days ago.
        assertEquals(day(-30), text(details, R.id.deadline));
    }

    @Test
    public void peopleTasksOpenAMembersTasksAndHandCallAndEmailOn() {
        // The leader who has one team member, so row 0 below is that member.
        PeopleTaskActivity people = (PeopleTaskActivity) tab(openTasks(NASREEN), R.id.nav_people_task);
        RecyclerView list = loaded(people.findViewById(R.id.recycler_view));
        View farhana = row(list, 0);
        assertEquals("Farhana Rahman", text(farhana, R.id.person_name));
        assertEquals("HR Executive", text(farhana, R.id.person_designation));

        // getNextStartedActivity hands out started intents in order and removes each one it
        // returns, so each intent is read right after the click that sent it.
        farhana.findViewById(R.id.ll_mobile_call).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the member's phone number as a tel: URI.
        assertEquals("tel:01711000004", dial.getDataString());
        farhana.findViewById(R.id.ll_email_send).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // EXTRA_EMAIL holds an array of addresses; the member's is the first.
        assertEquals("farhana.rahman@mkcl.example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Lets 100 ms of app time pass before the next tap.
        AppDriver.pass(100);
        // The app icon on this screen starts HomeActivity.
        people.findViewById(R.id.ll_appIcon).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A tap on the row itself, not on its call or email parts, opens the member's task list.
        farhana.performClick();
        PeopleTaskDetailsActivity details = (PeopleTaskDetailsActivity) AppDriver.next();
        RecyclerView tasks = loaded(details.findViewById(R.id.recycler_view));
        assertEquals("Farhana Rahman", text(details, R.id.tv_user_name));
        // The member's one open and one completed task from the seed.
        assertEquals(2, tasks.getAdapter().getItemCount());
        assertEquals("Update the leave records for last month", text(row(tasks, 0), R.id.taskTitle));
        assertEquals("Completed", text(row(tasks, 1), R.id.taskStatus));
        details.findViewById(R.id.ll_call).performClick();
        // The call control on the member's screen dials the same number as the one in the list
        // row.
        assertEquals("tel:01711000004", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Tasks opened from a member's list open the same details screen class as the user's own
        // tasks.
        MyTaskDetailsActivity task = (MyTaskDetailsActivity) openDetails(tasks, 0);
        String screen = AppDriver.describe(task);
        assertTrue(screen, screen.contains("Started today, half of the records are done."));
    }

    // ---- rules ----

    @Test
    public void newTaskFlagsEachMissingFieldAndSendsWithoutADeadline() {
        MyTaskActivity tasks = openTasks(NASREEN);
        NewTaskActivity form = openNewTask(tasks);
        TextView category = form.findViewById(R.id.tv_task_category);
        TextView assignee = form.findViewById(R.id.tv_task_assignee);
        EditText description = form.findViewById(R.id.et_task_description);

        // With nothing filled in, the form is checked and each empty field is flagged.
        form.findViewById(R.id.btn_create_task).performClick();
        assertEquals("Please fill up all fields", ShadowToast.getTextOfLatestToast());
        // getError returns a CharSequence; String.valueOf turns it into a String for comparison.
        assertEquals("Empty", String.valueOf(category.getError()));
        assertEquals("Empty", String.valueOf(assignee.getError()));
        assertEquals("Empty", String.valueOf(description.getError()));

        // A picked field is no longer flagged; a description of blanks still is.
        pick(form, R.id.tv_task_category, "Finance");
        // Three spaces count as empty, so the description is still flagged.
        description.setText("   ");
        // Cleared so the assertion below proves this click showed a toast, since the text is the
        // same as the one the first click showed.
        ShadowToast.reset();
        form.findViewById(R.id.btn_create_task).performClick();
        assertEquals("Please fill up all fields", ShadowToast.getTextOfLatestToast());
        // The error of a field that now has a value is cleared to null.
        assertNull(category.getError());
        assertEquals("Empty", String.valueOf(assignee.getError()));
        assertEquals("Empty", String.valueOf(description.getError()));
        // The form stays open, so nothing was sent.
        assertFalse(form.isFinishing());

        // The deadline is optional: the task is created without one.
        pick(form, R.id.tv_task_assignee, "Farhana Rahman");
        description.setText("Book the training room");
        form.findViewById(R.id.btn_create_task).performClick();
        // No deadline was picked, yet the form still finishes, which means the server accepted the
        // task.
        assertTrue(AppDriver.waitUntil(form::isFinishing));
        Activity assigned = tab(tasks, R.id.nav_assigned_task);
        ListView list = swipeRows(assigned.findViewById(R.id.swipe_list));
        // The newest assignment is first, so item 0 is the task just created.
        AssignedTaskListContentItem created = (AssignedTaskListContentItem) list.getAdapter().getItem(0);
        assertEquals("Book the training room", created.getTaskTitle());
        assertEquals("Farhana Rahman", created.getAssigneeUserName());
    }

    @Test
    public void assignedTasksSortByStatusAndByDateInEitherOrder() {
        AssignedTasksActivity assigned = (AssignedTasksActivity) tab(openTasks(KAMAL), R.id.nav_assigned_task);
        ListView list = swipeRows(assigned.findViewById(R.id.swipe_list));
        // Titles in the server's order, kept to compare against after the sorts.
        List<String> asLoaded = titles(list);

        // Apply with no sort chosen keeps the server's order (newest first).
        applySort(assigned, 0, 0);
        // Applying without a category or an order leaves the rows exactly as loaded.
        assertEquals(asLoaded, titles(list));

        // Descending by status puts the four Completed tasks before the six Approved ones,
        // consistent with descending order of the status text.
        applySort(assigned, R.id.rb_task_status, R.id.ll_descendingBg);
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            statuses.add(((AssignedTaskListContentItem) list.getAdapter().getItem(i)).getTaskStatus());
        }
        assertEquals(Arrays.asList("Completed", "Completed", "Completed", "Completed", "Approved", "Approved",
                "Approved", "Approved", "Approved", "Approved"), statuses);

        // Dates sort as dates, not as "dd MMM yyyy" text: oldest first, then newest first.
        applySort(assigned, R.id.rb_assignee_date, R.id.ll_ascendingBg);
        // Ascending by assigned date, the oldest assignment comes first.
        assertEquals("Fold the finished shirts of order 4460", titles(list).get(0));
        assertEquals("Label the bundles for line 1", titles(list).get(9));
        // The oldest assigned date is 30 days ago, and the row as drawn shows that date.
        assertTrue(shown(list, 0).contains(day(-30)));
        // Newest first by date gives the same order the server sent.
        applySort(assigned, R.id.rb_assignee_date, R.id.ll_descendingBg);
        assertEquals(asLoaded, titles(list));
    }

    @Test
    public void teamTasksSortByNameAndByDesignation() {
        // The signed-in user has no Team tile, so openTeamTasks takes the side-menu path.
        TeamTaskActivity team = openTeamTasks(RAFIQUL);
        RecyclerView list = loaded(team.findViewById(R.id.recycler_view));
        // Six team members for this user.
        assertEquals(6, list.getAdapter().getItemCount());

        // By name, A to Z.
        sortTeam(team, R.id.ll_userName);
        assertEquals(Arrays.asList("Imran Chowdhury", "Jahid Hasan", "Kamal Hossain", "Nasreen Akter", "Rokeya Parvin",
                "Tanvir Ahmed"), members(list));

        sortTeam(team, R.id.ll_designation);
        assertEquals(Arrays.asList("Rokeya Parvin", "Nasreen Akter", "Kamal Hossain", "Jahid Hasan", "Imran Chowdhury",
                "Tanvir Ahmed"), members(list));
        // The first row after the designation sort has the designation that is first in that
        // order.
        assertEquals("Accounts Officer", text(row(list, 0), R.id.person_designation));
    }

    // ---- steps ----

    /** Logs in and taps the home screen's Tasks tile. */
    private static MyTaskActivity openTasks(String phone) {
        // openTile returns whatever screen the Tasks tile starts, cast here to the task-list
        // screen.
        return (MyTaskActivity) openTile(AppDriver.login(phone, "MKCL"), "Tasks");
    }

    /** Home's Team tile opens team attendance; its Team task tab the team tasks. */
    private static TeamTaskActivity openTeamTasks(String phone) {
        Activity home = AppDriver.login(phone, "MKCL");
        Activity attendance;
        if (phone.equals(RAFIQUL)) {
            // The owner's home tiles have no Team; the side menu has.
            Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
            // The Team item is put into the drawer menu later, so the test waits for it before
            // using it.
            assertTrue(AppDriver.waitUntil(() -> drawer.findItem(R.id.nav_team) != null));
            // performIdentifierAction runs the item's handler as a tap would; flag 0 asks for no
            // special behaviour.
            drawer.performIdentifierAction(R.id.nav_team, 0);
            attendance = AppDriver.next();
        } else {
            // Other users reach team attendance through the home tile.
            attendance = openTile(home, "Team");
        }
        // Team attendance's Team task tab opens the team-task screen.
        return (TeamTaskActivity) tab(attendance, R.id.nav_team_task);
    }

    /**
     * Finds the home tile whose tag equals the given name among the six tile slots, taps it and
     * returns the screen it starts.
     */
    private static Activity openTile(Activity home, String name) {
        int[] ids = {R.id.ll_home_button1, R.id.ll_home_button2, R.id.ll_home_button3,
                R.id.ll_home_button4, R.id.ll_home_button5, R.id.ll_home_button6};
        // A one-element array lets the lambda pass the found view out, since locals it captures
        // must be effectively final.
        View[] tile = new View[1];
        assertTrue("no " + name + " tile", AppDriver.waitUntil(() -> {
            for (int id : ids) {
                View v = home.findViewById(id);
                // Tiles are matched by their tag, not their slot, so the test works wherever a
                // tile sits; name.equals makes a tile with no tag simply not match.
                if (name.equals(v.getTag())) {
                    tile[0] = v;
                    return true;
                }
            }
            return false;
        }));
        tile[0].performClick();
        // The screen the tile started.
        return AppDriver.next();
    }

    /** Selects a bottom navigation tab and returns the screen it opens. */
    private static Activity tab(Activity screen, int itemId) {
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(itemId);
        // Setting the selected item runs the tab's handler, which starts the screen returned here.
        return AppDriver.next();
    }

    private static NewTaskActivity openNewTask(MyTaskActivity tasks) {
        // The floating action view on the task list opens the new-task form.
        tasks.findViewById(R.id.floting_action_view).performClick();
        return (NewTaskActivity) AppDriver.next();
    }

    /** Opens a pick list of the new-task form, taps the named row and Done. */
    private static void pick(Activity form, int fieldId, String name) {
        // Tapped again until the sheet opens: on a slow machine its list may still be on its way.
        assertTrue("FILTER_DIALOG", AppDriver.waitUntil(() -> {
            // The sheet exists once the fragment with this tag is found; until then, each poll
            // taps the field again.
            if (((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG") != null) {
                return true;
            }
            form.findViewById(fieldId).performClick();
            return false;
        }));
        // fragmentDialog runs pending work first, so the sheet's dialog exists when it is read.
        Dialog sheet = fragmentDialog(form, "FILTER_DIALOG");
        // Laid out tall so every option has a view holder; rows off screen would have none.
        RecyclerView rows = laidOut(sheet.findViewById(R.id.rcvCompanyList));
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Each option shows its label in tv_grievance_type, and rows are matched by that text.
            if (name.equals(text(row, R.id.tv_grievance_type))) {
                row.performClick();
                sheet.findViewById(R.id.doneButton).performClick();
                // Runs the queued work so the chosen value reaches the form before it is checked.
                idle();
                // The form field now shows the chosen name.
                assertEquals(name, text(form, fieldId));
                return;
            }
        }
        // Reached only when no option in the list has the given label.
        throw new AssertionError("no " + name + " in the list");
    }

    /** Opens the sort panel, picks the category (0: none) and the order (0: none), applies. */
    private static void applySort(Activity screen, int categoryId, int orderId) {
        // The filter icon opens the sort panel.
        screen.findViewById(R.id.ll_icon_filter).performClick();
        // Zero means no category is tapped, so whatever the panel starts with stays.
        if (categoryId != 0) {
            screen.findViewById(categoryId).performClick();
        }
        if (orderId != 0) {
            screen.findViewById(orderId).performClick();
        }
        // Apply sorts the list; idle lets the change reach the list.
        screen.findViewById(R.id.btn_apply_all).performClick();
        idle();
    }

    private static void sortTeam(Activity team, int optionId) {
        // The sort icon opens a dialog of sort options.
        team.findViewById(R.id.icon_sort).performClick();
        // The option is looked up in the latest dialog, which is the one the sort icon just
        // opened.
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
        idle();
    }

    private static Activity openDetails(RecyclerView list, int position) {
        row(list, position).performClick();
        Activity details = AppDriver.next();
        TextView title = details.findViewById(R.id.taskTitle);
        // Details load later; a non-empty title shows the screen has its data.
        assertTrue(AppDriver.waitUntil(() -> title.getText().length() > 0));
        return details;
    }

    /** Drags the row's front view from the right edge to the left, past half its opening. */
    private static void swipeLeft(ListView list, int position) {
        View row = rowView(list, position);
        // Vertical middle of the row.
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts 5 px inside the list's right edge.
        float x = list.getWidth() - 5;
        long t = SystemClock.uptimeMillis();
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves 25 px apart, 10 ms apart, reaching 250 px left of the start point.
        for (int i = 1; i <= 10; i++) {
            touch(list, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 25, y);
        }
        // Lifted at the last move's position 120 ms after the down event.
        touch(list, t + 120, MotionEvent.ACTION_UP, x - 250, y);
        // Runs queued work so the swipe settles before translation is read.
        idle();
    }

    /** A tap on the list where the given view shows. */
    private static void tapOn(ListView list, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        // Both positions are in window coordinates; their difference is the target's place inside
        // the list.
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Target centre in list coordinates; e.g. a 100 x 50 target at (900, 300) in a list at (0,
        // 100) gives (950, 225).
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        // Down then up 50 ms later at the same point, which the list takes as a tap.
        touch(list, t + 50, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void touch(View view, long time, int action, float x, float y) {
        // Each event uses its own time as both down and event time, with meta state 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }

    private static Dialog fragmentDialog(Activity screen, String tag) {
        // Runs pending work so the fragment is added before it is looked up by tag.
        idle();
        DialogFragment fragment = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        // Runs the work that follows the fragment being found, so its dialog is set up before it
        // is returned.
        idle();
        return fragment.getDialog();
    }

    /** Waits for a message alert (not the progress one) other than the given one; its message. */
    private static String alertAfter(AlertDialog earlier) {
        // Waits for a latest alert that exists, is not the earlier one and is not a
        // ProgressDialog, whose spinner shows while a request runs.
        assertTrue(AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != earlier
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        // The message is read through the shadow.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static RecyclerView loaded(RecyclerView list) {
        // Waits until the adapter has at least one row, then lays the list out so its rows have
        // views.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0));
        return laidOut(list);
    }

    private static ListView swipeRows(ListView list) {
        // The adapter may not be set yet, so it is checked for null before its count is read.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // Runs queued work so the rows are laid out before tests touch them.
        idle();
        return list;
    }

    /** Lays the list out tall enough that every row has a view. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Exactly 1000 x 5000 px, tall enough for every row these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        laidOut(list);
        // Lays the list out again first, so a holder exists for the position even after a sort.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowView(ListView list, int position) {
        // getChildAt counts from the first visible row; with row 0 visible, child index equals
        // position.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Titles in adapter order, after any sort.
     */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((AssignedTaskListContentItem) list.getAdapter().getItem(i)).getTaskTitle());
        }
        return out;
    }

    /**
     * Assignee names in adapter order.
     */
    private static List<String> assignees(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((AssignedTaskListContentItem) list.getAdapter().getItem(i)).getAssigneeUserName());
        }
        return out;
    }

    /** The texts a row of the swipe list shows, as drawn now. */
    private static String shown(ListView list, int position) {
        // Lays the list out again at its current bounds so the row views show the adapter's
        // current data after a sort.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        StringBuilder out = new StringBuilder();
        collect(rowView(list, position), out);
        return out.toString();
    }

    /**
     * Depth-first: a view's own text comes before its children's, each followed by a newline.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Person names in row order, after any sort.
     */
    private static List<String> members(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), R.id.person_name));
        }
        return out;
    }

    /** "name: attendance status" of every row. */
    private static List<String> statuses(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Name and attendance text joined with ": ", so two lists compare row by row.
            out.add(text(row(list, i), R.id.person_name) + ": " + text(row(list, i), R.id.txt_present));
        }
        return out;
    }

    private static String text(Activity screen, int id) {
        // The shown text as a String.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Today plus the given days, as the server writes dates. */
    private static String day(int offset) {
        // Calendar.add rolls into the next or previous month and year as needed.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Two-digit day, English three-letter month, four-digit year; Locale.US keeps the month
        // names English whatever the device locale is.
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(c.getTime());
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due now, including work those tasks
        // queue.
        shadowOf(getMainLooper()).idle();
    }
}
