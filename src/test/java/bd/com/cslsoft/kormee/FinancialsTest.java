/*
 * Robolectric tests of a worker's payslip screens against the stub server. Each test logs in,
 * opens the payslip list from the PaySlip home tile and waits until every payslip row is a
 * laid-out child. The first test checks that the six rows go back one month at a time and that net
 * equals earnings minus deductions. It then opens the latest payslip, compares its header figures
 * and fetches the page the WebView was given. The second test opens the salary structure and
 * matches its four groups in the text that AppDriver.describe renders.
 */
package bd.com.cslsoft.kormee;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import bd.com.cslsoft.kormee.view.activities.FinancialSalaryStructureActivity;
import bd.com.cslsoft.kormee.view.activities.FinancialViewPaySlipDetailsActivity;
import bd.com.cslsoft.kormee.view.activities.FinancialsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Financials (payslip list and one payslip) and the salary structure, from a worker's PaySlip
 * home tile against stubs/server, on a screen tall enough to lay out all six payslips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FinancialsTest {
    /**
     * Parses the row's month label: the full English month name, a space, and a four-digit year.
     */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void payslipsListMonthByMonthAndOneOpensWithItsFigures() throws IOException {
        Activity financials = openFinancials("01711000006");
        RecyclerView slips = financials.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.describe(financials).contains("Shirin Sultana\n  Sewing Operator"));
        assertEquals(6, slips.getAdapter().getItemCount());

        YearMonth previous = null;
        // Walks laid-out children, not adapter items, reading the shown texts; each row's month
        // must be exactly one month before the row above it.
        for (int i = 0; i < slips.getChildCount(); i++) {
            View row = slips.getChildAt(i);
            YearMonth month = YearMonth.parse(text(row, R.id.txt_MonthName), MONTH);
            if (previous != null) {
                assertEquals(previous.minusMonths(1), month);
            }
            previous = month;
            // Amounts are parsed by amount(); for example, "TK. 12,500" earnings and "TK. 10"
            // deductions must show "TK. 12,490" net.
            assertEquals(amount(text(row, R.id.txt_TotalEarning_Amount)) - amount(text(row, R.id.txt_TotalDeduction_Amount)),
                    amount(text(row, R.id.txt_NetPayment_Amount)));
        }
        // All six rows must be children at once, which the h2000dp screen height allows.
        assertEquals(6, slips.getChildCount());

        View latest = slips.getChildAt(0);
        latest.findViewById(R.id.ll_view_paySlip).performClick();
        Activity payslip = AppDriver.next();
        assertTrue(payslip instanceof FinancialViewPaySlipDetailsActivity);
        assertEquals(text(latest, R.id.txt_MonthName), text(payslip.getWindow().getDecorView(), R.id.tv_month_name));
        assertEquals(text(latest, R.id.txt_date), text(payslip.getWindow().getDecorView(), R.id.tv_pay_date));
        // The details screen shows bare numbers, so "TK. " is added to match the list row's text.
        assertEquals(text(latest, R.id.txt_TotalEarning_Amount), "TK. " + text(payslip.getWindow().getDecorView(), R.id.tv_total_earnings));
        assertEquals(text(latest, R.id.txt_TotalDeduction_Amount), "TK. " + text(payslip.getWindow().getDecorView(), R.id.tv_total_deduction));
        assertEquals(text(latest, R.id.txt_NetPayment_Amount), "TK. " + text(payslip.getWindow().getDecorView(), R.id.tv_net_payment));

        // The payslip page itself is loaded in the WebView from the address the server gave.
        WebView page = payslip.findViewById(R.id.web_urlView);
        assertTrue(page.isShown());
        assertFalse(payslip.findViewById(R.id.tv_no_record_found).isShown());
        // The shadow WebView only records the URL it was asked to load, so the page is fetched
        // over HTTP and its HTML is checked for the month heading and net payment.
        String html = fetch(shadowOf(page).getLastLoadedUrl());
        assertTrue(html, html.contains("<h3>Payslip for " + text(latest, R.id.txt_MonthName) + "</h3>"));
        assertTrue(html, html.contains("Net Payment: " + text(latest, R.id.txt_NetPayment_Amount)));
    }

    @Test
    public void salaryStructureShowsItsGroupsAndTheirTotals() {
        Activity financials = openFinancials("01711000006");
        financials.findViewById(R.id.btn_salaryStructure).performClick();
        Activity structure = AppDriver.next();
        assertTrue(structure instanceof FinancialSalaryStructureActivity);
        RecyclerView groups = structure.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitUntil(() -> groups.getAdapter().getItemCount() > 0));
        // describe renders the screen as lines of text indented by two spaces, which the contains
        // checks below match group by group.
        String screen = AppDriver.describe(structure);

        assertEquals(4, groups.getAdapter().getItemCount());
        // Gross is the sum of the five earnings: 7,100 + 3,550 + 600 + 350 + 900 = 12,500; net is
        // 12,500 - 10 = 12,490.
        assertTrue(screen, screen.contains("Earnings\n  Basic Salary\n  7,100\n  House Rent\n  3,550\n"
                + "  Medical Allowance\n  600\n  Conveyance\n  350\n  Food Allowance\n  900\n  Gross Salary\n  12,500\n"));
        assertTrue(screen, screen.contains("Deductions\n  Revenue Stamp\n  10\n  Total Deduction\n  10\n"));
        assertTrue(screen, screen.contains("Summary\n  Gross Salary\n  12,500\n  Total Deduction\n  10\n  Net Salary\n  12,490\n"));
        assertTrue(screen, screen.contains("Payment\n  Payment Mode\n  Mobile banking\n  Bank\n  bKash\n"));
    }

    // ---- steps ----

    /** Logs in and opens financials from the PaySlip home tile; waits for the payslips. */
    private static Activity openFinancials(String phone) {
        // The wait ends only when the child count equals the item count, so callers can read every
        // payslip row from getChildAt.
        Activity home = AppDriver.login(phone, "MKCL");
        assertTrue(AppDriver.waitUntil(() -> home.getWindow().getDecorView().findViewWithTag("PaySlip") != null));
        home.getWindow().getDecorView().findViewWithTag("PaySlip").performClick();
        Activity financials = AppDriver.next();
        assertTrue(financials instanceof FinancialsActivity);
        RecyclerView slips = financials.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitUntil(() -> slips.getAdapter().getItemCount() > 0
                && slips.getChildCount() == slips.getAdapter().getItemCount()));
        return financials;
    }

    /**
     * Reads the whole response body as UTF-8; a connection failure or error status surfaces as an
     * IOException.
     */
    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** "TK. 14,122" or "14,122" -> 14122. */
    private static long amount(String shown) {
        // Anything other than digits left after removing the prefix and commas, such as a decimal
        // point, makes parseLong throw NumberFormatException.
        return Long.parseLong(shown.replace("TK. ", "").replace(",", ""));
    }
}
