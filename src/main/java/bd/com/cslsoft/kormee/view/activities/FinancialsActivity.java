/*
 * Shows the payslip list for either the signed-in user or another member whose id arrives in the
 * launching intent, with a header, a salary-structure button and a bottom profile menu. onCreate
 * binds views and builds the presenter, adapter and dialogs; onStart then picks the user id, asks
 * the presenter for payslips, fills the header and sets menu item visibility from the local
 * database. The presenter answers through loadProfileFinancial, which fills both the local list
 * and the adapter, so a tapped row position resolves to the matching item. Bottom menu taps pass
 * the same member extras to sibling screens and finish this one.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PaySlipListItem;
import bd.com.cslsoft.kormee.mvp.contractor.ProfileFinancialContractor;
import bd.com.cslsoft.kormee.presenter.ProfileFinancialPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.ViewUtils;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.ProfileFinancialAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FinancialsActivity extends BaseOwnerActivity implements ProfileFinancialContractor.LoadProfileFinancialView,
        ProfileFinancialAdapter.OnPayslipClickListener{

    /**
     * Static, so ACTIVITY_LIFE_CYCLE below holds the last lifecycle step reached by any instance
     * of this activity, not only the current one.
     */
    private static String TAG = FinancialsActivity.class.getName();
    private static String ACTIVITY_LIFE_CYCLE;
    private CircleImageView profilePic;
    private Button salaryStruture;
    private TextView tvMemberName, tvMemberDesignation;
    private boolean isOwnProfile = true;
    private String userId = null;
    private String extraMemberUserName = null;
    private String extraMemberUserDesignation = null;
    private String extraMemberUserImage = null;

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Launches any class except ProfileInfoActivity, which this screen opens only through the
     * bottom menu, where the member extras are added.
     */
    @Override
    protected void startActivity(Class c) {
        if (!c.getName().equals(ProfileInfoActivity.class.getName())) {
            Intent intent = new Intent(this, c);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financials;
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
        // Must run before the two listener setups below, which dereference salaryStruture and
        // bottomNavigationView that it assigns.
        initializeGlobalVariable();
        setClickListener();
        setOnNavigationItemSelectedListener();
        // Assigned here rather than in initializeGlobalVariable, but still before onStart, whose
        // bottom menu query reads it.
        myDatabase = AppDatabase.getDatabase(this);
    }
    private void setClickListener() {
        salaryStruture.setOnClickListener(view -> {
            startActivity(FinancialSalaryStructureActivity.getCallingIntent(this));
        });
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, so returning from a payslip detail screen
        // requests the payslip list again.
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();

        // A USER_ID extra means another member is being viewed; its name, designation and image
        // come from the same intent and are later forwarded by the bottom menu.
        if(getIntent().hasExtra(ExtraKey.USER_ID)){
            userId = getIntent().getStringExtra(ExtraKey.USER_ID);
            extraMemberUserName = getIntent().getStringExtra(ExtraKey.USER_NAME);
            extraMemberUserDesignation = getIntent().getStringExtra(ExtraKey.USER_DESIGNATION);
            extraMemberUserImage = getIntent().getStringExtra(ExtraKey.USER_IMAGE);

            isOwnProfile = false;
        }else{
            // Without the extra the signed-in user's id from shared preferences is used, so
            // sharedPrefsHandler must already exist from onCreate.
            userId = sharedPrefsHandler.getUserID();
            isOwnProfile = true;
        }
        Log.d(TAG, " Has Extra USERID : "+userId);
        loadProfileFinancialPresenter.getProfileFinancial(userId);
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
        super.onDestroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
        // The dialog is only hidden elsewhere; dismissing it here releases its window before the
        // activity goes away.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity only if it is already at the top of the task; otherwise a
        // new instance is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    //Set image and name and designation
    private void setUserNameAndImageData(){
        // Checks the same extra as onStart, so the header always matches the user id that was
        // requested.
        if(getIntent().hasExtra(ExtraKey.USER_ID)){
            tvMemberName.setText(extraMemberUserName);
            tvMemberDesignation.setText(extraMemberUserDesignation);

            RequestOptions requestOptions = new RequestOptions();
            // The same drawable is shown while loading and when the URL is null or fails to load.
            requestOptions.placeholder(R.drawable.ic_person_inactive);
            requestOptions.error(R.drawable.ic_person_inactive);

            //Set Profile Image
            Glide.with(this)
                    .load(extraMemberUserImage)
                    .apply(requestOptions)
                    .into(profilePic);
        }else{
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_person_inactive);
            requestOptions.error(R.drawable.ic_person_inactive);

            //Set Profile Image
            Glide.with(this)
                    .load(sharedPrefsHandler.getUserImageUrl())
                    .apply(requestOptions)
                    .into(profilePic);

            tvMemberName.setText(sharedPrefsHandler.getUserFullName());
            tvMemberDesignation.setText(sharedPrefsHandler.getUserDesignation());
        }
    }

    // Shows or hides the bottom menu items according to the stored menu permissions
    private void loadProfileBottomMenu(){
        // The database query runs on a background thread, and onPostExecute applies the result on
        // the UI thread where views may be changed.
        new AsyncTask<String, Void, List<MenuTable>>(){
            @Override
            protected List<MenuTable> doInBackground(String... strings) {
                return myDatabase.getMenuTableDao().getMenusByMenuType(MenuType.PROFILE_BOTTOM_MENU.value());
            }

            @Override
            protected void onPostExecute(List<MenuTable> menuTables) {
                super.onPostExecute(menuTables);

                // A null or empty result leaves every menu item with its layout default
                // visibility.
                if(menuTables != null  && !menuTables.isEmpty()){
                    // Names are matched exactly and only permission "1" shows an item; unknown
                    // names are skipped, and if a name repeats, the last row wins.
                    for (MenuTable menu :menuTables){
                        if(menu.getMenuName().equals("Info")){
                            if(menu.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.VISIBLE);
                            }else{
                                bottomNavigationView.findViewById(R.id.nav_info).setVisibility(View.GONE);
                            }
                        }else if(menu.getMenuName().equals("Attendance")){
                            if(menu.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.VISIBLE);
                            }else{
                                bottomNavigationView.findViewById(R.id.nav_attendance).setVisibility(View.GONE);
                            }
                        }else if(menu.getMenuName().equals("Leave")){
                            if(menu.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.VISIBLE);
                            }else{
                                bottomNavigationView.findViewById(R.id.nav_leave).setVisibility(View.GONE);
                            }
                        }else if(menu.getMenuName().equals("Financial")){
                            if(menu.getMenuPermission().equals("1")){
                                // The finance item can be hidden even on this screen when its
                                // permission is not "1".
                                bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.VISIBLE);
                            }else{
                                bottomNavigationView.findViewById(R.id.nav_finance).setVisibility(View.GONE);
                            }
                        }else if(menu.getMenuName().equals("History")){
                            if(menu.getMenuPermission().equals("1")){
                                bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.VISIBLE);
                            }else{
                                bottomNavigationView.findViewById(R.id.nav_history).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }.execute();
    }
    private void setOnNavigationItemSelectedListener() {
        // Each branch passes the member extras only when viewing someone else, so the target
        // screen receives a USER_ID exactly when this one did. It then finishes, keeping a single
        // profile screen on the back stack.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
               // These calls pass an Intent, not a Class, so the override above that skips
               // ProfileInfoActivity does not apply here.
               case R.id.nav_info:
                    {
                        Intent intent = new Intent(this, ProfileInfoActivity.class);
                        if(!isOwnProfile){
                            intent.putExtra(ExtraKey.USER_ID, userId);
                            intent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                            intent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                            intent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                        }
                        startActivity(intent);
                        finish();
                    }
                   break;
               case R.id.nav_attendance:
                    {
                        Intent intent = new Intent(this, AttendanceActivity.class);
                        if(!isOwnProfile){
                            intent.putExtra(ExtraKey.USER_ID, userId);
                            intent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                            intent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                            intent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                        }
                        startActivity(intent);
                        finish();
                    }
                    break;

                case R.id.nav_leave:
                    {
                        Intent intent = new Intent(this, LeaveActivity.class);
                        if(!isOwnProfile){
                            intent.putExtra(ExtraKey.USER_ID, userId);
                            intent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                            intent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                            intent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                        }
                        startActivity(intent);
                        finish();
                    }
                    break;
                case R.id.nav_history:
                    {
                        Intent intent = new Intent(this, ProfileHistoryActivity.class);
                        if(!isOwnProfile){
                            intent.putExtra(ExtraKey.USER_ID, userId);
                            intent.putExtra(ExtraKey.USER_NAME, extraMemberUserName);
                            intent.putExtra(ExtraKey.USER_DESIGNATION, extraMemberUserDesignation);
                            intent.putExtra(ExtraKey.USER_IMAGE, extraMemberUserImage);
                        }
                        startActivity(intent);
                        finish();
                    }
            }
            return true;
        });
    }
    private AlertDialogManager dialogManager;
    private AppDatabase myDatabase;
    private ProfileFinancialContractor.LoadProfileFinancialPresenter loadProfileFinancialPresenter;
    private LinearLayout ll_mainLayout;
    private ProfileFinancialAdapter profileFinancialAdapter;
    private RecyclerView recyclerView;
    private BottomNavigationView bottomNavigationView;
    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog progressDialog;
    /**
     * Mirrors the rows given to the adapter, so onClickPayslip can map an adapter position back to
     * its item.
     */
    private List<PaySlipListItem> mPaySlipList;
    private void initializeGlobalVariable() {

        bottomNavigationView = findViewById(R.id.bottom_nav);
        // Runs before setOnNavigationItemSelectedListener attaches the listener, so marking the
        // finance item does not trigger navigation.
        bottomNavigationView.setSelectedItemId(R.id.nav_finance);
        ViewUtils.setBottomNavigationMenuItemIcon(bottomNavigationView, R.id.nav_finance);

        salaryStruture = findViewById(R.id.btn_salaryStructure);
        tvMemberName = findViewById(R.id.tvMemberName);
        tvMemberDesignation = findViewById(R.id.tvMemberDesignation);
        profilePic = findViewById(R.id.imgMemberProfileImage);

        // The presenter gets this activity as its view, so it reports results through
        // loadProfileFinancial, showRetry, hideRetry and the other callbacks below.
        loadProfileFinancialPresenter = new ProfileFinancialPresenter(this);

        recyclerView = findViewById(R.id.recycler_view);
        // The activity is passed as the adapter's OnPayslipClickListener, so row taps arrive in
        // onClickPayslip.
        profileFinancialAdapter = new ProfileFinancialAdapter(this);
        mPaySlipList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(profileFinancialAdapter);

        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");
    }
    @Override
    public void loadProfileFinancial(boolean status,
                                     List<PaySlipListItem> mPaySlipList,
                                     String errorMessage) {
        Log.d(TAG, "loadProfileFinancial"+mPaySlipList);
        // On success the list is cleared before being refilled, so a reload that returns 2 items
        // after an earlier 3 leaves 2, matching the adapter's positions.
        if (status) {
            if (mPaySlipList != null ) {
                this.mPaySlipList.clear();
                this.mPaySlipList.addAll(mPaySlipList);
                profileFinancialAdapter.setDataList(mPaySlipList);
                profileFinancialAdapter.notifyDataSetChanged();
            } else {
                this.mPaySlipList.clear();
            }
        } else {

            // On failure a fixed alert is shown; errorMessage is not displayed here.
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }
    private void viewPdf(String image){
        Log.d(TAG,"PDFVIEW: "+ image);
    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the login
        // screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoading() {
        // hide keeps the dialog object, so showRetry can show it again later.
        progressDialog.hide();
    }

    @Override
    public void showLoading() {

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
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this.context(), errorMessage, Toast.LENGTH_SHORT).show();
    }
    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on each call instead of the field built in
        // initializeGlobalVariable.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Reads the static field, which holds the most recent lifecycle step of any instance.
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public Context context() {
        return this;
    }
    @Override
    public void onClickPayslip(int position) {
        // The position comes from the adapter and indexes mPaySlipList, which holds the same rows.
        // A null entry opens nothing.
        PaySlipListItem payslipItem = mPaySlipList.get(position);
        Intent intent = new Intent(this, FinancialViewPaySlipDetailsActivity.class);
        if (payslipItem != null) {
            Bundle bundle = new Bundle();
            // The whole item travels as a Serializable under DOC_OBJ_KEY, so the detail screen
            // must read it with that key.
            bundle.putSerializable(ExtraKey.DOC_OBJ_KEY, payslipItem);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
