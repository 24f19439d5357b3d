/*
 * Robolectric tests of the organisation screen, opened by logging in as the owner and tapping the
 * home tile that is tagged Organization. openOrganization waits until all five charts have data,
 * the department list has rows and the female count is shown, and only then are figures checked.
 * Charts are read as label=value strings through the chart's own x-axis formatter, so a bar placed
 * under the wrong label fails as surely as a wrong value. One test posts the same requests
 * straight to the server with the saved token and compares the charts item by item with the
 * replies. The last test runs the screen through stop and restart and checks that each figure
 * appears once, not doubled.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.HomeActivity;
import bd.com.cslsoft.kormee.view.activities.OrganizationsActivity;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The organisation screen, run from login against stubs/server: the owner of Meghna Knit
 * Composite (company 1) opens it from the home tile. Seed: company.json's staff and
 * stubs/server/stubserver/seed/organization.json.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {

    /** Rafiqul Islam, Owner of MKCL: home tiles Organization, Departments... */
    private static final String OWNER = "01711000001";

    /**
     * Kept so that replied can build request URLs from its base URL.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @Test
    public void chartsHoldTheCompanysFigures() {
        ActivityController<OrganizationsActivity> organization = openOrganization();
        Activity screen = organization.get();

        // Each row reads name strength/vacancies, in the order the adapter holds them.
        assertEquals("[Management 1/2, Human Resources 2/2, Production 5/3, Quality Assurance 2/1, "
                        + "Merchandising 2/2, Accounts & Finance 1/1, Information Technology 1/1]",
                strengthRows(screen).toString());
        // Seven women and seven men.
        assertEquals("7 50% 7 50%", text(screen, R.id.txt_femaleActualNumber) + " " + text(screen, R.id.txt_femalePercentage)
                + " " + text(screen, R.id.txt_maleActualNumber) + " " + text(screen, R.id.txt_malePercentage));
        // 7 women of 14 staff gives a progress of 50.
        assertEquals(50, ((ProgressBar) screen.findViewById(R.id.female_progressbar)).getProgress());
        assertEquals("[Below 15K=4, 15K-30K=1, 30K-60K=3, 60K-100K=3, 100K+=3]",
                entries(screen.findViewById(R.id.horizontal_bar_graph_Id), 0).toString());
        assertEquals("[Management=1, Human Resources=2, Production=5, Quality Assurance=2, Merchandising=2, "
                        + "Accounts & Finance=1, Information Technology=1]",
                entries(screen.findViewById(R.id.department_bar_graph_Id), 0).toString());
        // Every one of the 14 staff is in one age bucket; joining years start with the owner's.
        assertEquals(14, total(screen.findViewById(R.id.age_bar_graph_Id)));
        // The first entry of the joining-year chart is 2005, holding one person.
        assertEquals("2005=1", entries(screen.findViewById(R.id.employee_bar_graph_Id), 0).get(0));
        assertEquals(14, total(screen.findViewById(R.id.employee_bar_graph_Id)));
    }

    @Test
    public void eachChartEntryIsTheReplyItemAtItsLabel() throws IOException {
        Activity screen = openOrganization().get();

        // Bar i is reply item i, labelled with that item's range or year.
        assertEquals(replied("pims/ageDemography", "{\"departmentID\":\"all\"}", null, "range"),
                entries(screen.findViewById(R.id.age_bar_graph_Id), 0));
        assertEquals(replied("pims/employeeHistogram", null, null, "year"),
                entries(screen.findViewById(R.id.employee_bar_graph_Id), 0));
        // The month labels are sorted by calendar month; the server's months come Jan to Dec, so
        // each point stands over its own month.
        BarLineChartBase<?> line = screen.findViewById(R.id.Migration_Recruitment_line_graph_id);
        // The migration and recruitment lists sit under separate keys of one reply; data set 0 is
        // migration and 1 is recruitment.
        List<String> migration = replied("pims/migrationAndRecruitment", null, "migrationData", "month");
        assertEquals(12, migration.size());
        assertEquals(migration, entries(line, 0));
        assertEquals(replied("pims/migrationAndRecruitment", null, "recruitmentData", "month"), entries(line, 1));
    }

    @Test
    public void comingBackFromHomeShowsEachFigureOnce() {
        ActivityController<OrganizationsActivity> organization = openOrganization();
        Activity screen = organization.get();
        // The home tap only records a start request, so the organisation activity stays alive for
        // the lifecycle steps below.
        screen.findViewById(R.id.ll_activity_home).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Back from home: onStart asks for every figure again.
        BarLineChartBase<?> line = screen.findViewById(R.id.Migration_Recruitment_line_graph_id);
        // Holds the current data object so the wait can tell when a new one has been set.
        Object before = line.getData();
        // A one-element array, because the anonymous observer can only change a captured array,
        // not a local int.
        int[] listChanges = {0};
        ((RecyclerView) screen.findViewById(R.id.rv_department_strangth)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        listChanges[0]++;
                    }
                });
        // Stop then restart makes onStart run again, which asks the server for every figure a
        // second time.
        organization.pause().stop().restart().resume();
        // Waits until both the line chart and the list have received the new replies.
        assertTrue(AppDriver.waitUntil(() -> line.getData() != before && listChanges[0] > 0));
        // The counts must equal the first load's, 7 rows and 12 points per line; appending instead
        // of replacing would raise them.
        assertEquals(7, strengthRows(screen).size());
        assertEquals(12, line.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(12, line.getData().getDataSetByIndex(1).getEntryCount());
    }

    /** Waits until every chart of the screen holds its data and returns the screen's controller. */
    private ActivityController<OrganizationsActivity> openOrganization() {
        Activity home = AppDriver.login(OWNER, "MKCL");
        View decor = home.getWindow().getDecorView();
        // The home tiles are built asynchronously; the tile is found by its tag.
        assertTrue(AppDriver.describe(home), AppDriver.waitUntil(() -> decor.findViewWithTag("Organization") != null));
        decor.findViewWithTag("Organization").performClick();
        // performClick only records the intent, so the activity is then built from it with full
        // setup.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrganizationsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<OrganizationsActivity> controller = Robolectric.buildActivity(OrganizationsActivity.class, intent).setup();
        Activity screen = controller.get();
        int[] charts = {R.id.horizontal_bar_graph_Id, R.id.age_bar_graph_Id, R.id.employee_bar_graph_Id,
                R.id.department_bar_graph_Id, R.id.Migration_Recruitment_line_graph_id};
        RecyclerView strength = screen.findViewById(R.id.rv_department_strangth);
        // The screen counts as loaded only when every chart holds data, the list has items and the
        // female count is filled.
        assertTrue(AppDriver.describe(screen), AppDriver.waitUntil(() -> {
            for (int id : charts) {
                if (((BarLineChartBase<?>) screen.findViewById(id)).getData() == null) {
                    return false;
                }
            }
            return strength.getAdapter().getItemCount() > 0 && text(screen, R.id.txt_femaleActualNumber).length() > 0;
        }));
        return controller;
    }

    /** "name strength/vacancies" of every department strength row, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    private static List<String> strengthRows(Activity screen) {
        // Each position is bound into a fresh holder rather than read from laid-out children, so
        // rows outside the visible area are included too.
        RecyclerView list = screen.findViewById(R.id.rv_department_strangth);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(text(row.itemView, R.id.txt_deptName) + " " + text(row.itemView, R.id.txt_employeeStrength)
                    + "/" + text(row.itemView, R.id.txt_numOfVacancies));
        }
        return rows;
    }

    /** "x-axis label=value" of each entry of one data set, as the chart labels its positions. */
    static List<String> entries(BarLineChartBase<?> chart, int set) {
        // Labels come from the x-axis formatter at each entry's x, the same text the chart draws
        // under that position.
        IDataSet<? extends Entry> data = chart.getData().getDataSetByIndex(set);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < data.getEntryCount(); i++) {
            Entry e = data.getEntryForIndex(i);
            // number drops a zero fraction, so 1.0 appears as 1, matching the reply values in
            // replied.
            entries.add(chart.getXAxis().getFormattedLabel(e.getX()) + "=" + number(e.getY()));
        }
        return entries;
    }

    /**
     * "label=value" of each item of the stand-in's reply to the signed-in user's request (the list
     * under listKey of the content, or the content itself).
     */
    private List<String> replied(String path, String body, String listKey, String labelKey) throws IOException {
        // NO_PROXY sends the request straight to the local server, whatever proxy settings the JVM
        // has.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        // The token the app saved at login is sent as the Authorization header, so the reply is
        // the signed-in user's.
        connection.setRequestProperty("Authorization", new SharedPrefsHandler(RuntimeEnvironment.getApplication()).getToken());
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // A null body is sent as an empty JSON object.
            out.write((body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8));
        }
        JsonElement content;
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // Reads the whole reply before parsing and keeps only its content member.
            content = JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject().get("content");
        }
        // Without listKey the content is itself the array; with it, the array under that key. An
        // item labelled 2005 with value 1 gives 2005=1.
        JsonArray items = listKey == null ? content.getAsJsonArray() : content.getAsJsonObject().getAsJsonArray(listKey);
        List<String> list = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            list.add(item.get(labelKey).getAsString() + "=" + item.get("value").getAsString());
        }
        return list;
    }

    private static int total(BarLineChartBase<?> chart) {
        IDataSet<? extends Entry> data = chart.getData().getDataSetByIndex(0);
        int total = 0;
        for (int i = 0; i < data.getEntryCount(); i++) {
            // Each y is cast to int before adding, so a fraction would be dropped.
            total += (int) data.getEntryForIndex(i).getY();
        }
        return total;
    }

    private static String number(float value) {
        // Whole values print without a fraction: 3.0 gives 3 and 2.5 stays 2.5.
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    private static String text(Activity activity, int id) {
        // Looks the view up from the window's decor view, so any view of the window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
