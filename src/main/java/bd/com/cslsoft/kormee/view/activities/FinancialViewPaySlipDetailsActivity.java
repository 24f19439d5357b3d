package bd.com.cslsoft.kormee.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PaySlipListItem;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.MyBrowser;

/**
 * One payslip, opened from FinancialsActivity with the PaySlipListItem as a Serializable under
 * DOC_OBJ_KEY: its month, pay date, earnings, deduction and net payment, and the payslip page at
 * its URL in a WebView. Without a URL a no-record notice takes the WebView's place.
 */
public class FinancialViewPaySlipDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout llBack, llHomeButton;
    private TextView tvMonthName, tvPayDate, tvTotalEarnings, tvTotalDeduction, tvNetPayment, tvNoRecordFound;
    private WebView webUrlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_view_pay_slip_details);

        initializeGlobalVariable();
        llBack.setOnClickListener(this);
        llHomeButton.setOnClickListener(this);

        // Without the extra the fields keep their empty layout state.
        PaySlipListItem paySlipListItem = (PaySlipListItem) getIntent().getSerializableExtra(ExtraKey.DOC_OBJ_KEY);
        if (paySlipListItem != null) {
            setPaySlipData(paySlipListItem);
        }
    }

    private void initializeGlobalVariable() {
        llBack = findViewById(R.id.ll_back);
        llHomeButton = findViewById(R.id.llHomeButton);
        tvMonthName = findViewById(R.id.tv_month_name);
        tvPayDate = findViewById(R.id.tv_pay_date);
        tvTotalEarnings = findViewById(R.id.tv_total_earnings);
        tvTotalDeduction = findViewById(R.id.tv_total_deduction);
        tvNetPayment = findViewById(R.id.tv_net_payment);
        tvNoRecordFound = findViewById(R.id.tv_no_record_found);
        webUrlView = findViewById(R.id.web_urlView);
        // Fits the page to the screen width, with pinch zoom; links stay inside the WebView.
        webUrlView.getSettings().setBuiltInZoomControls(true);
        webUrlView.getSettings().setUseWideViewPort(true);
        webUrlView.getSettings().setLoadWithOverviewMode(true);
        webUrlView.setWebViewClient(new MyBrowser());
    }

    /**
     * Amounts are shown as received, without formatting.
     */
    private void setPaySlipData(PaySlipListItem paySlipListItem) {
        tvMonthName.setText(paySlipListItem.getMonthName());
        tvPayDate.setText(paySlipListItem.getPayDate());
        tvTotalEarnings.setText(paySlipListItem.getTotalEarnings());
        tvTotalDeduction.setText(paySlipListItem.getTotalDeduction());
        tvNetPayment.setText(paySlipListItem.getNetPayment());

        String url = paySlipListItem.getPaySlipURL();
        // isEmpty is true for both null and "".
        if (TextUtils.isEmpty(url)) {
            webUrlView.setVisibility(View.GONE);
            tvNoRecordFound.setVisibility(View.VISIBLE);
        } else {
            tvNoRecordFound.setVisibility(View.GONE);
            webUrlView.setVisibility(View.VISIBLE);
            webUrlView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.llHomeButton:
                Intent intent = new Intent(this, HomeActivity.class);
                // Reuses HomeActivity when it is already on top of the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }
}
