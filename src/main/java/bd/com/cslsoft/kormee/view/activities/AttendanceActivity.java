/*
 * Shows attendance for either the signed-in user or a member whose id arrives in the launching
 * intent, across Today, Monthly and Year tabs hosted in a ViewPager. onCreate builds the views,
 * presenter, tab adapter and bottom navigation. onStart then decides which user to show, requests
 * today's data, fills the header and loads bottom menu visibility from the local database on a
 * background task. Tab selections and fragment callbacks ask the presenter for data, and the
 * presenter's load callbacks wrap each result in an event posted through EventBusHandler; this
 * class never hands the data to the fragments itself. A static field records the latest lifecycle
 * stage, which activityLifeCycle() returns.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyContentDetailDataItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceTodayContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceYearlyContentItem;
import bd.com.cslsoft.kormee.eventbus.EventBusHandler;
import bd.com.cslsoft.kormee.eventbus.events.AttendanceMonthlyContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.AttendanceTodayContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.AttendanceYearlyContentDataEvent;
import bd.com.cslsoft.kormee.mvp.contractor.AttendanceContractor;
import bd.com.cslsoft.kormee.presenter.AttendancePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.ViewUtils;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.AttendanceTabAdapter;
import bd.com.cslsoft.kormee.view.fragments.AttendanceMonthlyFragment;
import bd.com.cslsoft.kormee.view.fragments.AttendanceTodayFragment;
import bd.com.cslsoft.kormee.view.fragments.AttendanceYearlyFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for date changes and detail clicks from the
 * monthly and yearly fragments.
 */
public class AttendanceActivity extends BaseOwnerActivity implements AttendanceContractor.AttendanceView,
        AttendanceMonthlyFragment.MonthlyAttendanceFragmentListener,
        AttendanceYearlyFragment.AttendanceYearlyFragmenListener {

    private static String TAG = AttendanceActivity.class.getName();
    /**
     * Static, so one value is shared by every instance of this activity; it is null until the
     * first onCreate and is overwritten by each lifecycle callback below.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;

    /**
     * Set in onStart; when false, each bottom navigation intent carries the member extras so the
     * next screen shows the same person.
     */
    private boolean isOwnProfile = true;
    /**
     * Id sent with every presenter request; it comes from the USER_ID extra, or from shared
     * preferences when that extra is absent.
     */
    private String userId = null;
    private String extraMemberUserName = null;
    private String extraMemberUserDesignation = null;
    private String extraMemberUserImage = null;

    private ProgressDialog busyDialog;

    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private AttendanceContractor.AttendancePresenter mAttendancePresenter;
    private AttendanceTabAdapter mAttendanceTabAdapter;
    private SharedPrefsHandler mSharedPrefsHandler;
    private TextView tvMemberName;
    private TextView tvMemberDesignation;
    private TextView tvTitle;
    private CircleImageView profilePic;

    private BottomNavigationView bottomNavigationView;

    /**
     * month and mYear hold the period shown in the Monthly tab and are sent with the details
     * intent; yearForYearlyAttendence holds the year last chosen in the Year tab.
     */
    private int month, mYear, yearForYearlyAttendence;

    private AppDatabase myDatabase;

    /**
     * Bound to the llHomeButton view by AttendanceActivity_ViewBinding; with
     * FLAG_ACTIVITY_SINGLE_TOP an existing HomeActivity at the top of the task is reused, and this
     * activity is not finished.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void onBack(View view) {
        onBackPressed();
    }


    /**
     * Requests for ProfileInfoActivity are silently ignored; any other class is started with a
     * plain intent that carries no member extras.
     */
    @Override
    protected void startActivity(Class activityClass) {

        if(!activityClass.getName().equals(ProfileInfoActivity.class.getName())){
            startActivity(new Intent(AttendanceActivity.this, activityClass));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendence;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // Looks up AttendanceActivity_ViewBinding, which attaches the home button click listener.
        ButterKnife.bind(this);
        // Must run before setOnNavigationItemSelectedListener, because that method uses
        // bottomNavigationView, which is assigned inside this call.
        initializeGlobalVariable();
        setOnNavigationItemSelectedListener();
        // Only read by loadProfileBottomMenu, which runs from onStart after onCreate has finished.
        myDatabase = AppDatabase.getDatabase(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();

        // onStart runs every time the activity becomes visible, so the user is resolved again and
        // today's data is requested again after returning from another screen.
        if (getIntent().hasExtra(ExtraKey.USER_ID)) {
            userId = getIntent().getStringExtra(ExtraKey.USER_ID);
            extraMemberUserName = getIntent().getStringExtra(ExtraKey.USER_NAME);
            extraMemberUserDesignation = getIntent().getStringExtra(ExtraKey.USER_DESIGNATION);
            extraMemberUserImage = getIntent().getStringExtra(ExtraKey.USER_IMAGE);
            isOwnProfile = false;
        } else {
            isOwnProfile = true;
            userId = sharedPrefsHandler().getUserID();
        }
        Log.d(TAG, " Has_Extra_USERID : " + userId);
        // Today's data is requested here whatever tab is currently selected.
        mAttendancePresenter.getTodayAttendanceData(userId);
        setUserNameAndImageData();

        loadProfileBottomMenu();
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
        // The dialog is dismissed before super.onDestroy so it is not still attached to a window
        // that is being torn down.
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
        super.onDestroy();
        mAttendancePresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }


    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tests the intent again rather than isOwnProfile; both give the same answer because onStart
     * sets isOwnProfile from the same check. Both branches use the same placeholder and error
     * drawable.
     */
    private void setUserNameAndImageData() {
        if (getIntent().hasExtra(ExtraKey.USER_ID)) {
            tvMemberName.setText(extraMemberUserName);
            tvMemberDesignation.setText(extraMemberUserDesignation);
            RequestOptions myOptions = new RequestOptions();
            myOptions.placeholder(R.drawable.ic_person_inactive);
            myOptions.error(R.drawable.ic_person_inactive);
            Glide.with(this).load(extraMemberUserImage)
                    .apply(myOptions)
                    .into(profilePic);
        } else {
            RequestOptions myOptions = new RequestOptions();
            myOptions.placeholder(R.drawable.ic_person_inactive);
            myOptions.error(R.drawable.ic_person_inactive);
            Glide.with(this).load(mSharedPrefsHandler.getUserImageUrl())
                    .apply(myOptions)
                    .into(profilePic);
            tvMemberName.setText(mSharedPrefsHandler.getUserFullName());
            tvMemberDesignation.setText(mSharedPrefsHandler.getUserDesignation());
        }
    }

    private void loadProfileBottomMenu() {
        // doInBackground runs the menu query off the main thread; onPostExecute runs on the main
        // thread, which is why the view visibility changes happen there.
        new AsyncTask<String, Void, List<MenuTable>>() {
            @Override
            protected List<MenuTable> doInBackground(String... voids) {
                return myDatabase.getMenuTableDao().getMenusByMenuType(MenuType.PROFILE_BOTTOM_MENU.value());
            }

            @Override
            protected void onPostExecute(List<MenuTable> profileBottomMenuTables) {
                super.onPostExecute(profileBottomMenuTables);
                // A null or empty result leaves every item as the layout defines it. Each row is
                // matched by menu name: permission "1" shows the item, any other value hides it,
                // and rows with other names are ignored.
                if (profileBottomMenuTables != null && !profileBottomMenuTables.isEmpty()) {
                    for (MenuTable table : profileBottomMenuTables) {
                        if (table.getMenuName().equals("Info")) {
                            if (table.getMenuPermission().equals("1")) {
                                bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.VISIBLE);
                            } else {
                                bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.GONE);
                            }
                        } else if (table.getMenuName().equals("Attendance")) {
                            if (table.getMenuPermission().equals("1")) {
                                bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.VISIBLE);
                            } else {
                                bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.GONE);
                            }
                        } else if (table.getMenuName().equals("Leave")) {
                            if (table.getMenuPermission().equals("1")) {
                                bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.VISIBLE);
                            } else {
                                bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.GONE);
                            }
                        } else if (table.getMenuName().equals("Financial")) {
                            if (table.getMenuPermission().equals("1")) {
                                bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.VISIBLE);
                            } else {
                                bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.GONE);
                            }
                        } else if (table.getMenuName().equals("History")) {
                            if (table.getMenuPermission().equals("1")) {
                                bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.VISIBLE);
                            } else {
                                bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }.execute();

    }


    /**
     * Returns true for every item, so the tapped item becomes the selected one. Attendance does
     * nothing because it is this screen; each other item starts its screen and then calls finish
     * so this one does not stay in the back stack.
     */
    private void setOnNavigationItemSelectedListener() {

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_info:

                    Intent intentProfile = new Intent(AttendanceActivity.this, ProfileInfoActivity.class);
                    if (!isOwnProfile) {
                        intentProfile.putExtra(ExtraKey.USER_ID, userId);
                        intentProfile.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                        intentProfile.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                        intentProfile.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                    }
                    startActivity(intentProfile);
                    // Finishing here means Back from the profile screen does not return to
                    // attendance.
                    finish();
                    break;
                case R.id.nav_attendance:

                    break;
                case R.id.nav_leave:

                    Intent intentLeave = new Intent(AttendanceActivity.this, LeaveActivity.class);
                    if (!isOwnProfile) {
                        intentLeave.putExtra(ExtraKey.USER_ID, userId);
                        intentLeave.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                        intentLeave.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                        intentLeave.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                    }
                    startActivity(intentLeave);
                    finish();
                    break;
                case R.id.nav_finance:

                    Intent intentFinance = new Intent(AttendanceActivity.this, FinancialsActivity.class);
                    if (!isOwnProfile) {
                        intentFinance.putExtra(ExtraKey.USER_ID, userId);
                        intentFinance.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                        intentFinance.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                        intentFinance.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                    }
                    startActivity(intentFinance);
                    finish();
                    break;
                case R.id.nav_history:
                    Intent intentHistory = new Intent(AttendanceActivity.this, ProfileHistoryActivity.class);
                    if (!isOwnProfile) {
                        intentHistory.putExtra(ExtraKey.USER_ID, userId);
                        intentHistory.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                        intentHistory.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                        intentHistory.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                    }
                    startActivity(intentHistory);
                    finish();
                    break;
            }

            return true;
        });

    }

    /**
     * Order matters: the presenter must exist before the tab listener can call it, and
     * setSelectedItemId runs before any navigation listener is registered, so marking Attendance
     * as selected starts no navigation.
     */
    private void initializeGlobalVariable() {
        mSharedPrefsHandler = new SharedPrefsHandler(this);
        mAttendancePresenter = new AttendancePresenter(this);
        bottomNavigationView = findViewById(R.id.bottom_nav);
        bottomNavigationView.setSelectedItemId(R.id.nav_attendance);
        tvTitle = findViewById(R.id.tv_title);
        ViewUtils.setBottomNavigationMenuItemIcon(bottomNavigationView, R.id.nav_attendance);
        tvMemberName = findViewById(R.id.tvMemberName);
        tvMemberDesignation = findViewById(R.id.tvMemberDesignation);
        profilePic = findViewById(R.id.imgMemberProfileImage);

        // Pages are added as Today, Monthly, Year, giving positions 0, 1 and 2, which the switch
        // in onTabSelected relies on.
        mAttendanceTabAdapter = new AttendanceTabAdapter(getSupportFragmentManager());
        mAttendanceTabAdapter.addFragment(AttendanceTodayFragment.newInstance("Today"), "Today");
        mAttendanceTabAdapter.addFragment(AttendanceMonthlyFragment.newInstance("Monthly"), "Monthly");
        mAttendanceTabAdapter.addFragment(AttendanceYearlyFragment.newInstance("Year"), "Year");
        // The value from findDayMonthYear(Calendar.MONTH) is shifted by one before use, e.g. 4
        // becomes 5. The Monthly tab request applies the same +1.
        month = DateUtil.findDayMonthYear(Calendar.MONTH);
        month = month + 1;
        mYear = DateUtil.findDayMonthYear(Calendar.YEAR);

        // One dialog is shared by showLoading, hideLoading, showRetry and hideRetry.
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Please wait...");


        tabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAttendanceTabAdapter);

        // Links the tabs and the pager, so a swipe selects a tab and a tap on a tab changes the
        // page.
        tabLayout.setupWithViewPager(mViewPager);

        // Registered after setupWithViewPager, so the first tab's selection during setup reaches
        // no listener; the first Today request comes from onStart.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabSelected " + tab.getPosition());

                int index = tab.getPosition();
                switch (index) {
                    case 0:
                        mAttendancePresenter.getTodayAttendanceData(userId);
                        tvTitle.setText("Today");
                        break;
                    case 1:
                        // Switching to the Monthly tab resets month and mYear to the current
                        // period and discards any earlier date change. For example, after choosing
                        // 3 and 2023 in the fragment, coming back to this tab requests the current
                        // month instead, and the details intent then carries the current month
                        // too.
                        month = DateUtil.findDayMonthYear(Calendar.MONTH) + 1;
                        mYear = DateUtil.findDayMonthYear(Calendar.YEAR);
                        mAttendancePresenter.getMonthlyAttendanceData(userId,
                                DateUtil.findDayMonthYear(Calendar.MONTH) + 1,
                                DateUtil.findDayMonthYear(Calendar.YEAR));
                        tvTitle.setText("Month");
                        break;
                    case 2:
                        // Always asks for the current year; yearForYearlyAttendence is left
                        // unchanged here.
                        mAttendancePresenter.getYearlyAttendanceData(userId, DateUtil.findDayMonthYear(Calendar.YEAR));
                        tvTitle.setText("Year");
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabUnselected " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only logs, so tapping the tab that is already selected does not reload its data.
                Log.d(TAG, "onTabReselected " + tab.getPosition());
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attendence, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the settings item without taking any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Success is true for any non-null list, even an empty one, unlike the yearly callback.
     */
    @Override
    public void loadTodayAttendanceData(List<AttendanceTodayContentItem> contentList) {
        Log.d(TAG, "loadTodayAttendanceData " + contentList);
        AttendanceTodayContentDataEvent event = new AttendanceTodayContentDataEvent();
        event.setAttendanceTodayContent(contentList);
        if(contentList!=null){
            event.setSuccess(true);
        }else{
            event.setSuccess(false);
        }
        EventBusHandler.postTodayAttendanceData(event);
    }

    @Override
    public void loadMonthlyAttendanceData(AttendanceMonthlyContent content) {
        Log.d(TAG, "loadMonthlyAttendanceData " + content);
        AttendanceMonthlyContentDataEvent event = new AttendanceMonthlyContentDataEvent();
        event.setAttendanceMonthlyContent(content);
        if(content!=null){
            event.setSuccess(true);
        }else{
            event.setSuccess(false);
        }
        EventBusHandler.postMonthlyAttendanceData(event);
    }

    @Override
    public void loadYearlyAttendanceData(List<AttendanceYearlyContentItem> contentList) {
        Log.d(TAG, "loadYearlyAttendanceData " + contentList);
        AttendanceYearlyContentDataEvent event = new AttendanceYearlyContentDataEvent();
        event.setAttendanceYearlyContentItems(contentList);
        if(contentList!=null && !contentList.isEmpty()){
            event.setSuccess(true);
        }else{
            event.setSuccess(false);
        }
        EventBusHandler.postYearlyAttendanceData(event);
    }


    @Override
    public void showLoading() {
        busyDialog.show();
    }

    @Override
    public void hideLoading() {
        busyDialog.dismiss();
    }

    /**
     * Retry reuses the busy dialog, so showing retry looks the same as loading.
     */
    @Override
    public void showRetry() {
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }


    /**
     * Builds a new handler on each call instead of returning mSharedPrefsHandler; onStart reads
     * the user id through this one.
     */
    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }


    /**
     * Stores the chosen period so onClickViewDetails sends the same month and year as the loaded
     * data. For example, (3, 2023) requests userId, 3, 2023, and a later details click carries
     * month 3 and year 2023.
     */
    @Override
    public void onMonthlyAttendanceDateChange(int month, int year) {
        Log.d(TAG, "getData  onMonthlyAttendanceDateChange " + month + ", " + year);
        this.month = month;
        this.mYear = year;
        mAttendancePresenter.getMonthlyAttendanceData(userId, month, mYear);
    }

    @Override
    public void onYearLyAttendanceDateChange(int year) {
        // Only the yearly tab's year changes; month and mYear keep their last values.
        this.month = month;
        this.yearForYearlyAttendence = year;
        Log.d(TAG, "getData  onMonthlyAttendanceDateChange year " + yearForYearlyAttendence);
        // The request uses the stored year, so yearForYearlyAttendence always matches the latest
        // yearly request made from the fragment.
        this.mAttendancePresenter.getYearlyAttendanceData(userId, yearForYearlyAttendence);
    }

    /**
     * A null or empty list only shows a toast. Otherwise the details screen opens with the month
     * and year fields and the list; the cast to Serializable throws ClassCastException if the
     * runtime list type is not Serializable.
     */
    @Override
    public void onClickViewDetails(List<AttendanceMonthlyContentDetailDataItem> details) {

        if (details != null && !details.isEmpty()) {
            Intent intentMonth = new Intent(AttendanceActivity.this, MonthlyAttendanceDetailsActivity.class);
            intentMonth.putExtra("month", month);
            intentMonth.putExtra("year", mYear);
            intentMonth.putExtra("attendance_details", (Serializable) details);
            startActivity(intentMonth);
        } else {
            showErrorMessage("No record founds");
        }

    }

    /**
     * The activity itself serves as the Context for the presenter and for the toast in
     * showErrorMessage.
     */
    @Override
    public Context context() {
        return this;
    }
}
