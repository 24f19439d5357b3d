/*
 * Shows one user's leave applications for a chosen year, lets the user step between years, and
 * opens the details of any entry. onCreate builds the views and the presenter, takes the user id
 * from the launching intent or else from shared preferences, and then calls getData. getData sends
 * the user id and the selected year to the presenter. The results arrive through the LeaveView
 * callbacks, where loadLeaveHistory swaps the adapter data and switches between the list and the
 * no-records panel. The arrow clicks change intSelectedYear and fetch again, and an item click
 * reads the same stored list to open a details dialog.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveHistoryContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveHistoryContentListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveTypeListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.LeaveContractor;
import bd.com.cslsoft.kormee.presenter.LeavePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.LeaveHistoryItemListAdapter;
import bd.com.cslsoft.kormee.view.dialogs.LeaveApplicationDetailsDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

public class LeaveHistoryActivity extends AppCompatActivity implements LeaveContractor.LeaveView
        , LeaveHistoryItemListAdapter.OnItemClickListener {

    private static String TAG = LeaveHistoryActivity.class.getName();
    /**
     * Static, so one value is shared by every instance of this class; each lifecycle hook records
     * its stage here and activityLifeCycle returns it through the LeaveView interface.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;
    @BindView(R.id.img_arrow_left)
    ImageView img_arrow_left;
    @BindView(R.id.img_arrow_right)
    ImageView img_arrow_right;
    @BindView(R.id.llYearSelect)
    LinearLayout llYearSelect;
    @BindView(R.id.llLeaveList)
    LinearLayout llLeaveList;
    @BindView(R.id.llNoRecordsFound)
    LinearLayout llNoRecordsFound;
    private ProgressDialog busyDialog;
    private AppDatabase myDatabase;
    private SharedPrefsHandler mSharedPrefsHandler;
    private TextView tvYear,tvMonthYear;
    private LeaveContractor.LeavePresenter leavePresenter;
    private RecyclerView recyclerView;
    private LeaveHistoryItemListAdapter leaveHistoryItemListAdapter;
    /**
     * Holds the last list received in loadLeaveHistory; onLeaveHistoryItemClick indexes into it by
     * adapter position, so it must stay the same list the adapter shows.
     */
    private List<LeaveHistoryContentListItem> leaveHistoryContentListItems;

    private String userId = null;
    /**
     * Holds the year sent with each request; it starts at the current year and moves by one on
     * each arrow click.
     */
    private int intSelectedYear;


    /**
     * The intent carries no extras, so the screen falls back to the user id stored in shared
     * preferences.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LeaveHistoryActivity.class);
    }

    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_history);
        // Binds the @BindView fields and @OnClick handlers, so it must follow setContentView or
        // the views would not exist yet.
        ButterKnife.bind(this);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Must run before the user id lookup below, because it creates mSharedPrefsHandler, and
        // before getData, because getData uses the presenter.
        initializeGlobalVariable();
        setOnclickListener();
        setItemSelectListenerForRecycleView();

        // A USER_ID extra selects whose history to show; without it, the id stored in shared
        // preferences is used.
        if(getIntent().hasExtra(ExtraKey.USER_ID)){
            userId = getIntent().getStringExtra(ExtraKey.USER_ID);
        }
        else{
            userId = mSharedPrefsHandler.getUserID();
        }

        getData();
    }

    /** Lifecycle Hooks */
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
        // Tells the presenter that its view is going away.
        leavePresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent =  new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already at the top of the task instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.img_arrow_left)
    public void onClickArrowLeft(){
        int currentYear = DateUtil.findDayMonthYear(Calendar.YEAR);
        // Reads the year back from tvYear; it matches intSelectedYear because every change writes
        // both. Example: with the current year Y shown, a left click gives Y-1, which is below Y,
        // so the right arrow becomes visible.
        intSelectedYear = Integer.parseInt(tvYear.getText().toString())-1;
        tvYear.setText(""+intSelectedYear);
        if(intSelectedYear<currentYear)
            img_arrow_right.setVisibility(View.VISIBLE);
        else
            img_arrow_right.setVisibility(View.INVISIBLE);
        getData();
    }

    @OnClick(R.id.img_arrow_right)
    public void onClickArrowRight(){
        int currentYear = DateUtil.findDayMonthYear(Calendar.YEAR);
        // Example: from Y-1, a right click gives Y, which is not below the current year, so the
        // right arrow is hidden and the user cannot step past the current year.
        intSelectedYear = Integer.parseInt(tvYear.getText().toString())+1;
        tvYear.setText(""+intSelectedYear);
        if(intSelectedYear<currentYear)
            img_arrow_right.setVisibility(View.VISIBLE);
        else
            img_arrow_right.setVisibility(View.INVISIBLE);
        getData();
    }

    /** initialize global variables */
    private void initializeGlobalVariable() {

        tvYear = findViewById(R.id.tvYear);
        // The current year comes from the same DateUtil call the arrow handlers use for their
        // comparison.
        intSelectedYear = DateUtil.findDayMonthYear(Calendar.YEAR);
        tvYear.setText(""+intSelectedYear);

        leavePresenter = new LeavePresenter(this);
        mSharedPrefsHandler = new SharedPrefsHandler(this);


        busyDialog = new ProgressDialog(this);
        // The same dialog instance serves both the loading state and the retry state.
        busyDialog.setMessage("Please wait...");

        recyclerView = findViewById(R.id.recyclerView);

        leaveHistoryItemListAdapter = new LeaveHistoryItemListAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(leaveHistoryItemListAdapter);
    }


    @Override
    public void onLogout() {

    }

    @Override
    public void applyLeaveResponse(boolean success, String message) {


    }

    /**
     * On failure nothing changes and the previous list stays on screen. With null content the year
     * selector stays visible so the user can move to another year, while the list is hidden and
     * the adapter keeps its old items.
     */
    @Override
    public void loadLeaveHistory(boolean success, LeaveHistoryContent content, String message) {
        Log.d(TAG, "loadLeaveHistory "+content);
        if(success) {
            if(content!=null){
                llYearSelect.setVisibility(View.VISIBLE);
                llLeaveList.setVisibility(View.VISIBLE);
                llNoRecordsFound.setVisibility(View.GONE);
                leaveHistoryContentListItems = content.getLeaveHistoryContentList();
                leaveHistoryItemListAdapter.setData(leaveHistoryContentListItems);
            }
            else{
                llYearSelect.setVisibility(View.VISIBLE);
                llLeaveList.setVisibility(View.GONE);
                llNoRecordsFound.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void loadLeaveTypeList(boolean success, List<LeaveTypeListContentItem> leaveTypeList, String message) {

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
        // The retry state reuses the busy dialog rather than a separate retry control.
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return mSharedPrefsHandler;
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onLeaveHistoryItemClick(int position) {
        Log.d(TAG, "onLeaveHistoryItemClick" + " "+ position);
        // The position comes from the adapter, which was given this same list, so it is in range
        // for it.
        LeaveHistoryContentListItem leaveHistoryContentListItem = leaveHistoryContentListItems.get(position);

        // All three dates go through the same DateUtil conversion with the same two patterns, so
        // the dialog shows them in one form.
        String leaveAppliedDate = DateUtil.getDesiredDateAsString(leaveHistoryContentListItem.getLeaveAppliedDate(),
                "dd MMM yyyy",
                "dd-MMM-yyyy");
        String leaveStartDate = DateUtil.getDesiredDateAsString(leaveHistoryContentListItem.getLeaveStartDate(),
                "dd MMM yyyy",
                "dd-MMM-yyyy");
        String leaveEndDate = DateUtil.getDesiredDateAsString(leaveHistoryContentListItem.getLeaveEndDate(),
                "dd MMM yyyy",
                "dd-MMM-yyyy");
        LeaveApplicationDetailsDialog dialog = LeaveApplicationDetailsDialog.newInstance(leaveAppliedDate,
                leaveHistoryContentListItem.getLeaveType(),
                leaveStartDate,
                leaveEndDate,
                leaveHistoryContentListItem.getLeaveStatus(),
                leaveHistoryContentListItem.getApplicantRemark(),
                leaveHistoryContentListItem.getSupervisorComment());
        // "FILTER_DIALOG" is only the fragment tag under which this dialog is added.
        dialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }

    private void setItemSelectListenerForRecycleView() {

    }

    private void setOnclickListener() {
    }

    private void getData() {
        JsonObject jsonObject =  new JsonObject();
        // The keys "userID" and "year" form the request body; if neither the extra nor the
        // preferences supply an id, userId is null and Gson stores a JSON null for it.
        jsonObject.addProperty("userID",userId);
        jsonObject.addProperty("year",intSelectedYear);
        Log.d(TAG, "userId: "+userId+" intSelectedYear: "+intSelectedYear);
        leavePresenter.getLeaveHistory(jsonObject);

    }
}
