/*
 * Shows the profile history of either the signed-in user or another member, with a bottom menu for
 * switching among that person's profile screens. On each start it reads the USER_ID extra to
 * decide whose profile it is. It then asks the presenter for the history, fills the header, and
 * reads menu permissions from the local database. The presenter answers through loadProfileHistory
 * and the loading, error and logout callbacks, which update a list that the recycler adapter
 * shares. Views, presenter and prefs handler are created in onCreate, and onStart uses all of
 * them.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileHistoryContent;
import bd.com.cslsoft.kormee.mvp.contractor.ProfileHistoryContractor;
import bd.com.cslsoft.kormee.presenter.ProfileHistoryPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.ViewUtils;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.ProfileHistoryParentRecyclerAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileHistoryActivity extends BaseOwnerActivity implements ProfileHistoryContractor.LoadProfileHistoryView {
    private CircleImageView profilePic;
    private TextView tvMemberName;
    private TextView tvMemberDesignation;
    private BottomNavigationView bottomNavigationView;

    private RecyclerView rv_parent;
    private ProfileHistoryParentRecyclerAdapter profileHistoryParentRecyclerAdapter;
    /**
     * Backing list shared with profileHistoryParentRecyclerAdapter. It is changed in place and
     * never reassigned, so the adapter always sees the current rows.
     */
    private ArrayList<ProfileHistoryContent> mArrayListParent;
    private AlertDialogManager dialogManager;
    private ProfileHistoryContractor.LoadProfileHistoryPresenter loadProfileHistoryPresenter;
    private ProgressDialog progressDialog;
    private SharedPrefsHandler sharedPrefsHandler;

    /**
     * Database handle opened in onCreate and read by loadProfileBottomMenu.
     */
    private AppDatabase myDatabase;

    /**
     * Static, so it holds the last lifecycle step of whichever instance ran last. Each lifecycle
     * callback stores its step here after calling super, and activityLifeCycle hands the value to
     * the presenter side of the contract.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private static String TAG = ProfileHistoryActivity.class.getName();

    /**
     * Set to false when the launching intent carries USER_ID for another member. The member's id,
     * name, designation and image are then forwarded to each screen opened from the bottom menu.
     */
    private boolean isOwnProfile = true;
    private String userId = null;

    /**
     * Header data from the launching intent, filled only when viewing another member and otherwise
     * left null.
     */
    private String extraMemberUserName = null;
    private String extraMemberUserDesignation = null;
    private String extraMemberUserImage = null;


    /**
     * Takes a View so it can act as a click handler, and simply goes back.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Opens the given activity with a plain intent, except for ProfileInfoActivity, for which it
     * starts nothing.
     */
    @Override
    protected void startActivity(Class activityClass) {
        if (!activityClass.getName().equals(ProfileInfoActivity.class.getName())) {
            Intent activityIntent = new Intent( ProfileHistoryActivity.this, activityClass );
            startActivity( activityIntent );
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
        // Creates the presenter, views, adapter and prefs handler. onStart depends on all of them,
        // and the navigation listener set below needs bottomNavigationView from here.
        initializeGlobalVariable();
        ButterKnife.bind(this);
        myDatabase = AppDatabase.getDatabase(this);

        setOnNavigationItemSelectedListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();

        // The presence of the extra alone picks the mode, so an intent holding a null USER_ID
        // still counts as another member's profile.
        if(getIntent().hasExtra(ExtraKey.USER_ID)){
            userId = getIntent().getStringExtra(ExtraKey.USER_ID);
            this.extraMemberUserName = getIntent().getStringExtra(ExtraKey.USER_NAME);
            this.extraMemberUserDesignation = getIntent().getStringExtra(ExtraKey.USER_DESIGNATION);
            this.extraMemberUserImage = getIntent().getStringExtra(ExtraKey.USER_IMAGE);
            isOwnProfile = false;
        }else {
            // Own profile: the id comes from stored prefs, and setUserNameAndImageData later reads
            // the header from prefs as well.
            userId = sharedPrefsHandler.getUserID();
            isOwnProfile = true;
        }
        Log.d(TAG, " Has Extra USERID : " + userId);

        // Runs on every start, so coming back to this screen reloads the history. The results
        // arrive in loadProfileHistory.
        loadProfileHistoryPresenter.getProfileHistory(userId);

        // Reads the extra fields assigned just above, so it must run after them.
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
        // Unlike the hide calls used elsewhere, dismiss removes the dialog window before the
        // activity goes away.
        progressDialog.dismiss();
        super.onDestroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile_history;
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {

        Intent activityIntent = new Intent( ProfileHistoryActivity.this, HomeActivity.class );
        // SINGLE_TOP reuses HomeActivity only if it is already at the top of the task. Otherwise a
        // new instance is created.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity( activityIntent );
    }

    /**
     * Each menu item opens its matching screen. The member's extras are passed only when viewing
     * someone else. This activity then finishes, so the profile screens replace one another
     * instead of stacking. nav_history has no case, so tapping it opens nothing. Returning true
     * keeps the tapped item marked as selected.
     */
    private void setOnNavigationItemSelectedListener(){

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_info: {

                    Intent profileIntent = new Intent( ProfileHistoryActivity.this, ProfileInfoActivity.class );
                    if(!this.isOwnProfile){
                        profileIntent.putExtra(ExtraKey.USER_ID, this.userId);
                        profileIntent.putExtra(ExtraKey.USER_NAME, this.extraMemberUserName);
                        profileIntent.putExtra(ExtraKey.USER_DESIGNATION, this.extraMemberUserDesignation);
                        profileIntent.putExtra(ExtraKey.USER_IMAGE, this.extraMemberUserImage);
                    }
                    startActivity(profileIntent);
                    finish();
                    break;
                }

                case R.id.nav_attendance: {
                    Intent attendanceIntent = new Intent( ProfileHistoryActivity.this, AttendanceActivity.class );

                    if(!this.isOwnProfile){
                        attendanceIntent.putExtra(ExtraKey.USER_ID, this.userId);
                        attendanceIntent.putExtra(ExtraKey.USER_NAME, this.extraMemberUserName);
                        attendanceIntent.putExtra(ExtraKey.USER_DESIGNATION, this.extraMemberUserDesignation);
                        attendanceIntent.putExtra(ExtraKey.USER_IMAGE, this.extraMemberUserImage);
                    }
                    startActivity(attendanceIntent);
                    finish();
                    break;
                }


                case R.id.nav_leave: {
                    Intent leaveIntent = new Intent( ProfileHistoryActivity.this, LeaveActivity.class );
                    if(!this.isOwnProfile){
                        leaveIntent.putExtra(ExtraKey.USER_ID, this.userId);
                        leaveIntent.putExtra(ExtraKey.USER_NAME, this.extraMemberUserName);
                        leaveIntent.putExtra(ExtraKey.USER_DESIGNATION, this.extraMemberUserDesignation);
                        leaveIntent.putExtra(ExtraKey.USER_IMAGE, this.extraMemberUserImage);
                    }
                    startActivity( leaveIntent );
                    finish();
                    break;
                }

                case R.id.nav_finance: {
                    Intent intent =new Intent(ProfileHistoryActivity.this, FinancialsActivity.class);
                    if(!this.isOwnProfile){
                        intent.putExtra(ExtraKey.USER_ID, this.userId);
                        intent.putExtra(ExtraKey.USER_NAME, this.extraMemberUserName);
                        intent.putExtra(ExtraKey.USER_DESIGNATION, this.extraMemberUserDesignation);
                        intent.putExtra(ExtraKey.USER_IMAGE, this.extraMemberUserImage);

                    }
                    startActivity(intent);
                    finish();
                    break;
                }

                default:
                    break;
            }
            return true;
        });
    }

    /**
     * Checks the same extra as onStart, so the branch taken always agrees with isOwnProfile. In
     * both branches Glide shows ic_person_inactive while the image loads and when loading fails.
     */
    private void setUserNameAndImageData(){

        if(getIntent().hasExtra(ExtraKey.USER_ID)){
            this.tvMemberName.setText(this.extraMemberUserName);
            this.tvMemberDesignation.setText(this.extraMemberUserDesignation);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_person_inactive);
            requestOptions.error(R.drawable.ic_person_inactive);
            Glide.with(this)
                    .load(this.extraMemberUserImage)
                    .apply(requestOptions)
                    .into(profilePic);

        }else {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_person_inactive);
            requestOptions.error(R.drawable.ic_person_inactive);
            Glide.with(this)
                    .load(this.sharedPrefsHandler.getUserImageUrl())
                    .apply(requestOptions)
                    .into(this.profilePic);

            this.tvMemberName.setText(this.sharedPrefsHandler.getUserFullName());
            this.tvMemberDesignation.setText(this.sharedPrefsHandler.getUserDesignation());
        }
    }

    /**
     * Queries the rows of the profile bottom menu type on a background thread, then runs
     * onPostExecute on the UI thread. There each item whose permission is "1" is shown and any
     * other value hides it. Rows are matched by exact menu name, and names not listed are skipped.
     * A null or empty result leaves every item as the layout set it.
     */
    private void loadProfileBottomMenu(){
        new AsyncTask<String, Void, List<MenuTable>>() {
            @Override
            protected List<MenuTable> doInBackground(String... strings) {
                return myDatabase.getMenuTableDao().getMenusByMenuType(MenuType.PROFILE_BOTTOM_MENU.value());
            }

            @Override
            protected void onPostExecute(List<MenuTable> menuTableList) {
                super.onPostExecute(menuTableList);
                if(menuTableList != null && !menuTableList.isEmpty()){

                    for (MenuTable  menuTable : menuTableList){
                        if(menuTable.getMenuName().equals("Info")){
                            if(menuTable.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.VISIBLE);
                            }else {
                                bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.GONE);
                            }
                        }else if(menuTable.getMenuName().equals("Attendance")){
                            if(menuTable.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.VISIBLE);
                            }else {
                                bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.GONE);
                            }
                        }else if(menuTable.getMenuName().equals("Leave")){
                            if(menuTable.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.VISIBLE);
                            }else {
                                bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.GONE);
                            }
                        }
                        else if(menuTable.getMenuName().equals("Financial")){
                            if(menuTable.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.VISIBLE);
                            }else {
                                bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.GONE);
                            }
                        }
                        else if(menuTable.getMenuName().equals("History")){
                            if(menuTable.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.VISIBLE);
                            }else {
                                bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }
        }.execute();
    }

    /**
     * Builds the presenter with this activity as its view and looks up the header and menu views.
     * It also attaches an adapter to the list that loadProfileHistory later fills.
     */
    private void initializeGlobalVariable(){
        loadProfileHistoryPresenter = new ProfileHistoryPresenter(this);

        this.mArrayListParent = new ArrayList<>();
        this.tvMemberName = findViewById(R.id.tvMemberName);
        this.tvMemberDesignation = findViewById(R.id.tvMemberDesignation);
        this.profilePic = findViewById(R.id.imgMemberProfileImage);

        bottomNavigationView = findViewById(R.id.bottom_nav);
        // Preselects this screen's own item before onCreate sets the navigation listener, so this
        // call does not open any screen.
        bottomNavigationView.setSelectedItemId(R.id.nav_history);
        ViewUtils.setBottomNavigationMenuItemIcon(bottomNavigationView, R.id.nav_history);




        this.rv_parent = findViewById(R.id.rv_parent);

        //assign some fixed size with it
        this.rv_parent.setHasFixedSize(true);

        // Setup with a vertical linear layout manager
        this.rv_parent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives mArrayListParent itself, which is why loadProfileHistory edits that
        // list rather than replacing it.
        this.profileHistoryParentRecyclerAdapter = new ProfileHistoryParentRecyclerAdapter(this, this.mArrayListParent);

        // Attach the adapter and data array
        this.rv_parent.setAdapter(profileHistoryParentRecyclerAdapter);

        dialogManager = new AlertDialogManager(this);
        // This field serves onStart and the header. The sharedPrefsHandler() method below builds
        // its own separate instance.
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");
    }




    /**
     * Presenter callback. When status is true, the shown rows are replaced in place. For example,
     * 3 old rows and a 5-item mList leave exactly those 5, while a null mList leaves none. When
     * status is false, the list and the screen stay as they were.
     */
    @Override
    public void loadProfileHistory(boolean status, List<ProfileHistoryContent> mList, String message) {
        Log.d(TAG, "loadProfileHistory" + mList);

        if(status == true){

            if(mList != null) {
                this.mArrayListParent.clear();
                this.mArrayListParent.addAll(mList);
                profileHistoryParentRecyclerAdapter.notifyDataSetChanged();
            } else {
                this.mArrayListParent.clear();
                profileHistoryParentRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }



    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK together with CLEAR_TASK empties the task, so login becomes its only activity
        // and back cannot return here.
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
        // hide keeps the dialog so showLoading can reuse it. It is dismissed only in onDestroy.
        progressDialog.hide();
    }

    @Override
    public void showRetry() {
        // The retry state is shown with the same progress dialog used for loading.
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.hide();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(context(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public Context context() {
        return this;
    }
}
