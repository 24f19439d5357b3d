/*
 * Robolectric tests that drive the app from LauncherActivity through LoginActivity against the API
 * server that AppDriver.startServer runs. Expected values come from the server's Store, such as
 * pending codes and each role's menu lists, read while holding the store's monitor. They are
 * compared with what the app saved in SharedPrefsHandler and the Room database, and with what its
 * screens show. setUp gives each test a server, drops connections kept in statics and empties the
 * tables. The helpers restart the app, tap views and run TimerService the way Android would. A
 * test must wait until the code field is filled before calling runServices, because the countdown
 * service is only requested once the server's reply has arrived.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.db.tables.UserDepartmentsTable;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.services.TimerService;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.HomeActivity;
import bd.com.cslsoft.kormee.view.activities.LauncherActivity;
import bd.com.cslsoft.kormee.view.activities.LoginActivity;
import stubserver.ApiServer;
import stubserver.MenuItem;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start (LauncherActivity) and login (LoginActivity, UserLoginPresenter, LoadMenuListPresenter)
 * against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The server this test talks to; every read or change of its store below is made inside
     * synchronized (api.store()).
     */
    private ApiServer api;
    /** The countdown service the app started, run the way Android would run it. */
    private ServiceController<TimerService> timer;

    @Before
    public void setUp() throws Exception {
        // Started first, so that the assertions below read the store of the server this test's
        // requests reach.
        api = AppDriver.startServer();
        // Done in each setUp so that no request of this test goes to a server or folder of an
        // earlier test.
        newConnections();
        // Empties every table so that storedMenu and the department query see only rows written
        // during this test.
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /**
     * What the app keeps in statics outlives a test: the one OkHttp client's pooled connections
     * still lead to the servers of earlier tests, and FileProvider's cached roots to their
     * folders. Both are dropped, as a new process would.
     */
    static void newConnections() throws ReflectiveOperationException {
        // okHttpClient is a private static, so it is read through reflection; get(null) reads the
        // static value.
        java.lang.reflect.Field field = ServiceFactory.class.getDeclaredField("okHttpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        // The field is null while the app has made no request yet, and then there is nothing to
        // evict.
        if (client != null) {
            client.connectionPool().evictAll();
        }
        // sCache is FileProvider's private static map of cached path roots.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        // The map is cleared while holding its own monitor, so a lookup that locks the same map
        // cannot run midway through the clear.
        synchronized (roots.get(null)) {
            ((Map<?, ?>) roots.get(null)).clear();
        }
    }

    @Test
    public void newInstallLogsInStoresDefaultsAndMenuAndOpensHome() {
        LoginActivity login = startAsNewInstall();
        sendCode(login, "01711000004", "MKCL");
        EditText code = login.findViewById(R.id.et_login_enterpin_otp);
        // The app fills the code field itself with the code the server made, so a non-empty, shown
        // field marks the server's reply as handled.
        assertTrue(AppDriver.waitUntil(() -> code.isShown() && code.getText().length() > 0));

        // The enter-code view shows the phone and the code the server made, and the countdown runs.
        assertTrue(login.findViewById(R.id.content_login_enterpin).isShown());
        assertFalse(login.findViewById(R.id.content_login_welcome).isShown());
        assertEquals("01711000004", text(login, R.id.tv_login_enterpin_phone));
        // The code shown must equal the one the server holds as pending for user 1004, the user ID
        // this phone maps to in the assertions below.
        assertEquals(pendingCode("1004"), text(login, R.id.et_login_enterpin_otp));
        // The countdown service was requested when the reply arrived; this starts it so that its
        // ticks run during the next three seconds.
        runServices();
        AppDriver.pass(3_000);
        String shown = text(login, R.id.tv_login_enterpin_resend_time);
        // After 3 s of clock the label must read 26, 27 or 28 seconds; the range leaves one tick
        // of slack either side of the countdown's start.
        assertTrue(shown, shown.matches("00:2[6-8]"));
        assertTrue(login.findViewById(R.id.ll_login_enterpin_code_resend_in).isShown());

        click(login, R.id.btn_login_enterpin_login);
        // AppDriver.next returns the activity the tap started; describe's dump is the failure
        // message.
        Activity home = AppDriver.next();
        assertTrue(AppDriver.describe(home), home instanceof HomeActivity);

        // Defaults and the role's menus are stored.
        SharedPrefsHandler prefs = new SharedPrefsHandler(home);
        assertEquals("1004", prefs.getUserID());
        assertNotNull(prefs.getToken());
        assertEquals("1", prefs.getDefaultCompanyId());
        assertEquals("Meghna Knit Composite Ltd.", prefs.getDefaultCompanyName());
        assertTrue(prefs.hasLeaveEmergencyContactRequired());
        // Menus are compared by name and in order against the role's list in the store, so a
        // reordered or missing item fails.
        assertEquals(menuNames("RegularEmployee", "homeMenu"), storedMenu(MenuType.HOME_MENU));
        assertEquals(menuNames("RegularEmployee", "sideMenu"), storedMenu(MenuType.NAV_MENU));
        // Only the default department rows are read; exactly one is expected.
        List<UserDepartmentsTable> departments = AppDatabase.getDatabase(home).getUserDepartmentsTableDao().getAllDefaultDepartments();
        assertEquals(1, departments.size());
        assertEquals("Human Resources", departments.get(0).getDepartmentName());
        assertTrue(prefs.hasDefaultDepartment());
        String screen = AppDriver.describe(home);
        assertTrue(screen, screen.contains("Attendance") && screen.contains("Bulletin") && screen.contains("Meghna Knit Composite Ltd."));
    }

    @Test
    public void emptyPhoneAndCompanyCodeAreFlagged() {
        LoginActivity login = startAsNewInstall();
        // Only the phone is empty here, so only the phone field may carry the error.
        sendCode(login, "", "MKCL");
        assertEquals("Empty", ((EditText) login.findViewById(R.id.et_login_welcome_phone)).getError().toString());
        assertNull(((EditText) login.findViewById(R.id.et_login_welcome_company_code)).getError());
        assertTrue(login.findViewById(R.id.content_login_welcome).isShown());

        sendCode(login, "01711000004", "");
        assertEquals("Empty", ((EditText) login.findViewById(R.id.et_login_welcome_company_code)).getError().toString());
        assertTrue(login.findViewById(R.id.content_login_welcome).isShown());
        assertFalse(login.findViewById(R.id.content_login_enterpin).isShown());
        // No code is pending for user 1004, which shows that the check stopped the request before
        // it reached the server.
        synchronized (api.store()) {
            assertNull(api.store().pendingCode("1004"));
        }
    }

    @Test
    public void unknownPhoneAndWrongCodeShowTheServersMessage() {
        LoginActivity login = startAsNewInstall();
        sendCode(login, "01799999999", "MKCL");
        // The refusal arrives asynchronously as an alert, so the test polls shownMessage until an
        // alert is up.
        assertTrue(AppDriver.waitUntil(() -> shownMessage(login) != null));
        assertEquals("This mobile number is not registered with Meghna Knit Composite Ltd.", shownMessage(login));
        assertTrue(login.findViewById(R.id.content_login_welcome).isShown());

        sendCode(login, "01711000004", "MKCL");
        EditText code = login.findViewById(R.id.et_login_enterpin_otp);
        assertTrue(AppDriver.waitUntil(() -> code.isShown() && code.getText().length() > 0));
        // Enters a code that always differs from the one the app filled in: 1001 if the filled
        // code is 1000, and 1000 otherwise.
        code.setText(code.getText().toString().equals("1000") ? "1001" : "1000");
        click(login, R.id.btn_login_enterpin_login);
        assertTrue(AppDriver.waitUntil(() -> "Invalid code".equals(shownMessage(login))));
        assertTrue(login.findViewById(R.id.content_login_enterpin).isShown());
        // A wrong code must store no token and start no activity; the screen stays on the code
        // entry.
        assertNull(new SharedPrefsHandler(login).getToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void editPhoneReturnsToTheFirstViewAndResendWorksWhenTheCountdownEnds() {
        LoginActivity login = startAsNewInstall();
        sendCode(login, "01711000004", "MKCL");
        EditText code = login.findViewById(R.id.et_login_enterpin_otp);
        assertTrue(AppDriver.waitUntil(() -> code.isShown() && code.getText().length() > 0));
        // Starts the countdown first, so that edit phone has a running service to stop.
        runServices();

        click(login, R.id.ll_login_enterpin_edit_phone);
        // Handles the stop request that edit phone made; runServices destroys the service and sets
        // timer to null.
        runServices();
        assertTrue(login.findViewById(R.id.content_login_welcome).isShown());
        assertFalse(login.findViewById(R.id.content_login_enterpin).isShown());
        assertNull("edit phone stops the countdown", timer);

        // Back on the first view the user sends again; this time the countdown runs out.
        sendCode(login, "01711000004", "MKCL");
        assertTrue(AppDriver.waitUntil(() -> code.isShown() && code.getText().length() > 0));
        runServices();
        assertFalse(login.findViewById(R.id.ll_login_enterpin_resend_code).isShown());
        // After 31 s of clock the countdown has run out; runServices then delivers anything the
        // service's end requested.
        AppDriver.pass(31_000);
        runServices();
        assertTrue(login.findViewById(R.id.ll_login_enterpin_resend_code).isShown());
        assertFalse(login.findViewById(R.id.ll_login_enterpin_code_resend_in).isShown());

        click(login, R.id.ll_login_enterpin_resend_code);
        // Resend's reply arrives off the main thread, so the test waits for the start request
        // before running it. The assertion below then checks that a new TimerService was built.
        AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        runServices();
        assertNotNull("resend sends a new code and restarts the countdown", timer);
        // The field now holds the newly pending code, not the first one.
        assertEquals(pendingCode("1004"), code.getText().toString());
        assertTrue(login.findViewById(R.id.ll_login_enterpin_code_resend_in).isShown());

        click(login, R.id.btn_login_enterpin_login);
        assertTrue(AppDriver.next() instanceof HomeActivity);
    }

    @Test
    public void storedUserStartLoadsTheMenuAndOpensHome() {
        // A full login, so that a user ID and token are stored before the restarts below.
        AppDriver.login("01711000002", "MKCL");
        // The role's home menu changes on the server before the next start.
        synchronized (api.store()) {
            // Reversing the role's home menu on the server makes the stored order match only if
            // the next start fetches the menu again.
            java.util.Collections.reverse(api.store().roleMenus.get("TeamLeader").get("homeMenu"));
        }

        Activity home = restart();
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        List<String> expected = menuNames("TeamLeader", "homeMenu");
        assertEquals(expected, storedMenu(MenuType.HOME_MENU));
        assertEquals(menuNames("TeamLeader", "sideMenu"), storedMenu(MenuType.NAV_MENU));
        // The home buttons are filled asynchronously; the first and sixth must show the first and
        // sixth names of the new order.
        AppDriver.waitUntil(() -> text(home, R.id.tv_home_button1).length() > 0);
        assertEquals(expected.get(0), text(home, R.id.tv_home_button1));
        assertEquals(expected.get(5), text(home, R.id.tv_home_button6));
        // No toast means the menu load did not report an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyMenuAtStartShowsItsMessageAndStays() {
        AppDriver.login("01711000002", "MKCL");
        synchronized (api.store()) {
            Map<String, List<String>> role = api.store().roleMenus.get("TeamLeader");
            // With both of the role's menus empty, the start must not open home.
            role.get("homeMenu").clear();
            role.get("sideMenu").clear();
        }
        // restart returns null when only a toast, and no activity, came of the start.
        assertNull(restart());
        assertEquals("Empty Menu, please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithoutAValidSessionGoesToLogin() {
        // The code was asked for but never entered: a user ID is stored, no token.
        LoginActivity login = startAsNewInstall();
        sendCode(login, "01711000004", "MKCL");
        EditText code = login.findViewById(R.id.et_login_enterpin_otp);
        assertTrue(AppDriver.waitUntil(() -> code.isShown() && code.getText().length() > 0));
        // A stored user ID without a token must lead to the login screen, with the stored phone
        // filled in.
        Activity next = restart();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertTrue(next.findViewById(R.id.content_login_welcome).isShown());
        assertEquals("01711000004", text(next, R.id.et_login_welcome_phone));

        // The token expired on the server (ended by a logout elsewhere).
        AppDriver.login("01711000004", "MKCL");
        synchronized (api.store()) {
            // endToken returns true here, showing that the token the app saved was live on the
            // server before it was ended.
            assertTrue(api.store().endToken(new SharedPrefsHandler(next).getToken()));
        }
        next = restart();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertTrue(next.findViewById(R.id.content_login_welcome).isShown());
        // Besides opening login, a rejected token clears the stored user ID.
        assertNull(new SharedPrefsHandler(next).getUserID());
    }

    // ---- steps ----

    private LoginActivity startAsNewInstall() {
        // setup runs the launcher through create, start and resume.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Lets two seconds of clock run so that whatever the launcher scheduled fires before the
        // next activity is taken.
        AppDriver.pass(2_000);
        return (LoginActivity) AppDriver.next();
    }

    /** Starts the app again at LauncherActivity (stored data kept); the screen it opens, or null. */
    private Activity restart() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing earlier start requests and toasts makes the peeks below see only what this
        // start produced.
        app.clearNextStartedActivities();
        ShadowToast.reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AppDriver.pass(2_000);
        // Waits for either an activity start or a toast, whichever comes first.
        AppDriver.waitUntil(() -> app.peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        // Peek, not get, so that AppDriver.next still finds the request to build the activity from
        // it.
        return app.peekNextStartedActivity() == null ? null : AppDriver.next();
    }

    private static void sendCode(LoginActivity login, String phone, String companyCode) {
        ((EditText) login.findViewById(R.id.et_login_welcome_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_welcome_company_code)).setText(companyCode);
        // Both fields are set before the tap, so the app checks the pair together.
        click(login, R.id.btn_login_welcome_continue);
    }

    /** Taps a view; the main looper then runs what the tap posted (ButterKnife re-enables clicks so). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // pass(0) runs only the main-looper tasks already due, without moving the clock on.
        AppDriver.pass(0);
    }

    /** Starts and stops the services the app asked for, as Android would. */
    private void runServices() {
        // Robolectric records service start and stop requests without running them; this method
        // plays them out on one TimerService controller.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Stops are handled before starts, so a stop followed by a start in one batch ends with a
        // running countdown. Several stops destroy the service only once.
        while (app.getNextStoppedService() != null) {
            if (timer != null) {
                timer.destroy();
                timer = null;
            }
        }
        Intent start;
        while ((start = app.getNextStartedService()) != null) {
            // A start while a service is live reuses it; only a start after a stop, or the first
            // one, builds a new service from that start's intent.
            if (timer == null) {
                timer = Robolectric.buildService(TimerService.class, start).create();
            }
            // Each start request becomes one onStartCommand call, always with flags 0 and start ID
            // 1.
            timer.startCommand(0, 1);
        }
    }

    /**
     * Returns null when the store holds no pending code for the user, as the empty-field test
     * expects.
     */
    private String pendingCode(String userID) {
        synchronized (api.store()) {
            return api.store().pendingCode(userID);
        }
    }

    private List<String> menuNames(String role, String menu) {
        synchronized (api.store()) {
            Store store = api.store();
            List<String> names = new ArrayList<>();
            // Keeps the role's list order, mapping each menu ID to its name through store.menu.
            for (String id : store.roleMenus.get(role).get(menu)) {
                MenuItem item = store.menu(id);
                names.add(item.menuName);
            }
            return names;
        }
    }

    private static List<String> storedMenu(MenuType type) {
        List<String> names = new ArrayList<>();
        // Rows come in the order the DAO returns them for the type's stored value.
        for (MenuTable row : AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getMenuTableDao().getMenusByMenuType(type.value())) {
            names.add(row.getMenuName());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the alert the screen shows last (AlertDialog), or null. */
    static String shownMessage(Activity activity) {
        // Walks the fragments from last to first, so the most recently added dialog wins.
        List<Fragment> fragments = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragments.get(i)).getDialog();
                // getDialog is null before a dialog fragment has built its dialog, and such
                // fragments are skipped.
                View message = dialog == null ? null : dialog.findViewById(R.id.tvMessage);
                // The message must be shown, not just present, so a dialog that was dismissed but
                // still attached is skipped; null when no dialog qualifies.
                if (message != null && message.isShown()) {
                    return ((TextView) message).getText().toString();
                }
            }
        }
        return null;
    }
}
