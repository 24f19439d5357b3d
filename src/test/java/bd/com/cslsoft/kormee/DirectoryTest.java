/*
 * Robolectric tests of the directory screens against the stub API server, which is started before
 * each test along with a wiped local database. Each test logs a staff member in, opens Directory
 * from the side menu and checks one of three things: the department choice screen, the staff list,
 * or the filter sheet that changes which departments the list shows. The helpers lay screens out
 * at a fixed tall size so the RecyclerViews bind every row before rows are read or ticked. They
 * also pause around clicks so each tap is handled before the next. savedDefaults reads the
 * server's store to confirm which default departments were saved.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.dao.UserDepartmentsTableDao;
import bd.com.cslsoft.kormee.view.activities.ChooseDepartment;
import bd.com.cslsoft.kormee.view.activities.DirectoryActivity;
import bd.com.cslsoft.kormee.view.activities.DirectoryListActivity;
import stubserver.ApiServer;
import stubserver.Staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Directory: the company's departments, the chosen ones saved, and the staff list they give. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {
    /**
     * Kept from setUp so savedDefaults can read the departments the server stored for a user.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppDriver.startServer();
        // No default departments saved in an earlier test may remain, because the first test needs
        // Directory to open the department choice; once defaults are stored locally, the same menu
        // item opens the staff list instead.
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /**
     * 1014 has no default department, so Directory opens the department choice; the next visit
     * lists the chosen departments' staff.
     */
    @Test
    public void directoryListsTheCompanysDepartmentsAndSavesTheChosenOnes() {
        Activity home = AppDriver.login("01711000014", "MKCL");
        Activity directory = openFromDrawer(home, R.id.nav_directory);
        assertTrue(directory instanceof DirectoryActivity);
        RecyclerView departments = directory.findViewById(R.id.rv_departmentCompany);
        AppDriver.waitUntil(() -> departments.getAdapter().getItemCount() > 0);
        // After the choice button, the list is laid out again so all seven department rows have
        // view holders for rowTexts.
        tap(directory, R.id.btn_chooseDepartment);
        layout(directory);
        assertEquals(Arrays.asList("Management", "Human Resources", "Production", "Quality Assurance",
                "Merchandising", "Accounts & Finance", "Information Technology"), rowTexts(departments, R.id.tv_department_name));
        // Index 4 is Merchandising in the order just asserted, and its row carries the "Set as
        // Default" label.
        assertEquals("Set as Default", rowTexts(departments, R.id.tv_default_department).get(4));

        // Selecting with no department ticked must be refused: a toast appears and no activity is
        // queued to start.
        tap(directory, R.id.btn_selctCompany);
        assertEquals("Please Select Department", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Positions 2 and 4 are Production and Merchandising, so the list that follows holds
        // Production's five staff, then Merchandising's two.
        check(departments, 2);
        check(departments, 4);
        tap(directory, R.id.btn_selctCompany);
        Activity list = AppDriver.next();
        assertTrue(list instanceof DirectoryListActivity);
        RecyclerView staff = list.findViewById(R.id.rv_department_list);
        AppDriver.waitUntil(() -> staff.getAdapter().getItemCount() > 0);
        layout(list);
        assertEquals(Arrays.asList("Abdul Karim", "Kamal Hossain", "Mizanur Rahman", "Moushumi Begum", "Shirin Sultana",
                "Imran Chowdhury", "Sadia Islam"), rowTexts(staff, R.id.txt_userName));
        // The server records the defaults asynchronously, so this waits for two entries before
        // comparing their IDs, which appear in department order.
        AppDriver.waitUntil(() -> savedDefaults("1014").size() == 2);
        assertEquals(Arrays.asList("103", "105"), savedDefaults("1014"));

        // The local table must also hold both defaults before Directory is reopened; only then
        // does the menu go straight to the list, with the same names as before.
        UserDepartmentsTableDao stored = AppDatabase.getDatabase(home).getUserDepartmentsTableDao();
        assertTrue(AppDriver.waitUntil(() -> stored.getAllDefaultDepartments().size() == 2));
        Activity again = openFromDrawer(home, R.id.nav_directory);
        assertTrue(again instanceof DirectoryListActivity);
        RecyclerView listedAgain = again.findViewById(R.id.rv_department_list);
        AppDriver.waitUntil(() -> listedAgain.getAdapter().getItemCount() > 0);
        layout(again);
        assertEquals(rowTexts(staff, R.id.txt_userName), rowTexts(listedAgain, R.id.txt_userName));
    }

    /**
     * 1002's default department is Human Resources: Directory opens its staff; the filter adds a
     * department; a call hands the number to the dialer; Change Department opens ChooseDepartment,
     * whose Select opens the list again.
     */
    @Test
    public void directoryListShowsTheChosenDepartmentsStaffWithCall() {
        Activity list = openFromDrawer(AppDriver.login("01711000002", "MKCL"), R.id.nav_directory);
        assertTrue(list instanceof DirectoryListActivity);
        RecyclerView staff = list.findViewById(R.id.rv_department_list);
        AppDriver.waitUntil(() -> staff.getAdapter().getItemCount() > 0);
        layout(list);
        assertEquals(Arrays.asList("Farhana Rahman", "Nasreen Akter"), rowTexts(staff, R.id.txt_userName));
        assertEquals(Arrays.asList("HR Executive", "HR Manager"), rowTexts(staff, R.id.txt_designationName));

        // Position 3 of the filter is Quality Assurance; ticking it adds its two staff after the
        // two Human Resources rows.
        RecyclerView filter = openFilter(list);
        check(filter, 3);
        filterDone(list);
        AppDriver.waitUntil(() -> staff.getAdapter().getItemCount() > 2);
        layout(list);
        assertEquals(Arrays.asList("Farhana Rahman", "Nasreen Akter", "Jahid Hasan", "Sumaiya Khatun"),
                rowTexts(staff, R.id.txt_userName));

        // The third row's contact area starts an ACTION_DIAL intent whose data is a tel: URI with
        // that member's number.
        staff.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_contact).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01711000009", dial.getDataString());

        // Gives the dial click time to be handled before the next click, which would otherwise be
        // dropped.
        AppDriver.pass(100);
        clickText(list, "Change Department");
        Activity choose = AppDriver.next();
        assertTrue(choose instanceof ChooseDepartment);
        clickText(choose, "Select Company");
        assertTrue(AppDriver.next() instanceof DirectoryListActivity);
    }

    /**
     * The filter sends the departments it shows checked, in the company's department order
     * whatever order they were ticked in; the server lists them in that order, each one's staff
     * by name. 1001 has Human Resources and Production selected in settings but only Management
     * as default, so the filter shows only Management checked.
     */
    @Test
    public void filterListsTheCheckedDepartmentsInTheCompanysOrder() {
        Activity list = openFromDrawer(AppDriver.login("01711000001", "MKCL"), R.id.nav_directory);
        RecyclerView staff = list.findViewById(R.id.rv_department_list);
        AppDriver.waitUntil(() -> staff.getAdapter().getItemCount() > 0);
        RecyclerView filter = openFilter(list);
        // Reads every filter row's box; only the first row, Management, the user's default, should
        // start ticked.
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < filter.getAdapter().getItemCount(); i++) {
            checked.add(((CheckBox) filter.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check_Id)).isChecked());
        }
        assertEquals(Arrays.asList(true, false, false, false, false, false, false), checked);
        // Merchandising is ticked before Quality Assurance, yet the result lists Quality Assurance
        // first, which shows the request follows the company's order and not the tick order.
        check(filter, 4);
        check(filter, 3);
        filterDone(list);
        AppDriver.waitUntil(() -> staff.getAdapter().getItemCount() > 1);
        layout(list);
        assertEquals(Arrays.asList("Rafiqul Islam", "Jahid Hasan", "Sumaiya Khatun", "Imran Chowdhury", "Sadia Islam"),
                rowTexts(staff, R.id.txt_userName));
        assertEquals(Arrays.asList("Management", "Quality Assurance", "Quality Assurance", "Merchandising", "Merchandising"),
                rowTexts(staff, R.id.txt_departmentName));
    }

    /**
     * Holds the store's lock so server threads cannot change the record mid-read. It asserts that
     * company "1"'s selected and default departments match, and returns a copy so later server
     * writes don't change what the caller compares.
     */
    private List<String> savedDefaults(String userID) {
        synchronized (api.store()) {
            Staff user = api.store().staff(userID);
            assertEquals(user.selectedDepartmentsOf("1"), user.defaultDepartmentsOf("1"));
            return new ArrayList<>(user.defaultDepartmentsOf("1"));
        }
    }

    /**
     * The pauses let the filter dialog fragment show before its window is read. The sheet lives in
     * the dialog's own window, so that window's decor view is laid out, not the activity's.
     */
    private static RecyclerView openFilter(Activity list) {
        AppDriver.pass(100);
        list.findViewById(R.id.ll_filterDepartment).performClick();
        AppDriver.pass(100);
        View sheet = filterDialog(list).getDialog().getWindow().getDecorView();
        layout(sheet);
        RecyclerView filter = sheet.findViewById(R.id.rv_departmentListForFilter);
        assertEquals(7, filter.getAdapter().getItemCount());
        return filter;
    }

    private static void filterDone(Activity list) {
        filterDialog(list).getDialog().findViewById(R.id.doneButton).performClick();
    }

    /**
     * Finds the filter sheet by its fragment tag; when the sheet isn't showing this returns null
     * and callers fail with a NullPointerException.
     */
    private static DialogFragment filterDialog(Activity activity) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
    }

    /** Ticks a department row's box, laying the list out again as the screen would. */
    private static void check(RecyclerView rows, int position) {
        // A tick can change the rows, so the whole root is laid out before the view holder at the
        // position is looked up.
        layout(rows.getRootView());
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check_Id).performClick();
    }

    /** ButterKnife drops a click until the previous one has been handled, as a user's taps are. */
    private static void tap(Activity activity, int id) {
        AppDriver.pass(100);
        activity.findViewById(id).performClick();
        AppDriver.pass(100);
    }

    /** Clicks the parent of the shown text (the clickable row holding it). */
    private static void clickText(Activity activity, String text) {
        // Only the first match is used; if no view shows the text, get(0) throws
        // IndexOutOfBoundsException.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        ((View) (view.isClickable() ? view : view.getParent())).performClick();
    }

    /**
     * Needs a bound view holder at every adapter position, which is why callers call layout first;
     * a position without one throws NullPointerException.
     */
    static List<String> rowTexts(RecyclerView rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Lays the screen out tall enough for every row to be bound. */
    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    static void layout(View view) {
        // Exact 1080 by 6000 pixel specs make the list tall enough that every row is bound,
        // without waiting for a real layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** Opens a side-menu item the way a tap on it does. */
    static Activity openFromDrawer(Activity home, int itemId) {
        // The menu item may be added only after login data arrives, so this waits for it and fails
        // with a description of the screen. performIdentifierAction fires the same selection
        // listener as a tap, and the activity it starts is returned.
        NavigationView nav = home.findViewById(R.id.nav_view);
        if (!AppDriver.waitUntil(() -> nav.getMenu().findItem(itemId) != null)) {
            throw new AssertionError("no side-menu item: " + AppDriver.describe(home));
        }
        nav.getMenu().performIdentifierAction(itemId, 0);
        return AppDriver.next();
    }
}
