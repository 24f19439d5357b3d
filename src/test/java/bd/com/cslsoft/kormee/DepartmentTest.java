package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import bd.com.cslsoft.kormee.view.activities.DepartmentActivity;
import bd.com.cslsoft.kormee.view.activities.DepartmentNameActivity;
import bd.com.cslsoft.kormee.view.activities.DepartmentOvertimeDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The departments screens, run from login against stubs/server: the owner of Meghna Knit
 * Composite (company 1) opens the brief list from the home tile, one department from the list and
 * its overtime details from there. Seed: company.json's staff and departments and
 * stubs/server/stubserver/seed/organization.json (today's check-ins and leave, this and last
 * month's check-ins and overtime).
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentTest {

    /** Rafiqul Islam, Owner of MKCL: home tiles Organization, Departments... */
    private static final String OWNER = "01711000001";

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void briefListShowsEachDepartmentToday() {
        Activity departments = openDepartments();
        List<String> rows = rows(departments);
        assertEquals(7, rows.size());
        // name, head, employees, vacancies, present, leave, absent, critical note
        assertEquals("Management|Rafiqul Islam|1|2|1|0|0|No late arrival today", rows.get(0));
        // Farhana Rahman is on leave today.
        assertEquals("Human Resources|Nasreen Akter|2|2|1|1|0|No late arrival today", rows.get(1));
        // Moushumi Begum has not checked in; Shirin Sultana and Mizanur Rahman came after 09:00.
        assertEquals("Production|Kamal Hossain|5|3|4|0|1|2 late today", rows.get(2));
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
    public void departmentShowsItsStaffAttendanceAndOvertime() {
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
        // Last month: 5 late check-ins over 3 days; this month: 2 late on each of its days.
        assertEquals("1.7", text(production, R.id.lastMonthValue));
        assertEquals("2.0", text(production, R.id.currentMonthValue));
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
        Activity home = AppDriver.login(OWNER, "MKCL");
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
