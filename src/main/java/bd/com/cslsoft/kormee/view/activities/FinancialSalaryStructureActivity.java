/*
 * Loads the user's salary structure from a presenter and lists it in a vertical RecyclerView.
 * onCreate sets the layout, binds the home button, creates views, adapter and presenter, attaches
 * the back listener and then requests the data. The presenter answers through
 * loadSalaryStructureData, which hands the list to the adapter or shows an alert on failure. The
 * DocumentView-style callbacks drive a shared ProgressDialog and toast, and ACTIVITY_LIFE_CYCLE
 * holds the latest lifecycle step for activityLifeCycle.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PaySlipListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SalaryStructureContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.ProfileFinancialSalaryStructureContractor;
import bd.com.cslsoft.kormee.presenter.ProfileFinancialSalaryStructurePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.ProfileFinancialSalaryStructureAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class FinancialSalaryStructureActivity extends AppCompatActivity implements ProfileFinancialSalaryStructureContractor.ProfileFinancialSalaryStructureView, View.OnClickListener {

    /**
     * Static, so all instances share it and the latest lifecycle call of any instance decides its
     * value.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private static String TAG = FinancialsActivity.class.getName();
    private ProfileFinancialSalaryStructureContractor.ProfileFinancialSalaryStructurePresenter salaryStructurePresenter;
    private List<PaySlipListItem> mPaySlipList;
    private ProfileFinancialSalaryStructureAdapter profileFinancialAdapter;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    private LinearLayout llBack;

    public FinancialSalaryStructureActivity() {
    }

    /**
     * Lets callers open this screen without naming the class themselves.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FinancialSalaryStructureActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, or they find no views.
        setContentView(R.layout.activity_financial_salary_structure);
        ButterKnife.bind(this);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // Order matters: this creates llBack and the presenter, which the next two calls use.
        initializeGlobalVariable();
        setClickListener();
        // Starts the load; the result arrives in loadSalaryStructureData.
        salaryStructurePresenter.getSalaryStructureData();
    }

    private void setClickListener() {
        // The activity is the listener, and onClick tells views apart by id.
        llBack.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStop.value();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
        // Null check guards the case where onCreate failed before the dialog was made.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initializeGlobalVariable() {
        recyclerView = findViewById(R.id.recycler_view);
        llBack = findViewById(R.id.ll_back);

        profileFinancialAdapter = new ProfileFinancialSalaryStructureAdapter(this);
        mPaySlipList = new ArrayList<>();

        salaryStructurePresenter = new ProfileFinancialSalaryStructurePresenter(this);

        // Vertical list with default add and remove animations, fed by the adapter created above.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(profileFinancialAdapter);

        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");
    }

    @Override
    public void onClick(View view) {
        // Only ll_back is handled; clicks from any other view fall through and do nothing.
        switch (view.getId()){
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void loadSalaryStructureData(boolean isSuccessful, List<SalaryStructureContentItem> salaryStructureContentItems, String responseErrorCode) {
        Log.d(TAG, "loadProfileFinancial" + salaryStructureContentItems);

        // On success a null list leaves the adapter's earlier rows unchanged; a non-null list,
        // even an empty one, goes straight to the adapter.
        if (isSuccessful) {
            if (salaryStructureContentItems != null) {
                profileFinancialAdapter.setDataList(salaryStructureContentItems);
            }
        } else {
            // Shows the same alert whatever responseErrorCode says.
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // Starts login in a fresh task with the back stack cleared, then finishes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide keeps the dialog object, so later showLoading calls can show it again.
        progressDialog.hide();
    }

    @Override
    public void showRetry() {

        progressDialog.show();

    }

    @Override
    public void hideRetry() {
        progressDialog.hide();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Gives a new handler each call rather than the field built in initializeGlobalVariable.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }
}
