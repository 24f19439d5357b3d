/*
 * Shows leave balances and leave types for either the signed-in user or another member whose
 * details arrive as intent extras. onCreate must run first: it binds views, builds the presenter
 * and adapter, opens the database and wires the bottom navigation, all of which onStart then uses.
 * Each onStart picks the user, fills the header, reads bottom-menu permissions from the local
 * database on a background task, and asks the presenter for the current year's leave types.
 * Results come back through the LeaveContractor view callbacks, which fill the list and keep the
 * leave-year dates that Apply Leave forwards.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveHistoryContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveTypeListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.LeaveContractor;
import bd.com.cslsoft.kormee.presenter.LeavePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.ViewUtils;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.LeaveTypeItemListAdapter;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LeaveActivity extends BaseOwnerActivity implements LeaveContractor.LeaveView,View.OnClickListener {
    private  static  String TAG = LeaveActivity.class.getName();
    /**
     * Static, so one value is shared by every instance; each lifecycle override writes its stage
     * here and activityLifeCycle returns it.
     */
    private  static  String ACTIVITY_LIFE_CYCLE = null;
    /**
     * Set on every onStart: false when the intent carries a user ID. Bottom navigation reads it to
     * decide whether to forward the member extras.
     */
    private boolean isOwnProfile = true;
    private String userId = null;
    private String extraMemberUserName = null;
    private String extraMemberUserDesignation = null;
    private String extraMemberUserImage = null;
    private bd.com.cslsoft.kormee.data.db.AppDatabase myDatabase;
    private LeaveContractor.LeavePresenter leavePresenter;
    private LeaveTypeItemListAdapter leaveTypeItemListAdapter;
    private Button btnApplyLeave,btLeaveHistory;
    private TextView tvMemberName;
    private TextView tvMemberDesignation;
    private TextView tvTotalLeave ;
    private TextView tvConsumedLeave;
    private CircleImageView profilePic;
    /**
     * Filled only by a successful loadLeaveHistory; both stay null until then and are passed on as
     * they are by Apply Leave.
     */
    private String leaveYearStartDate;
    private String leaveYearEndDate;
    private RecyclerView recyclerView;
    private ProgressDialog busyDialog;
    private BottomNavigationView bottomNavigationView;
    private SharedPrefsHandler mSharedPrefsHandler;

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave;
    }

    @Override
    public void onLogout() {

    }

    @Override
    protected void startActivity(Class activityClass) {
        // Opens any class except ProfileInfoActivity, which is skipped without notice. Calls made
        // with an Intent, such as the bottom-navigation ones, go to the framework overload and are
        // not filtered here.
        if(!activityClass.getName().equals(ProfileInfoActivity.class.getName())) {
            startActivity(new Intent(this, activityClass));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        ButterKnife.bind(this);
        // initializeGlobalVariable must come before setOnNavigationItemSelectedListener, which
        // needs bottomNavigationView, and before onStart, which uses the presenter, buttons and
        // text views it creates.
        initializeGlobalVariable();
        setOnNavigationItemSelectedListener();
        // Opened here so it is ready when onStart launches the menu-permission query.
        myDatabase = AppDatabase.getDatabase(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
        // A USER_ID extra means another member's leave is shown: their details come from the
        // extras and Apply Leave is hidden. Without it the signed-in user's ID comes from shared
        // preferences. Because this runs on every start, the data is fetched again whenever the
        // screen becomes visible.
        if(getIntent().hasExtra(ExtraKey.USER_ID)) {
            userId = getIntent().getStringExtra(ExtraKey.USER_ID);
            extraMemberUserName = getIntent().getStringExtra(ExtraKey.USER_NAME);
            extraMemberUserDesignation = getIntent().getStringExtra(ExtraKey.USER_DESIGNATION);
            extraMemberUserImage = getIntent().getStringExtra(ExtraKey.USER_IMAGE);
            isOwnProfile = false;
            btnApplyLeave.setVisibility(View.GONE);
        }else{
            btnApplyLeave.setVisibility(View.VISIBLE);
            userId =  sharedPrefsHandler().getUserID();
            isOwnProfile = true;
        }
        Log.d(TAG, " Has Extra USERID : " + userId);
        setUserNameAndImageData();
        loadProfileBottomMenu();
        // Request body for the leave-type call: a JSON object with the chosen userID and the
        // current year from DateUtil.
        JsonObject data = new JsonObject();
        data.addProperty("userID", userId);
        data.addProperty("year", DateUtil.getCurrentYear());
        leavePresenter.getLeaveTypeList(data);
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
        // Dismissing a showing dialog before the activity is destroyed keeps its window from being
        // leaked.
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
        super.onDestroy();
        leavePresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    /**
     * Bound through ButterKnife.bind in onCreate.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(LeaveActivity.this,HomeActivity.class);
        // With SINGLE_TOP, a HomeActivity already at the top of the task receives this intent
        // instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void setUserNameAndImageData(){
        // Same test as onStart, so the header matches the chosen user: extras for another member,
        // shared preferences for the signed-in user. Both branches show ic_person_inactive while
        // the image loads and when it fails.
        if(getIntent().hasExtra(ExtraKey.USER_ID)){
            tvMemberName.setText(extraMemberUserName);
            tvMemberDesignation.setText(extraMemberUserDesignation);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_person_inactive);
            options.error(R.drawable.ic_person_inactive);
            Glide.with(this)
                    .load(extraMemberUserImage)
                    .apply(options)
                    .into(profilePic);
        }
        else{
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_person_inactive);
            options.error(R.drawable.ic_person_inactive);
            Glide.with(this)
                    .load(mSharedPrefsHandler.getUserImageUrl())
                    .apply(options)
                    .into(profilePic);

            tvMemberName.setText(mSharedPrefsHandler.getUserFullName());
            tvMemberDesignation.setText(mSharedPrefsHandler.getUserDesignation());
        }
    }

    private void loadProfileBottomMenu() {
            // The query runs off the main thread in doInBackground; onPostExecute runs on the main
            // thread, where the navigation views can be changed.
            new AsyncTask<String, Void, List<MenuTable>>() {
                // Reads the profile bottom menu permissions from the local database
                @Override
                protected List<MenuTable> doInBackground(String... params) {
                    return myDatabase.getMenuTableDao().getMenusByMenuType(MenuType.PROFILE_BOTTOM_MENU.value());
                }

                @Override
                protected void onPostExecute(List<MenuTable> menuTableList) {
                    super.onPostExecute(menuTableList);
                    // A null or empty list leaves every item's visibility as the layout set it.
                    // Rows whose name matches none of the five cases are skipped.
                    if (menuTableList != null && !menuTableList.isEmpty()) {
                        for (MenuTable menu : menuTableList) {
                            if (menu.getMenuName().equals("Info")) {
                                // Permission "1" shows the matching item and any other value hides
                                // it; for example a row with permission "0" hides that item.
                                if (menu.getMenuPermission().equals("1"))
                                    bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.VISIBLE);
                                else
                                    bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.GONE);

                            } else if (menu.getMenuName().equals("Attendance")) {
                                if (menu.getMenuPermission().equals("1"))
                                    bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.VISIBLE);
                                else
                                    bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.GONE);

                            } else if (menu.getMenuName().equals("Leave")) {
                                if (menu.getMenuPermission().equals("1"))
                                    bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.VISIBLE);
                                else
                                    bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.GONE);
                            } else if (menu.getMenuName().equals("Financial")) {
                                if (menu.getMenuPermission().equals("1"))
                                    bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.VISIBLE);
                                else
                                    bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.GONE);

                            } else if (menu.getMenuName().equals("History")) {
                                if (menu.getMenuPermission().equals("1"))
                                    bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.VISIBLE);
                                else
                                    bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.GONE);

                            }
                        }
                    }
                }
            }.execute();
    }

    private void setOnNavigationItemSelectedListener() {
        // Each case copies the member extras only when another member is shown, so the next screen
        // shows the same person, then finishes this activity so it does not stay on the back
        // stack. nav_leave has no case, so choosing it does nothing.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_info: {
                    Intent intent = new Intent(this, ProfileInfoActivity.class);
                    if (!isOwnProfile) {
                        intent.putExtra(ExtraKey.USER_ID, userId);
                        intent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                        intent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                        intent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                    }
                    startActivity(intent);
                    finish();
                    break;
                }
                case R.id.nav_history: {
                    Intent intent = new Intent(this, ProfileHistoryActivity.class);
                    if (!isOwnProfile) {
                        intent.putExtra(ExtraKey.USER_ID, userId);
                        intent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                        intent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                        intent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                    }
                    startActivity(intent);
                    finish();
                    break;
                }
                case R.id.nav_finance: {
                    Intent intent = new Intent(this, FinancialsActivity.class);
                    if (!isOwnProfile) {
                        intent.putExtra(ExtraKey.USER_ID, userId);
                        intent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                        intent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                        intent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                    }
                    startActivity(intent);
                    finish();
                    break;
                }
                case R.id.nav_attendance: {
                    Intent intent = new Intent(this, AttendanceActivity.class);
                    if (!isOwnProfile) {
                        intent.putExtra(ExtraKey.USER_ID, userId);
                        intent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                        intent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                        intent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                    }
                    startActivity(intent);
                    finish();
                    break;
                }
            }
            // Returning true for every item, handled or not, marks the tapped item as selected.
            return true;
        });
    }

    private void initializeGlobalVariable() {
        leavePresenter = new LeavePresenter(this);
        leaveTypeItemListAdapter = new LeaveTypeItemListAdapter();
        bottomNavigationView = findViewById(R.id.bottom_nav);
        // Runs before onCreate attaches the item listener, so this initial selection starts no
        // navigation.
        bottomNavigationView.setSelectedItemId(R.id.nav_leave);
        ViewUtils.setBottomNavigationMenuItemIcon(bottomNavigationView,R.id.nav_leave);
        mSharedPrefsHandler = new SharedPrefsHandler(this);
        tvTotalLeave = findViewById(R.id.tv_total_leave );
        tvConsumedLeave = findViewById(R.id.tv_consumed_leave );
        recyclerView = findViewById(R.id.recyclerView);
        btnApplyLeave = findViewById(R.id.btnApplyLeave);
        btLeaveHistory = findViewById(R.id.btLeaveHistory);
        btnApplyLeave.setOnClickListener(this);
        btLeaveHistory.setOnClickListener(this);
        // One dialog serves both the loading and the retry states; the show and hide callbacks
        // only toggle it.
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Please wait...");
        tvMemberName = findViewById(R.id.tvMemberName);
        tvMemberDesignation = findViewById(R.id.tvMemberDesignation);
        profilePic = findViewById(R.id.imgMemberProfileImage);
        RecyclerView.LayoutManager recycleLayout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recycleLayout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(leaveTypeItemListAdapter);
    }

    @Override
    public void loadLeaveTypeList(boolean isSuccess, List<LeaveTypeListContentItem> leaveTypeListContentItems, String message) {
        Log.d(TAG,"loadLeaveTypeList " + leaveTypeListContentItems );
        // On failure or a null list the adapter keeps its previous rows, and the message is not
        // shown.
        if(isSuccess && leaveTypeListContentItems != null)
            leaveTypeItemListAdapter.setData(leaveTypeListContentItems);
    }

    @Override
    public void loadLeaveHistory(boolean isSuccess, LeaveHistoryContent leaveHistoryContent, String message) {
        Log.d(TAG,"loadLeaveHistory " + leaveHistoryContent );
        if(isSuccess && leaveHistoryContent != null) {
            // Values are joined with " days", so a total of 14 displays as "14 days".
            tvTotalLeave.setText(leaveHistoryContent.getTotalLeave()+" days");
            tvConsumedLeave.setText(leaveHistoryContent.getConsumedLeave()+" days");
            Log.d(TAG,"tvTotalLeave: " + leaveHistoryContent.getTotalLeave()  + " tvConsumedLeave: " +leaveHistoryContent.getConsumedLeave() );
            // Kept for the Apply Leave button, which sends them to LeaveApplyActivity.
            leaveYearStartDate = leaveHistoryContent.getLeaveYearStartDate();
            leaveYearEndDate = leaveHistoryContent.getLeaveYearEndDate();
        }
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
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns the handler made in initializeGlobalVariable; onStart reads the signed-in user's
        // ID through it.
        return mSharedPrefsHandler;
    }

    @Override
    public String activityLifeCycle() {
        // Reports the stage last written by a lifecycle override, for example the onPause value
        // once the activity is paused.
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Apply Leave receives the leave-year dates under literal keys and no user ID; the
            // button is visible only for the signed-in user.
            case R.id.btnApplyLeave:
                Intent intent = new Intent(LeaveActivity.this,LeaveApplyActivity.class);
                intent.putExtra("leaveYearStartDate",leaveYearStartDate);
                intent.putExtra("leaveYearEndDate",leaveYearEndDate);
                startActivity(intent);
                break;
            // History gets the current userId, so it opens the same member's history as this
            // screen.
            case R.id.btLeaveHistory:
                Intent intent1 = new Intent(LeaveActivity.this,LeaveHistoryActivity.class);
                intent1.putExtra(ExtraKey.USER_ID,userId);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyLeaveResponse(boolean isSuccess, String message) {

    }

    @Override
    public Context context() {
        return this;
    }
}
