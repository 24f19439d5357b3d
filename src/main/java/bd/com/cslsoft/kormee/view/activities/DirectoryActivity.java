/*
 * Shows the departments of the user's default company, lets the user mark some of them, and opens
 * DirectoryListActivity with the marked departments' ids and names. onCreate binds the click
 * handlers, creates the presenter, views and adapter, and then asks the presenter for the
 * department list and the user defaults. The presenter answers through loadDepartmentList and the
 * loading and error callbacks. Two constraint layouts are swapped to move between the main screen
 * and the department picker, and the department items list is the state that loading and selection
 * share.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.DepartmentCompanyList;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentCompanyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SelectedDepartmentListItem;
import bd.com.cslsoft.kormee.mvp.contractor.DirectoryContrctor;
import bd.com.cslsoft.kormee.presenter.DirectoryPresenter;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.DefaultDepartmentAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.CompanyListDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DirectoryActivity extends BaseOwnerActivity implements DirectoryContrctor.DirectoryView,
        CompanyListDialog.OnItemClickListener {
    private static String TAG = DirectoryActivity.class.getName();

    /**
     * Never assigned in this class, so activityLifeCycle returns null.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;
    private ProgressDialog busyDialog;
    private AlertDialogManager dialogManager;
    private SharedPrefsHandler sharedPrefsHandler;
    private Button chooseDepartment, selectCompany;
    private LinearLayout searchView, topMainLayout, goToBack, iconSearch, backSearch;
    private ConstraintLayout mainDirectoryLayout, departmentCompanyLayout;
    private List<String> selectedDepartmentIdList;
    /**
     * Filled by loadDepartmentList and passed to the adapter through setData. onClickSelectCompany
     * reads the isIsDefault flags on these same items to decide which departments were picked.
     */
    private List<DepartmentCompanyContentItem> mDepartmentCompanyContentItems;
    private List<DepartmentCompanyList> mDepartmentCompanyList;
    private List<SelectedDepartmentListItem> selectedDepartmentList;
    private RecyclerView departmentCompanyRecycleView;
    private DefaultDepartmentAdapter defaultDepartmentAdapter;
    private TextView userName;
    /**
     * Created in initializeGlobalVariable and released in onDestroy, so it is null before onCreate
     * has run.
     */
    DirectoryContrctor.DirectoryPresenter directoryPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_directory;
    }

    /**
     * Compares class names so that a request to open this same screen does nothing, while any
     * other activity class is started with a plain intent.
     */
    @Override
    protected void startActivity(Class activityClass) {
        if (!activityClass.getName().equals(DirectoryActivity.class.getName())) {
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
        // Attaches the @OnClick handlers to views in the current layout. A required view that is
        // missing makes the binding fail.
        ButterKnife.bind(this);
        // Must run before the two presenter calls below, because it is what creates
        // directoryPresenter.
        initializeGlobalVariable();
        // Uses the lazy accessor, which returns the handler that initializeGlobalVariable has just
        // created.
        directoryPresenter.getDepartmentList(sharedPrefsHandler().getDefaultCompanyId());
        directoryPresenter.getUserDefaults();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources once this view is gone.
        directoryPresenter.destroy();
    }

    /**
     * Creates the presenter with this activity as its view, empty lists, the preferences handler
     * and the loading dialog. It then looks up the views, writes the greeting, and connects the
     * adapter to the recycler. Everything that the later presenter callbacks touch is set up here.
     */
    private void initializeGlobalVariable() {
        directoryPresenter = new DirectoryPresenter(this);
        selectedDepartmentIdList = new ArrayList<>();
        mDepartmentCompanyContentItems = new ArrayList<>();
        selectedDepartmentList = new ArrayList<>();
        sharedPrefsHandler = new SharedPrefsHandler(this);
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Loading.Please wait....");
        mDepartmentCompanyList = new ArrayList<>();
        departmentCompanyRecycleView = findViewById(R.id.rv_departmentCompany);
        defaultDepartmentAdapter = new DefaultDepartmentAdapter();
        userName = findViewById(R.id.userName);
        searchView = findViewById(R.id.ll_search_view);
        topMainLayout = findViewById(R.id.ll_top_main_layout);
        iconSearch = findViewById(R.id.ll_icon_search);
        backSearch = findViewById(R.id.ll_arrow_left);
        mainDirectoryLayout = findViewById(R.id.cons_mainDirectoryLayout);
        departmentCompanyLayout = findViewById(R.id.cons_departmentCompanyListLayout);
        chooseDepartment = findViewById(R.id.btn_chooseDepartment);
        selectCompany = findViewById(R.id.btn_selctCompany);
        goToBack = findViewById(R.id.ll_back);
        // For example, a stored full name of "Ana Rahman" shows "Hi Ana Rahman".
        userName.setText("Hi " + sharedPrefsHandler.getUserFullName());

        // The layout manager's default orientation lays the departments out as one vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        departmentCompanyRecycleView.setLayoutManager(layoutManager);
        departmentCompanyRecycleView.setItemAnimator(new DefaultItemAnimator());
        departmentCompanyRecycleView.setAdapter(defaultDepartmentAdapter);

    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.btn_chooseDepartment)
    public void onClickChooseDepartment() {
        // The main screen and the department picker swap visibility here and in onClickGoBack, so
        // only one of the two is shown at a time.
        mainDirectoryLayout.setVisibility(View.GONE);
        departmentCompanyLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_back)
    public void onClickGoBack() {
        mainDirectoryLayout.setVisibility(View.VISIBLE);
        departmentCompanyLayout.setVisibility(View.GONE);
    }

    /**
     * Builds two parallel lists from the items flagged isIsDefault, in list order, so index i of
     * each list refers to the same department. For items A (id 3, flagged), B (id 7, not flagged)
     * and C (id 9, flagged), the ids are ["3","9"] and the names are those of A and C. If nothing
     * is flagged, a toast is shown and nothing is launched.
     */
    @OnClick(R.id.btn_selctCompany)
    public void onClickSelectCompany() {
        List<String> departmentIds = new ArrayList<>();
        List<String> departmentName = new ArrayList<>();

        for (DepartmentCompanyContentItem item : mDepartmentCompanyContentItems) {
            if (item.isIsDefault()) {
                departmentIds.add(String.valueOf(item.getDepartmentID()));
                departmentName.add(String.valueOf(item.getDepartmentName()));
            }
        }

        Log.d(TAG, "DepartmentIds: " + departmentIds.toString());

        if (!departmentIds.isEmpty()) {
            Intent intent = new Intent(this, DirectoryListActivity.class);
            // ArrayList is Serializable, and the cast picks the putExtra(String, Serializable)
            // overload, so the whole list travels in the intent.
            intent.putExtra(ExtraKey.DEPARTMENT_IDS,
                    (Serializable) departmentIds);
            intent.putExtra(ExtraKey.DEPARTMENT_NAMES,
                    (Serializable) departmentName);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Please Select Department",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes a View so that it fits the click-handler signature, and simply runs the normal back
     * navigation.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onUpdateDefaultCompany(String companyId, String defaultDepartmentId) {

    }

    @Override
    public void onCancelCompanyListDialog() {

    }

    @Override
    public void updateDefaultDepartmentsResponse(boolean success, String resultMessage) {

    }

    /**
     * Opens the ChooseDepartment screen without passing any extras.
     */
    public void onChooseDepartment(View view) {
        startActivity(new Intent(this, ChooseDepartment.class));
    }

    @Override
    public void setDepartmentList(List<DepartmentItem> departmentList) {

    }

    @Override
    public void setDefaultDepartmentName(String defaultDepartmentName) {

    }

    /**
     * On success, addAll appends, so a second successful call adds to the earlier items rather
     * than replacing them. A null item list clears the items and refreshes the adapter. On
     * failure, the current items are left as they are and only a toast is shown.
     */
    @Override
    public void loadDepartmentList(boolean success, List<DepartmentCompanyContentItem> items, String result) {
        Log.d(TAG, "loadDepartmentList" + items);
        if (success) {
            if (items != null) {
                mDepartmentCompanyContentItems.addAll(items);
                defaultDepartmentAdapter.setData(mDepartmentCompanyContentItems);
                defaultDepartmentAdapter.notifyDataSetChanged();
            } else {
                mDepartmentCompanyContentItems.clear();
                defaultDepartmentAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(context(), "No Data Found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void loadUserDefaults(boolean isSuccess, List<SelectedDepartmentListItem> selectedDepartmentListItems,
                                 String exceptionMessage) {
        Log.d(TAG, "loadUserDefaults" + selectedDepartmentListItems);
    }

    @Override
    public void onLogout() {
        Intent callLogout = LoginActivity.getCallingIntent(this);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so the login screen becomes
        // the only activity. finish then also closes this screen.
        callLogout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(callLogout);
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

    /**
     * The retry state reuses the same busy dialog as loading, so show and hide calls from either
     * pair act on one dialog.
     */
    @Override
    public void showRetry() {
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(context(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the handler on demand in case it is asked for before initializeGlobalVariable has
     * set it.
     */
    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        if (sharedPrefsHandler == null) {
            sharedPrefsHandler = new SharedPrefsHandler(this);
        }
        return sharedPrefsHandler;
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    /**
     * Returns the activity itself, which the presenter and the toasts here use as their context.
     */
    @Override
    public Context context() {
        return this;

    }
}
