/*
 * Checks the home screen, its check-in and Job Card buttons, the drawer, settings, logout and
 * notifications, each reached by logging a seeded user in through AppDriver against a stub
 * ApiServer. setUp starts the server, clears the app's Room database and grants location and
 * storage permissions; tests that check in first feed a GPS fix to the shadow LocationManager.
 * Screens a tap asks for are read from the shadow application's started-intent queue rather than
 * built, except where AppDriver.next builds them. The home helper clears that queue so each test
 * sees only the starts it causes. Server state is read under the store's lock, and dialog lists
 * are measured and laid out by hand before their rows are read.
 */
package bd.com.cslsoft.kormee;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.AdviceActivity;
import bd.com.cslsoft.kormee.view.activities.ApprovalsActivity;
import bd.com.cslsoft.kormee.view.activities.AttendanceActivity;
import bd.com.cslsoft.kormee.view.activities.BulletinActivity;
import bd.com.cslsoft.kormee.view.activities.CalendarActivity;
import bd.com.cslsoft.kormee.view.activities.ContactActivity;
import bd.com.cslsoft.kormee.view.activities.DepartmentActivity;
import bd.com.cslsoft.kormee.view.activities.DirectoryListActivity;
import bd.com.cslsoft.kormee.view.activities.DocumentsActivity;
import bd.com.cslsoft.kormee.view.activities.GrievanceActivity;
import bd.com.cslsoft.kormee.view.activities.HomeActivity;
import bd.com.cslsoft.kormee.view.activities.LeaveActivity;
import bd.com.cslsoft.kormee.view.activities.LoginActivity;
import bd.com.cslsoft.kormee.view.activities.ManualAttendanceActivity;
import bd.com.cslsoft.kormee.view.activities.MyTaskActivity;
import bd.com.cslsoft.kormee.view.activities.NotificationsActivity;
import bd.com.cslsoft.kormee.view.activities.OrganizationsActivity;
import bd.com.cslsoft.kormee.view.activities.ProfileInfoActivity;
import bd.com.cslsoft.kormee.view.activities.SearchActivity;
import bd.com.cslsoft.kormee.view.activities.SettingsActivity;
import bd.com.cslsoft.kormee.view.activities.SurveyActivity;
import bd.com.cslsoft.kormee.view.activities.TeamAttendanceActivity;
import bd.com.cslsoft.kormee.view.dialogs.CompanyListDialog;
import bd.com.cslsoft.kormee.view.dialogs.HomeMenuCompanyListDialog;
import bd.com.cslsoft.kormee.view.dialogs.LanguageListDialog;
import stubserver.ApiServer;
import stubserver.CheckInRoutes;
import stubserver.Notification;
import stubserver.Staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home (tiles, check-in/out, Job Card), the side menu, settings and notifications, each reached
 * from login against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Ids of the six home tiles in screen order. What each tile holds depends on the signed-in
     * user, so the fourth opens Bulletin for one user and is tagged Job Card for another.
     */
    private static final int[] TILES = {R.id.ll_home_button1, R.id.ll_home_button2, R.id.ll_home_button3,
            R.id.ll_home_button4, R.id.ll_home_button5, R.id.ll_home_button6};
    /** The zone of the server's attendance days, where check-ins are kept. */
    private static final java.time.ZoneId DHAKA = java.time.ZoneId.of("Asia/Dhaka");

    /**
     * Stub server of this test; its store is read under its own lock.
     */
    private ApiServer api;
    /**
     * The Robolectric application, whose shadow queues the screens the app asks to start.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        api = AppDriver.startServer();
        LoginTest.newConnections();
        app = RuntimeEnvironment.getApplication();
        // clearAllTables empties every Room table, so nothing stored by an earlier test's user
        // shows here.
        AppDatabase.getDatabase(app).clearAllTables();
        // The user has let the app use the location and storage.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void homeShowsTheSignedInUserAndItsTilesOpenTheirScreens() {
        HomeActivity home = home("01711000005", "MKCL");
        // The drawer header shows the signed-in user's name, designation and a photo, and the home
        // screen shows the company name.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Tanvir Ahmed", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Software Engineer", ((TextView) header.findViewById(R.id.tv_designation)).getText().toString());
        assertEquals("Meghna Knit Composite Ltd.", text(home, R.id.txt_companyName));
        assertNotNull(((android.widget.ImageView) header.findViewById(R.id.dip)).getDrawable());

        List<Class<?>> screens = Arrays.asList(AttendanceActivity.class, LeaveActivity.class, MyTaskActivity.class,
                BulletinActivity.class, DocumentsActivity.class, AdviceActivity.class);
        List<String> names = Arrays.asList("Attendance", "Leave", "Tasks", "Bulletin", "Document", "Advice");
        // Each tile's second child is its label. After the tap, startedScreen returns the screen
        // it asked for and empties the queue, so every check sees only its own tile's start.
        for (int i = 0; i < TILES.length; i++) {
            View tile = home.findViewById(TILES[i]);
            assertEquals(names.get(i), ((TextView) ((android.view.ViewGroup) tile).getChildAt(1)).getText().toString());
            click(tile);
            assertEquals(names.get(i), screens.get(i).getName(), startedScreen());
        }

        // The company arrow lists the companies; a pick shows on home.
        click(home.findViewById(R.id.ll_company_arrow));
        // The company dialog's list is found, the row with that name is tapped, and home shows it
        // at once.
        click(row(dialogList(home, HomeMenuCompanyListDialog.class), "Company 2"));
        assertEquals("Company 2", text(home, R.id.txt_companyName));
    }

    @Test
    public void checkInAndOutSendTheLocationAndShowTheStatus() {
        // The fix is fed before login so it is already known when home asks for a location.
        setLocation(23.8103, 90.4125);
        HomeActivity home = home("01711000004", "MKCL");
        // The label is polled because home learns the day's status from the server after it opens.
        assertTrue(AppDriver.waitUntil(() -> "Check In".equals(text(home, R.id.tv_checkin))));

        click(home.findViewById(R.id.ll_checkin));
        assertTrue(AppDriver.waitUntil(() -> "Check in Success".equals(LoginTest.shownMessage(home))));
        assertEquals("Check Out", text(home, R.id.tv_checkin));
        // The server writes the same store on its own threads, so the test reads it under the
        // store's lock.
        synchronized (api.store()) {
            // Today's record for user 1004 holds the fed coordinates to within 1e-9, with no photo
            // and no check-out yet.
            CheckInRoutes.CheckIn today = CheckInRoutes.checkIns(api.store()).of("1004", java.time.LocalDate.now(DHAKA));
            assertEquals(23.8103, today.checkInLatitude, 1e-9);
            assertEquals(90.4125, today.checkInLongitude, 1e-9);
            assertNull(today.checkInPhoto);
            assertNull(today.checkOutTime);
        }

        // Opened again, home shows the status the server keeps.
        HomeActivity again = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(AppDriver.waitUntil(() -> "Check Out".equals(text(again, R.id.tv_checkin))));

        // The button now offers Check Out, and does it.
        click(again.findViewById(R.id.ll_checkin));
        assertTrue(AppDriver.waitUntil(() -> "Check out Success".equals(LoginTest.shownMessage(again))));
        assertEquals("Check In", text(again, R.id.tv_checkin));
        synchronized (api.store()) {
            assertNotNull(CheckInRoutes.checkIns(api.store()).of("1004", java.time.LocalDate.now(DHAKA)).checkOutTime);
        }

        // A second check-in on the same day is refused with the server's message.
        click(again.findViewById(R.id.ll_checkin));
        // The refusal message ends with a time that varies, so only its start is compared.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(LoginTest.shownMessage(again)).startsWith("You have already checked out today at ")));
    }

    @Test
    public void checkInWhereTheCompanyRequiresAPhotoTakesOneAndSendsIt() throws Exception {
        // Logs in to a different company, whose check-in asks for a photo first.
        setLocation(23.6238, 90.5000);
        HomeActivity home = home("01811000003", "PTL");
        assertTrue(AppDriver.waitUntil(() -> "Check In".equals(text(home, R.id.tv_checkin))));

        click(home.findViewById(R.id.ll_checkin));
        // Instead of sending at once, the tap starts the camera for a result, with a content URI
        // in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the camera is opened", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the photo where the app asked (the app's Pictures folder).
        assertEquals("content", output.getScheme());
        // The URI's last path segment names the file the app created in its external Pictures
        // folder before starting the camera, which is why the file must already exist.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(file.exists());
        // The file is filled with a 640 by 480 JPEG at quality 90, as the camera would write it.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered for the same request intent with RESULT_OK, which matches it to
        // the camera start; check-in then sends the photo.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        assertTrue(AppDriver.waitUntil(() -> "Check in Success".equals(LoginTest.shownMessage(home))));
        assertEquals("Check Out", text(home, R.id.tv_checkin));
        synchronized (api.store()) {
            CheckInRoutes.CheckIn today = CheckInRoutes.checkIns(api.store()).of("2003", java.time.LocalDate.now(DHAKA));
            // The server keeps a photo file name ending in .jpg along with the fed latitude.
            assertTrue(today.checkInPhoto, today.checkInPhoto.endsWith(".jpg"));
            assertEquals(23.6238, today.checkInLatitude, 1e-9);
        }
    }

    @Test
    public void checkInWithoutALocationSaysSoAndSendsNothing() {
        // GPS is on but no fix is simulated, so the app has no location when the tap comes.
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = home("01711000004", "MKCL");
        assertTrue(AppDriver.waitUntil(() -> "Check In".equals(text(home, R.id.tv_checkin))));

        click(home.findViewById(R.id.ll_checkin));
        // After AppDriver.pass(500) the message is shown, the label still offers Check In, and the
        // store holds no check-in at all.
        AppDriver.pass(500);
        assertEquals("Could not find your location, please wait!", LoginTest.shownMessage(home));
        assertEquals("Check In", text(home, R.id.tv_checkin));
        synchronized (api.store()) {
            assertTrue(CheckInRoutes.checkIns(api.store()).records.isEmpty());
        }
    }

    @Test
    public void jobCardOpensTheDownloadedPdfOrSaysThereIsNone() throws Exception {
        HomeActivity home = home("01711000006", "MKCL");
        View jobCard = home.findViewById(R.id.ll_home_button4);
        // For this user the fourth tile is the Job Card, marked by its tag.
        assertEquals("Job Card", jobCard.getTag());

        // With no downloaded file, the tap shows a toast naming job_card and starts nothing.
        click(jobCard);
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("No PDF found for job_card", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Where DownloadPDF saves downloads.
        File folder = new File(Environment.getExternalStorageDirectory(), "PDF DOWNLOADER");
        // The folder is created if missing; the assertion fails only if it neither exists nor can
        // be made.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(folder, "job_card.pdf"))) {
            // Writes a minimal PDF header and end-of-file marker in US-ASCII under the name the
            // tap looks for.
            out.write("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        }
        click(jobCard);
        // Now the tap starts a viewer: ACTION_VIEW with type application/pdf and a URI ending in
        // the file's name.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertTrue(viewer.getData().toString(), viewer.getData().toString().endsWith("/job_card.pdf"));
    }

    @Test
    public void sideMenuListsTheRolesItemsAndEachOpensItsScreen() {
        // This user's drawer lists seventeen items, in the order of expected.
        HomeActivity home = home("01711000001", "MKCL");
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // The menu is polled until it has items before any title is read.
        assertTrue(AppDriver.waitUntil(() -> menu.size() > 0));
        List<String> expected = Arrays.asList("Home", "Notifications", "Organization", "Departments", "Approvals", "Team",
                "Task", "Directory", "Contacts", "Search", "Calendar", "Bulletin", "Documents", "Survey", "Advice",
                "Grievance", "Manual Attendance");
        // screens holds, at index i, the activity item i must start. Home is null because choosing
        // it starts no screen, and startedScreen then returns null.
        List<Class<?>> screens = Arrays.asList(null, NotificationsActivity.class, OrganizationsActivity.class,
                DepartmentActivity.class, ApprovalsActivity.class, TeamAttendanceActivity.class, MyTaskActivity.class,
                DirectoryListActivity.class, ContactActivity.class, SearchActivity.class, CalendarActivity.class,
                BulletinActivity.class, DocumentsActivity.class, SurveyActivity.class, AdviceActivity.class,
                GrievanceActivity.class, ManualAttendanceActivity.class);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            shown.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals(expected, shown);
        for (int i = 0; i < menu.size(); i++) {
            // Each item's action runs as a tap would, and startedScreen empties the queue between
            // items.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            assertEquals(expected.get(i), screens.get(i) == null ? null : screens.get(i).getName(), startedScreen());
        }
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // The header's view-profile link opens the profile, and its edit link opens settings.
        click(header.findViewById(R.id.tv_view_profile));
        assertEquals(ProfileInfoActivity.class.getName(), startedScreen());
        click(header.findViewById(R.id.tv_view_profile_edit));
        assertEquals(SettingsActivity.class.getName(), startedScreen());
    }

    @Test
    public void settingsSavesLanguageCompanyAndDepartmentsOnTheServerAndShowsThem() {
        // A fix is fed because the test later checks in from home after the company changes.
        setLocation(23.8103, 90.4125);
        HomeActivity home = home("01711000001", "MKCL");
        SettingsActivity settings = openSettings(home);
        assertTrue(AppDriver.waitUntil(() -> "English".equals(text(settings, R.id.tv_default_language))));
        assertEquals("Meghna Knit Composite Ltd.", text(settings, R.id.tv_default_company));

        // Departments of the company: the default one is checked; checking Production makes it a default too.
        click(settings.findViewById(R.id.ll_default_departments));
        RecyclerView departments = settings.findViewById(R.id.rcv_departments);
        // rows lays the list out on each poll, so the wait ends when seven department rows are on
        // screen.
        assertTrue(AppDriver.waitUntil(() -> rows(departments).size() == 7));
        assertEquals("Default", rowText(departments, "Management", R.id.tv_default_department));
        assertEquals("Set as Default", rowText(departments, "Production", R.id.tv_default_department));
        // The checkbox in the Production row is ticked and Done sends the change. The server's
        // reply message confirms it, and the row then reads Default.
        click(row(departments, "Production").findViewById(R.id.check_Id));
        click(settings.findViewById(R.id.btndone_Id));
        assertTrue(AppDriver.waitUntil(() -> "Departments updated for Meghna Knit Composite Ltd.".equals(LoginTest.shownMessage(settings))));
        assertTrue(AppDriver.waitUntil(() -> "Default".equals(rowText(departments, "Production", R.id.tv_default_department))));
        settings.onBackPressed();

        // Language.
        openDialog(settings.findViewById(R.id.ll_default_language));
        RecyclerView languages = dialogList(settings, LanguageListDialog.class);
        // The two languages are polled for; listed gives the failure message its row and item
        // counts.
        assertTrue(listed(languages), AppDriver.waitUntil(() -> rows(languages).size() == 2));
        click(row(languages, "Bangla"));
        // Done on the language dialog saves the choice; the server's reply shows as a message and
        // the settings row updates.
        click(dialogOf(settings, LanguageListDialog.class).getDialog().findViewById(R.id.doneButton));
        assertTrue(AppDriver.waitUntil(() -> "Default language changed to Bangla".equals(LoginTest.shownMessage(settings))));
        assertEquals("Bangla", text(settings, R.id.tv_default_language));

        // Company: Done before a row is tapped keeps it; a quick second tap on a row is ignored.
        openDialog(settings.findViewById(R.id.ll_default_company));
        RecyclerView untouched = dialogList(settings, CompanyListDialog.class);
        assertTrue(listed(untouched), AppDriver.waitUntil(() -> rows(untouched).size() == 2));
        // Done with no row tapped leaves the default company unchanged.
        click(dialogOf(settings, CompanyListDialog.class).getDialog().findViewById(R.id.doneButton));
        assertEquals("Meghna Knit Composite Ltd.", text(settings, R.id.tv_default_company));
        openDialog(settings.findViewById(R.id.ll_default_company));
        RecyclerView companies = dialogList(settings, CompanyListDialog.class);
        assertTrue(listed(companies), AppDriver.waitUntil(() -> rows(companies).size() == 2));
        View padma = row(companies, "Padma Textiles Ltd.");
        // Both taps land on the same row, and Done then makes that company the default.
        padma.performClick();
        padma.performClick();
        click(dialogOf(settings, CompanyListDialog.class).getDialog().findViewById(R.id.doneButton));
        assertEquals("Padma Textiles Ltd.", text(settings, R.id.tv_default_company));

        // The company change reaches the server asynchronously, so user 1001's stored default is
        // polled for. Language 2 and departments 101 and 103 of company 1 were saved earlier in
        // the test.
        assertTrue(AppDriver.waitUntil(() -> "2".equals(serverUser("1001").defaultCompanyID)));
        synchronized (api.store()) {
            Staff user = api.store().staff("1001");
            assertEquals("2", user.defaultLanguageID);
            assertEquals(Arrays.asList("101", "103"), user.defaultDepartmentsOf("1"));
        }

        // Padma is now the app's company: its departments, its name on home, its photo rule.
        assertTrue(AppDriver.waitUntil(() -> "2".equals(new SharedPrefsHandler(home).getDefaultCompanyId())));
        click(settings.findViewById(R.id.ll_default_departments));
        assertTrue(AppDriver.waitUntil(() -> rows(departments).size() == 3));
        settings.onBackPressed();
        // Resuming home by hand makes it re-read the company name. The queue is emptied so that
        // the check-in tap's start is the one read.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals("Padma Textiles Ltd.", text(home, R.id.txt_companyName));
        shadowOf(app).clearNextStartedActivities();
        click(home.findViewById(R.id.ll_checkin));
        // With the new company, the check-in tap opens the camera, as in the photo test.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());

        // Opened again, settings shows what the server now holds.
        SettingsActivity reopened = openSettings(home);
        assertTrue(AppDriver.waitUntil(() -> "Bangla".equals(text(reopened, R.id.tv_default_language))));
        assertEquals("Padma Textiles Ltd.", text(reopened, R.id.tv_default_company));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        HomeActivity home = home("01711000004", "MKCL");
        // The token is kept before logout so the test can check that the server no longer knows
        // it.
        String token = new SharedPrefsHandler(home).getToken();
        SettingsActivity settings = openSettings(home);
        click(settings.findViewById(R.id.rlLogout));
        assertTrue(AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK means the login screen replaces the whole task, not just settings.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Logout Successfully", ShadowToast.getTextOfLatestToast());
        // AppDriver.next builds that login screen, which shows its welcome content and finds no
        // stored user ID or token.
        Activity login = AppDriver.next();
        assertTrue(login.findViewById(R.id.content_login_welcome).isShown());
        SharedPrefsHandler prefs = new SharedPrefsHandler(login);
        assertNull(prefs.getUserID());
        assertNull(prefs.getToken());
        synchronized (api.store()) {
            // The server's store maps the old token to no user.
            assertNull(api.store().userForToken(token));
        }
    }

    @Test
    public void notificationsListTheUsersNewestFirst() {
        synchronized (api.store()) {
            // A fourth notification is added for user 1004 before login; as the newest, it must
            // head the list ahead of the three seeded ones.
            api.store().addNotification("1004", "1", "Task", "Task due today", "Submit the attendance report.");
        }
        Activity list = notifications(home("01711000004", "MKCL"));
        RecyclerView rows = list.findViewById(R.id.rv_department_list);
        assertTrue(AppDriver.waitUntil(() -> rows(rows).size() == 4));
        List<String> titles = new ArrayList<>();
        for (View row : rows(rows)) {
            titles.add(((TextView) row.findViewById(R.id.txt_notificationTitle)).getText().toString());
        }
        assertEquals(Arrays.asList("Task due today", "Fire drill on Thursday", "Eid-ul-Fitr holidays", "Leave approved"), titles);
        // Publish dates show a two-digit day, a short month name and a four-digit year.
        assertEquals("08 Apr 2025", ((TextView) rows(rows).get(1).findViewById(R.id.txt_publishDate)).getText().toString());
        // With rows present, the empty view stays hidden.
        assertFalse(list.findViewById(R.id.ll_no_records_found).isShown());
    }

    @Test
    public void noNotificationsShowTheEmptyView() {
        // This user has no notifications, so the empty view shows and the list is hidden.
        Activity list = notifications(home("01911000001", "JDL"));
        assertTrue(AppDriver.waitUntil(() -> list.findViewById(R.id.ll_no_records_found).isShown()));
        assertFalse(list.findViewById(R.id.rv_department_list).isShown());
        assertTrue(AppDriver.describe(list).contains("No records found"));
    }

    // ---- steps ----

    private HomeActivity home(String phone, String companyCode) {
        // Login must land on home; anything else fails with the screen's description.
        Activity screen = AppDriver.login(phone, companyCode);
        assertTrue(String.valueOf(screen), screen instanceof HomeActivity);
        HomeActivity home = (HomeActivity) screen;
        // The first tile's label is polled until filled. The started-intent queue is then emptied
        // so tests see only the screens they cause.
        assertTrue(AppDriver.waitUntil(() -> text(home, R.id.tv_home_button1).length() > 0));
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    private Staff serverUser(String userID) {
        // Reads under the store's lock, like every other store access here.
        synchronized (api.store()) {
            return api.store().staff(userID);
        }
    }

    /** Taps a view; the main looper then runs what the tap posted (ButterKnife re-enables clicks so). */
    private static void click(View view) {
        view.performClick();
        AppDriver.pass(0);
    }

    /**
     * Taps a view that asks the server for a list and shows the dialog that lists it. The server
     * answers only once the dialog is set up, as over a real network: a local reply can otherwise
     * come while Robolectric still loads the dialog's classes, before the dialog exists.
     */
    private void openDialog(View view) {
        synchronized (api.store()) {
            click(view);
        }
    }

    private static void setLocation(double latitude, double longitude) {
        // GPS is enabled and a fix stamped with the current time is simulated through the shadow
        // LocationManager.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadow.simulateLocation(fix);
    }

    private SettingsActivity openSettings(HomeActivity home) {
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // The header's edit link opens settings, and AppDriver.next builds that screen.
        click(header.findViewById(R.id.tv_view_profile_edit));
        return (SettingsActivity) AppDriver.next();
    }

    private static Activity notifications(HomeActivity home) {
        // Opens the notifications screen from home's notification button and builds it.
        click(home.findViewById(R.id.llNotification));
        return AppDriver.next();
    }

    /** The class name of the screen the app asked to start since the last call, or null. */
    private String startedScreen() {
        // pass(0) lets the tap's posted work start its screen first. Only the first queued start
        // is returned, and any others are dropped.
        AppDriver.pass(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialogOf(Activity activity, Class<? extends DialogFragment> type) {
        List<Fragment> fragments = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        // Fragments are searched from the end, so the most recently added dialog of the type wins.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) {
                return (DialogFragment) fragments.get(i);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static RecyclerView dialogList(Activity activity, Class<? extends DialogFragment> type) {
        // pass(0) lets the dialog finish showing; every list dialog here keeps its rows under
        // rcvCompanyList.
        AppDriver.pass(0);
        return dialogOf(activity, type).getDialog().findViewById(R.id.rcvCompanyList);
    }

    /** The list's rows as laid out on screen. */
    private static List<View> rows(RecyclerView list) {
        // The list is measured 1080 px wide and up to 5000 px tall and laid out by hand, so it
        // makes its rows without a window layout pass; rows past that height are not made.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String listed(RecyclerView list) {
        // Failure text for polls: laid-out rows, adapter items, and whether the list is shown.
        return "rows " + rows(list).size() + ", items " + (list.getAdapter() == null ? "-" : list.getAdapter().getItemCount())
                + ", shown " + list.isShown();
    }

    /** The row that shows the given text. */
    private static View row(RecyclerView list, String text) {
        // Returns the first laid-out row with a TextView whose text equals the given text, or
        // fails.
        for (View row : rows(list)) {
            if (contains(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String rowText(RecyclerView list, String rowName, int id) {
        return ((TextView) row(list, rowName).findViewById(id)).getText().toString();
    }

    private static boolean contains(View view, String text) {
        // Matches exact text only, searching the view and all its descendants depth first;
        // visibility is not checked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
