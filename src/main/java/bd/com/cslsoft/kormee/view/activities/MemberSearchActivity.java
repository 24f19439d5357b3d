/*
 * Shows the results of an advanced member search for category filters passed in the starting
 * Intent. onCreate reads up to two type/value pairs and asks the presenter for results. The
 * presenter answers through loadAdvanceSearch, which fills the RecyclerView adapter or shows the
 * no-records layout. Each lifecycle callback writes its stage into a static field, which the
 * presenter can read through activityLifeCycle. The adapter calls back into onClickCall to open
 * the dialer, and onLogout replaces the whole task with the login screen.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchCategotyListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.AdvanceSearchContractor;
import bd.com.cslsoft.kormee.presenter.AdvanceSearchPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.MemberSearchAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class MemberSearchActivity extends AppCompatActivity implements AdvanceSearchContractor.LoadAdvanceSearchView, MemberSearchAdapter.OnItemClickListener {

    private static String TAG = MemberSearchActivity.class.getName();
    /**
     * Static, so it is shared by every instance of this activity; each lifecycle callback
     * overwrites it with the current stage, and activityLifeCycle returns it.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private ProgressDialog progressDialog;
    private AdvanceSearchContractor.LoadAdvanceSearchPresenter loadAdvanceSearchPresenter;
    private MemberSearchAdapter memberSearchAdapter;
    private RecyclerView recyclerView;
    private SharedPrefsHandler sharedPrefsHandler;
    public LinearLayout ll_nav_menu;
    private Context context= this;
    private AlertDialogManager dialogManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        setContentView(R.layout.activity_member_search);
        ButterKnife.bind(this);
        // Must run before the search below, because the presenter and adapter are created here.
        initializeGlobalVariable();
        // Only the first category type is checked, so the other three extras may be null and are
        // passed on as they are; without this extra no search runs and the list stays empty.
        if(getIntent().hasExtra(ExtraKey.FIRST_CATEGORY_TYPE)){
            String firstCategoryType = getIntent().getStringExtra(ExtraKey.FIRST_CATEGORY_TYPE);
            String firstCategoryValue= getIntent().getStringExtra(ExtraKey.FIRST_CATEGORY_VALUE);
            String secondCategoryType = getIntent().getStringExtra(ExtraKey.SECOND_CATEGORY_TYPE);
            String secondCategoryValue= getIntent().getStringExtra(ExtraKey.SECOND_CATEGORY_VALUE);
            getMemberSearchData(firstCategoryType,firstCategoryValue,secondCategoryType,secondCategoryValue);
        }
        ll_nav_menu = findViewById(R.id.ll_nav_menu);
        // The navigation menu area just closes this screen.
        ll_nav_menu.setOnClickListener(view -> finish());
    }

    private void getMemberSearchData(String firstCategoryType,String  firstCategoryValue,
                                     String secondCategoryType,String  secondCategoryValue) {
        loadAdvanceSearchPresenter.getAdvanceSearch(firstCategoryType,firstCategoryValue,secondCategoryType,secondCategoryValue);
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
        // The presenter is destroyed before the stage is marked as destroyed.
        loadAdvanceSearchPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(MemberSearchActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initializeGlobalVariable() {
        this.loadAdvanceSearchPresenter = new AdvanceSearchPresenter(this);
        recyclerView = findViewById(R.id.recycler_view);
        memberSearchAdapter = new MemberSearchAdapter(this);

        // A vertical LinearLayoutManager built with the application context lists one member per
        // row.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(memberSearchAdapter);
        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
    }

    @Override
    public void loadAdvanceSearch(boolean success, List<AdvanceSearchContentItem> responseList, String message) {
        // A failed call and a successful call with a null or empty list give the same result, the
        // no-records layout; the message is not shown in either case. On success with data, the
        // adapter's list is replaced and fully refreshed.
        Log.d(TAG, "loadAdvanceSearch"+responseList);
        if(success){
            if (responseList == null || responseList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                findViewById(R.id.ll_no_records_found).setVisibility(View.VISIBLE);
            } else {
                memberSearchAdapter.setDataList(responseList);
                memberSearchAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_no_records_found).setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.ll_no_records_found).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadAdvanceSearchCategoryList(boolean success, List<AdvanceSearchCategotyListContentItem> responseList, String message) {

    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return here after logout.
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
        progressDialog.dismiss();
    }

    @Override
    public void showRetry() {
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(context(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on each call instead of the sharedPrefsHandler field.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClickCall(String phoneNumber) {
        try {
            String phone = "tel:" + phoneNumber;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phone));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
