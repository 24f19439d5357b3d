/*
 * Lists the overtime rows for one department in a RecyclerView. onCreate reads the department id
 * from the intent, and initializeGlobalVariable builds the presenter, adapter and backing list
 * before the single load request is made. The presenter answers through
 * loadDepartmentOvertimeDetail, which merges the rows into a list owned by this activity and hands
 * that list to the adapter. onDestroy dismisses a busy dialog that is still showing, then destroys
 * the presenter.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentOvertimeDetailContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.DepartmentOvertimeDetailsContractor;
import bd.com.cslsoft.kormee.presenter.DepartmentOvertimeDetailsPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.DepartmentOvertimeDetailAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class DepartmentOvertimeDetailsActivity extends AppCompatActivity implements DepartmentOvertimeDetailsContractor.DepartmentOvertimeDetailsView {


    private static String TAG = DepartmentOvertimeDetailsActivity.class.getName();
    /**
     * Static and shared by all instances. Most lifecycle methods update it, but
     * activityLifeCycle() below does not return it.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;

    private DepartmentOvertimeDetailsContractor.DepartmentOvertimeDetailsPresenter departmentOvertimeDetailsPresenter;
    private LinearLayout ll_nav_menu;
    private TextView tvNoRecordsFound;

    /**
     * The list handed to the adapter on each successful load; rows from every such load are
     * appended here.
     */
    private List<DepartmentOvertimeDetailContentItem> mDepartmentOvertimeDetailContentItemList;
    private DepartmentOvertimeDetailAdapter departmentOvertimeDetailAdapter;
    private ProgressDialog busyDialog;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;

    private RecyclerView recyclerView;
    private ScrollView scrollView;
    private String departmentID;

    //==============================================================================================
    // Region Activity Life Cycle
    //==============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_overtime_details);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        ButterKnife.bind(this);
        // Must come after setContentView, because it looks up the RecyclerView. It must also come
        // before the load request, since it creates the presenter and attaches the adapter that
        // results are shown through.
        initializeGlobalVariable();

        if (getIntent().hasExtra(ExtraKey.DEPARTMENT_ID)) {
            // Without the extra, departmentID stays null and the load below is requested with
            // null.
            departmentID = getIntent().getStringExtra(ExtraKey.DEPARTMENT_ID);
        }
        tvNoRecordsFound = findViewById(R.id.tv_no_record_found);
        scrollView = findViewById(R.id.scrollView);
        ll_nav_menu=findViewById(R.id.ll_nav_menu);

        ll_nav_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both calls move the scroll view to its top before any data has arrived.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);

        Log.d(TAG, "departmentID " + departmentID);

        //=== Initial Data Load =================
        departmentOvertimeDetailsPresenter.getOvertimeDetail(departmentID);

    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        // Unlike the other lifecycle methods, this one does not update ACTIVITY_LIFE_CYCLE, so
        // after a resume the field still holds the onStart value.
        super.onResume();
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
        // A dialog that is still showing is dismissed first, so it is not left attached to the
        // window being destroyed.
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
        super.onDestroy();
        // The presenter is released last, after the dialog and the superclass teardown.
        departmentOvertimeDetailsPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }
    //==============================================================================================
    // EndRegion Activity Life Cycle
    //==============================================================================================

    // <editor-fold desc=" Custom Menu">
    //==============================================================================================

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity only when it is already on top; this screen stays on the
        // back stack.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeIntent);

    }
    //==============================================================================================
    // </editor-fold>


    private void initializeGlobalVariable() {
        departmentOvertimeDetailsPresenter = new DepartmentOvertimeDetailsPresenter(this);
        mDepartmentOvertimeDetailContentItemList = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_overtime_details);
        // The adapter starts without data; it receives the shared list through setDataList on the
        // first successful load.
        departmentOvertimeDetailAdapter = new DepartmentOvertimeDetailAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(departmentOvertimeDetailAdapter);
        // Nested scrolling is turned off so the list moves with the enclosing ScrollView rather
        // than scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        busyDialog = new ProgressDialog(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        busyDialog.setMessage("Loading.Please Wait.......");
        dialogManager = new AlertDialogManager(this);
    }

    @Override
    public void loadDepartmentOvertimeDetail(boolean isSuccess, List<DepartmentOvertimeDetailContentItem> departmentOvertimeDetailContentItemList, String messageText) {

        Log.i(DepartmentOvertimeDetailsActivity.class.getName(), " loadDepartmentOvertimeDetail " + departmentOvertimeDetailContentItemList);
        if (isSuccess) {
            if (departmentOvertimeDetailContentItemList != null) {
                // Appends to the rows already held, without clearing first, so each successful
                // call adds to what is shown. An empty but non-null list shows the no-record
                // message.
                mDepartmentOvertimeDetailContentItemList.addAll(departmentOvertimeDetailContentItemList);
                departmentOvertimeDetailAdapter.setDataList(mDepartmentOvertimeDetailContentItemList);
                departmentOvertimeDetailAdapter.notifyDataSetChanged();
                // Visibility follows the incoming list, not the merged total. For example, after a
                // load of 3 rows, an empty second result shows the message while the 3 rows stay
                // listed.
                tvNoRecordsFound.setVisibility(departmentOvertimeDetailContentItemList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // A successful call with a null list empties the rows held here and refreshes the
                // adapter to match.
                mDepartmentOvertimeDetailContentItemList.clear();
                departmentOvertimeDetailAdapter.notifyDataSetChanged();
                tvNoRecordsFound.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the existing rows stay in place and only the no-record message is shown;
            // messageText is not displayed.
            tvNoRecordsFound.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLogout() {
        final Intent intent = LoginActivity.getCallingIntent(this);
        // Login starts in a cleared task, so back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        busyDialog.show();
    }

    @Override
    public void hideLoading() {
        busyDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // Retry reuses the loading dialog; hideRetry dismisses the same dialog.
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Builds a new handler on each call instead of returning the field created in
        // initializeGlobalVariable.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Always returns null, whatever stage ACTIVITY_LIFE_CYCLE holds.
        return null;
    }

    @Override
    public Context context() {
        return this;
    }
}
