package bd.com.cslsoft.kormee;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.DepartmentActivity;
import bd.com.cslsoft.kormee.view.activities.DepartmentNameActivity;
import bd.com.cslsoft.kormee.view.activities.DepartmentOvertimeDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The departments screens, run from login against stubs/server: the owner of Meghna Knit
 * Composite (company 1) opens the brief list from the home tile, one department from the list and
 * its overtime details from there. Seed: company.json's staff and departments,
 * stubs/server/stubserver/seed/organization.json (this and last month's overtime); attendance and
 * leave are the attendance book's (seed/attendance.json, check-ins from home, approved leave of
 * seed/leaveapproval.json), so the figures must agree with the members' attendance screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentTest {

    /** Rafiqul Islam, Owner of MKCL: home tiles Organization, Departments... */
    private static final String OWNER = "01711000001";
    private static final ZoneId DHAKA = ZoneId.of("Asia/Dhaka");
    private static final String[] MANAGEMENT = {"1001"};
    private static final String[] HUMAN_RESOURCES = {"1002", "1004"};
    private static final String[] PRODUCTION = {"1003", "1006", "1007", "1008", "1013"};

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void briefListShowsEachDepartmentToday() throws IOException {
        // The owner checks in from home first (the seed has no check-in of his today).
        allowLocation();
        Activity home = AppDriver.login(OWNER, "MKCL");
        assertTrue(AppDriver.waitUntil(() -> "Check In".equals(text(home, R.id.tv_checkin))));
        home.findViewById(R.id.ll_checkin).performClick();
        assertTrue(AppDriver.waitUntil(() -> "Check in Success".equals(LoginTest.shownMessage(home))));

        Activity departments = openDepartments(home);
        List<String> rows = rows(departments);
        assertEquals(7, rows.size());
        // name, head, employees, vacancies, present, leave, absent, critical note: today's figures
        // are the members' statuses on their attendance screens.
        assertEquals("Management|Rafiqul Islam|1|2|" + today(home, MANAGEMENT), rows.get(0));
        // The owner's check-in from home counts him present.
        assertTrue(rows.get(0), rows.get(0).startsWith("Management|Rafiqul Islam|1|2|1|0|0|"));
        assertEquals("Human Resources|Nasreen Akter|2|2|" + today(home, HUMAN_RESOURCES), rows.get(1));
        assertEquals("Production|Kamal Hossain|5|3|" + today(home, PRODUCTION), rows.get(2));
    }

    @Test
    public void sortChoicesOrderTheList() {
        Activity departments = openDepartments();

        sortBy(departments, R.id.ll_department);
        assertEquals("[Accounts & Finance, Human Resources, Information Technology, Management, Merchandising, "
                + "Production, Quality Assurance]", column(departments, 0).toString());

        // Fewest staff first; equal counts keep the order they had.
        sortBy(departments, R.id.ll_no_of_employee);
        assertEquals("[Accounts & Finance, Information Technology, Management, Human Resources, Merchandising, "
                + "Quality Assurance, Production]", column(departments, 0).toString());
        assertEquals("[1, 1, 1, 2, 2, 2, 5]", column(departments, 2).toString());

        // The department added last first.
        sortBy(departments, R.id.ll_recent);
        assertEquals("[Information Technology, Accounts & Finance, Merchandising, Quality Assurance, Production, "
                + "Human Resources, Management]", column(departments, 0).toString());
    }

    @Test
    public void departmentShowsItsStaffAttendanceAndOvertime() throws IOException {
        Activity production = openProduction();
        assertEquals("Production", text(production, R.id.department_name));
        // Two women and three men.
        assertEquals("2 40% 3 60%", text(production, R.id.txt_femaleActualNumber) + " " + text(production, R.id.txt_femalePercentage)
                + " " + text(production, R.id.txt_maleActualNumber) + " " + text(production, R.id.txt_malePercentage));
        List<String> ages = OrganizationTest.entries(production.findViewById(R.id.age_bar_graph_Id), 0);
        assertEquals(5, ages.size());
        assertTrue(ages.toString(), ages.get(0).startsWith("Up to 25="));
        List<String> service = OrganizationTest.entries(production.findViewById(R.id.department_bar_graph_Id), 0);
        assertTrue(service.toString(), service.get(0).startsWith("0-2 yrs=") && service.get(4).startsWith("16+ yrs="));
        // Late days per day with a check-in, as the members' monthly attendance shows them.
        YearMonth month = YearMonth.now(DHAKA);
        assertEquals(lateAverage(production, month.minusMonths(1)), text(production, R.id.lastMonthValue));
        assertEquals(lateAverage(production, month), text(production, R.id.currentMonthValue));
        // This month: 3 + 2 h Shirin, 2 h Abdul, 4 h Moushumi, 1.5 h Mizanur, paid double.
        assertEquals("12.5 Hours", text(production, R.id.totalOvertimeHour));
        assertEquals("TK. 1423", text(production, R.id.totalOvertimeSalary));
        assertEquals("4", text(production, R.id.numOfEmployees));
    }

    @Test
    public void overtimeDetailsShowEachSection() {
        Activity production = openProduction();
        production.findViewById(R.id.viewDetails).performClick();
        Activity details = AppDriver.next();
        assertTrue(details instanceof DepartmentOvertimeDetailsActivity);
        RecyclerView list = details.findViewById(R.id.rv_overtime_details);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0));

        List<String> rows = new ArrayList<>();
        for (View row : boundRows(list)) {
            rows.add(text(row, R.id.sectionName) + "|" + text(row, R.id.numberOfEmployees) + "|" + text(row, R.id.totalHours)
                    + "|" + text(row, R.id.totalSalary) + "|" + text(row, R.id.totalOvertimeSalary));
        }
        assertEquals("[Cutting|1|2|TK. 14000|TK. 269, Finishing|1|1.5|TK. 13000|TK. 188, "
                + "Sewing Line 1|1|4|TK. 9500|TK. 365, Sewing Line 3|1|5|TK. 12500|TK. 601]", rows.toString());
    }

    private static Activity openDepartments() {
        return openDepartments(AppDriver.login(OWNER, "MKCL"));
    }

    private static Activity openDepartments(Activity home) {
        View decor = home.getWindow().getDecorView();
        assertTrue(AppDriver.describe(home), AppDriver.waitUntil(() -> decor.findViewWithTag("Departments") != null));
        decor.findViewWithTag("Departments").performClick();
        Activity departments = AppDriver.next();
        assertTrue(departments instanceof DepartmentActivity);
        RecyclerView list = departments.findViewById(R.id.rv_department_list);
        assertTrue(AppDriver.describe(departments), AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0));
        return departments;
    }

    /** Taps Production (third in the server's order) and waits for all five figures. */
    private static Activity openProduction() {
        Activity departments = openDepartments();
        RecyclerView list = departments.findViewById(R.id.rv_department_list);
        list.scrollToPosition(2);
        assertTrue(AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity production = AppDriver.next();
        assertTrue(production instanceof DepartmentNameActivity);
        assertTrue(AppDriver.describe(production), AppDriver.waitUntil(() ->
                text(production, R.id.txt_femaleActualNumber).length() > 0
                        && text(production, R.id.lastMonthValue).length() > 0
                        && text(production, R.id.numOfEmployees).length() > 0
                        && ((BarLineChartBase<?>) production.findViewById(R.id.age_bar_graph_Id)).getData() != null
                        && ((BarLineChartBase<?>) production.findViewById(R.id.department_bar_graph_Id)).getData() != null));
        return production;
    }

    /** Lets the app use the location and gives the device a fix, for a check-in from home. */
    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.8103);
        fix.setLongitude(90.4125);
        fix.setTime(System.currentTimeMillis());
        shadow.simulateLocation(fix);
    }

    /**
     * "present|leave|absent|critical note" of the members as their attendance screens show today:
     * Present or Late is present, and the Late ones are late; a weekend or holiday is neither.
     */
    private static String today(Activity any, String... userIDs) throws IOException {
        int present = 0;
        int late = 0;
        int leave = 0;
        int absent = 0;
        for (String userID : userIDs) {
            String status = content(any, "pims/attendanceStatusForToday", "{\"userID\":\"" + userID + "\"}")
                    .getAsJsonArray().get(0).getAsJsonObject().get("attendanceStatus").getAsString();
            present += status.equals("Present") || status.equals("Late") ? 1 : 0;
            late += status.equals("Late") ? 1 : 0;
            leave += status.equals("Leave") ? 1 : 0;
            absent += status.equals("Absent") ? 1 : 0;
        }
        return present + "|" + leave + "|" + absent + "|" + (late == 0 ? "No late arrival today" : late + " late today");
    }

    /** Production's Late days of the month over its days on which any member came in, to one decimal. */
    private static String lateAverage(Activity any, YearMonth month) throws IOException {
        Set<String> days = new HashSet<>();
        int late = 0;
        for (String userID : PRODUCTION) {
            for (JsonElement day : content(any, "pims/attendanceStatusByMonth", "{\"userID\":\"" + userID
                    + "\",\"month\":" + month.getMonthValue() + ",\"year\":" + month.getYear() + "}")
                    .getAsJsonObject().getAsJsonArray("detailData")) {
                String status = day.getAsJsonObject().get("attendanceStatus").getAsString();
                if (status.equals("Present") || status.equals("Late")) {
                    days.add(day.getAsJsonObject().get("date").getAsString());
                }
                late += status.equals("Late") ? 1 : 0;
            }
        }
        return String.format(Locale.ENGLISH, "%.1f", days.isEmpty() ? 0.0 : (double) late / days.size());
    }

    /** The content of a stand-in reply, asked with the signed-in user's token. */
    private static JsonElement content(Activity any, String path, String body) throws IOException {
        SharedPrefsHandler prefs = new SharedPrefsHandler(any);
        HttpURLConnection connection = (HttpURLConnection) new URL(prefs.getCompanyBaseUrl() + path).openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", prefs.getToken());
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("content");
        }
    }

    /** Opens the sort dialog from the header and picks one of its rows. */
    private static void sortBy(Activity departments, int choice) {
        departments.findViewById(R.id.icon_sort).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        AppDriver.pass(100);
        assertTrue(!dialog.isShowing());
    }

    private static final int[] ROW_TEXTS = {R.id.departmentName, R.id.headOfDepartment, R.id.totalEmployees,
            R.id.vacanciesl, R.id.presentToday, R.id.leaveToday, R.id.absentToday, R.id.departmentCriticalInfo};

    /** Each row's texts joined with "|", in ROW_TEXTS order. */
    private static List<String> rows(Activity departments) {
        List<String> rows = new ArrayList<>();
        for (View row : boundRows(departments.findViewById(R.id.rv_department_list))) {
            StringBuilder texts = new StringBuilder();
            for (int id : ROW_TEXTS) {
                texts.append(texts.length() == 0 ? "" : "|").append(text(row, id));
            }
            rows.add(texts.toString());
        }
        return rows;
    }

    /** One ROW_TEXTS column of every row. */
    private static List<String> column(Activity departments, int index) {
        List<String> column = new ArrayList<>();
        for (View row : boundRows(departments.findViewById(R.id.rv_department_list))) {
            column.add(text(row, ROW_TEXTS[index]));
        }
        return column;
    }

    /** Every row, bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static List<View> boundRows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
