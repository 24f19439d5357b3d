/*
 * Shows the company staff directory for a set of departments, lets the user narrow it by name or
 * by department, and opens a profile or the dialer for an entry. On start the department IDs come
 * either from the launching intent or, off the main thread, from the default departments stored in
 * the local database, and both paths end in loadDirectoryData, which asks the presenters for the
 * staff list and the department lists. Presenter callbacks fill two lists: mDirectoryLists holds
 * the whole result and accessDirectoryList the entries on screen, which the name search rebuilds
 * from the first. IDs passed in the intent are also sent to be saved as the new defaults; a
 * successful save reloads the defaults, and a non-empty answer replaces the local table, so later
 * visits without IDs start from them.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.dao.UserDepartmentsTableDao;
import bd.com.cslsoft.kormee.data.db.tables.UserDepartmentsTable;
import bd.com.cslsoft.kormee.data.mapper.UserEntityDataMapper;
import bd.com.cslsoft.kormee.data.pojo.DepartmentCompanyList;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentCompanyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DirectoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SelectedDepartmentListItem;
import bd.com.cslsoft.kormee.mvp.contractor.DirectoryContrctor;
import bd.com.cslsoft.kormee.mvp.contractor.DirectoryListContrctor;
import bd.com.cslsoft.kormee.presenter.DirectoryListPresenter;
import bd.com.cslsoft.kormee.presenter.DirectoryPresenter;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.DefaultDepartmentAdapter;
import bd.com.cslsoft.kormee.view.adapters.DirectoryListAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.DepartmentListFilterDialog;
import bd.com.cslsoft.kormee.view.dialogs.DepartmentListFilterInDirectoryDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters and as the listener for the list adapter, the search box and
 * the filter dialogs, so most callbacks below are driven from outside this class.
 */
public class DirectoryListActivity extends BaseOwnerActivity implements DirectoryListContrctor.DirectoryListView, DirectoryContrctor.DirectoryView, DepartmentListFilterInDirectoryDialog.OnFilterClickListener,
        DirectoryListAdapter.OnItemClickListener, SearchView.OnQueryTextListener, DepartmentListFilterDialog.OnFilterClickListener {

    private static String TAG = DirectoryListActivity.class.getName();
    private static String ACTIVITY_LIFE_CYCLE;
    private ProgressDialog busyDialog;
    private DirectoryListAdapter directoryListAdapter;
    private RecyclerView recyclerView;
    private DepartmentListFilterDialog listFilterInDirectoryDialog;
    private SharedPrefsHandler sharedPrefsHandler;
    /**
     * Full staff list from the last successful load; the name search reads from it and does not
     * change it, so clearing the search can restore it.
     */
    private List<DirectoryListContentItem> mDirectoryLists;
    /**
     * Entries currently shown; positions passed to onItemClick index into this list, so it must
     * stay in step with what the adapter displays.
     */
    private List<DirectoryListContentItem> accessDirectoryList;
    /**
     * Departments from the last successful department load, the same list object
     * loadDepartmentList received; the filter dialog is given it and onClickFilterItem reads its
     * default flags.
     */
    private List<DepartmentCompanyContentItem> mDepartmentListItems;
    private UserDepartmentsTableDao departmentsTableDao;
    private LinearLayout searchView;
    private LinearLayout noRecordsFoundDirectory;
    private SearchView search;
    private AlertDialogManager dialogManager;
    private List<DepartmentCompanyList> mDepartmentCompanyList;
    private LinearLayout topMainLayout;
    private LinearLayout iconSearch;
    private LinearLayout backSearch;
    private View viewFilter;
    private LinearLayout filterDepartment;
    private ConstraintLayout mainDirectoryLayout;
    private Button selectCompanyButton;
    private ConstraintLayout departmentCompanyListLayout;
    private RecyclerView departmentCompanyRecycleView;
    /**
     * Copy of the same departments that backs the department panel; the select button reads each
     * item's selection flag from it.
     */
    private List<DepartmentCompanyContentItem> mDepartmentCompanyContentItems;
    private DefaultDepartmentAdapter defaultDepartmentAdapter;
    private DirectoryListContrctor.DirectoryListPresenter directoryListPresenter;
    private DirectoryContrctor.DirectoryPresenter directoryPresenter;
    private List<String> departmentNames = new ArrayList<>();
    private List<String> selectedDepartmentIdList;
    private String mSelectedPositionName = "";
    private LinearLayout backButton;
    private LinearLayout changeDdepartment;
    private LinearLayout profileLayout;

    @Override
    public void cancelGrievanceTypeListDialog() {

    }

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Opens the given activity unless it is DirectoryActivity, in which case nothing happens.
     */
    @Override
    protected void startActivity(Class c) {
        if (!c.getName().equals(DirectoryActivity.class.getName())) {
            startActivity(new Intent(this, c));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because initializeGlobalVariable looks up views with
        // findViewById, and this class never sets a content view itself.
        super.onCreate(savedInstanceState);
        initializeGlobalVariable();
        // Listeners are attached after initializeGlobalVariable because they go on the views it
        // looks up.
        setClickListener();
        // Binds the home button to onClickHome.
        ButterKnife.bind(this);

        CircleImageView circleImageView = findViewById(R.id.dip);
        // The placeholder shows while the image loads, and the same drawable replaces a failed
        // load.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_person_inactive);
        requestOptions.error(R.drawable.ic_person_inactive);

        Glide.with(this)
                .load(sharedPrefsHandler().getUserImageUrl())
                .apply(requestOptions)
                .into(circleImageView);

        TextView user_name = findViewById(R.id.tv_name);
        TextView user_des = findViewById(R.id.tv_designation);
        user_name.setText(sharedPrefsHandler().getUserFullName());
        user_des.setText(sharedPrefsHandler().getUserDesignation());

        // Tapping anywhere on the collapsed search box expands it for typing.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setIconified(false);
            }
        });

        // IDs in the intent come from the department panel's select button, which relaunches this
        // activity; they are loaded and also saved as the user's defaults. Without them the stored
        // defaults are read from the database instead.
        if (getIntent().hasExtra(ExtraKey.DEPARTMENT_IDS)) {
            List<String> departmentIds = (List<String>) getIntent().getSerializableExtra(ExtraKey.DEPARTMENT_IDS);
            loadDirectoryData(departmentIds);
            updateDefaultDepartments(departmentIds);
        } else {
            new GetUserDefaultDepartmentTask().execute();
        }

    }


    /**
     * Reads the stored default department IDs off the main thread, then loads the directory on the
     * main thread in onPostExecute. An empty table yields an empty list rather than null, so the
     * request is still made, with no IDs.
     */
    private class GetUserDefaultDepartmentTask extends AsyncTask<String, Void, List<String>> {
        @Override
        protected List<String> doInBackground(String... params) {
            List<String> ids = new ArrayList<>();
            List<UserDepartmentsTable> departments = departmentsTableDao.getAllDefaultDepartments();
            for (UserDepartmentsTable department : departments) {
                ids.add(department.getDepartmentId());
            }
            return ids;
        }

        @Override
        protected void onPostExecute(List<String> departments) {
            loadDirectoryData(departments);
        }
    }

    /**
     * Sends the IDs as a JSON array to be saved as defaults for the default company; the answer
     * arrives in updateDefaultDepartmentsResponse. A null list or an empty one only shows a toast
     * and sends nothing.
     */
    private void updateDefaultDepartments(List<String> departmentIds) {
        if (departmentIds != null) {
            JsonArray departmentJsonArray = new JsonArray();
            for (String deptId : departmentIds) {
                departmentJsonArray.add(deptId);
            }
            Log.d(TAG, "onClickSelectDepartment selected departments " + departmentJsonArray);
            if (departmentJsonArray.size() > 0) {
                directoryListPresenter.updateDefaultDepartments(sharedPrefsHandler().getDefaultCompanyId(), departmentJsonArray, departmentJsonArray);
            } else {
                Toast.makeText(this, "Please select at least one department", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "No Departments", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts three presenter requests for the default company: the staff list for these
     * departments and the department list from each presenter. Results come back through
     * loadDirectoryList and loadDepartmentList. Null IDs show a toast instead.
     */
    private void loadDirectoryData(List<String> departmentIds) {
        Log.d(TAG, "departmentIds " + departmentIds);
        if (departmentIds != null) {
            directoryListPresenter.getDirectoryList(sharedPrefsHandler().getDefaultCompanyId(), departmentIds);
            directoryListPresenter.getDepartmentList(sharedPrefsHandler().getDefaultCompanyId());
            directoryPresenter.getDepartmentList(sharedPrefsHandler().getDefaultCompanyId());
        } else {
            Toast.makeText(this, "No Departments", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_directory_list;
    }


    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent goHomeIntent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity when it is already at the top of the stack instead of
        // stacking another copy.
        goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(goHomeIntent);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        directoryPresenter.destroy();
    }

    /**
     * Builds the presenters, lists and helpers, looks up the views and wires both recycler views
     * to their adapters. The lists are created here, empty, so they exist before any presenter
     * callback or listener uses them.
     */
    private void initializeGlobalVariable() {
        directoryListPresenter = new DirectoryListPresenter(this);
        directoryPresenter = new DirectoryPresenter(this);
        selectedDepartmentIdList = new ArrayList<>();
        mDepartmentCompanyContentItems = new ArrayList<DepartmentCompanyContentItem>();
        mDepartmentListItems = new ArrayList<>();
        dialogManager = new AlertDialogManager(this);
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Loading.Please wait....");
        sharedPrefsHandler = new SharedPrefsHandler(this);
        // DAO for the local table of default departments, used by the startup task and by
        // loadUserDefaults.
        departmentsTableDao = AppDatabase.getDatabase(this).getUserDepartmentsTableDao();
        mDirectoryLists = new ArrayList<DirectoryListContentItem>();
        accessDirectoryList = new ArrayList<DirectoryListContentItem>();
        mDepartmentCompanyList = new ArrayList<>();
        searchView = findViewById(R.id.ll_search_view);
        topMainLayout = findViewById(R.id.ll_top_main_layout);
        iconSearch = findViewById(R.id.ll_icon_search);
        backSearch = findViewById(R.id.ll_arrow_left);
        profileLayout = findViewById(R.id.ll_profileLayout);
        mainDirectoryLayout = findViewById(R.id.cons_mainDirectoryLayout);
        departmentCompanyListLayout = findViewById(R.id.cons_departmentCompanyListLayout);
        selectCompanyButton = findViewById(R.id.btn_selctCompany);
        backButton = findViewById(R.id.ll_back);
        noRecordsFoundDirectory = findViewById(R.id.ll_directory_list_No_records_found);
        search = findViewById(R.id.search);
        viewFilter = findViewById(R.id.viewFilter);
        filterDepartment = findViewById(R.id.ll_filterDepartment);
        recyclerView = findViewById(R.id.rv_department_list);
        departmentCompanyRecycleView = findViewById(R.id.rv_departmentCompany);
        directoryListAdapter = new DirectoryListAdapter(this);
        defaultDepartmentAdapter = new DefaultDepartmentAdapter();
        // Each change of the query text runs filter through onQueryTextChange.
        search.setOnQueryTextListener(this);
        // Until the first load the adapter shows the empty full list; loadDirectoryList then
        // switches it to accessDirectoryList.
        directoryListAdapter.setDataList(mDirectoryLists);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(directoryListAdapter);
        LinearLayoutManager defaultLayoutManager = new LinearLayoutManager(getApplicationContext());
        departmentCompanyRecycleView.setLayoutManager(defaultLayoutManager);
        departmentCompanyRecycleView.setItemAnimator(new DefaultItemAnimator());
        departmentCompanyRecycleView.setAdapter(defaultDepartmentAdapter);

    }

    private void setClickListener() {
        // Search icon: points the search box at this activity's searchable settings, expands it
        // and swaps the header and profile area for the search bar.
        iconSearch.setOnClickListener(v -> {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            search.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, DirectoryListActivity.class)));
            search.setIconified(false);
            topMainLayout.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.GONE);
        });
        // Back arrow in search mode: restores the header, clears the query and shows every loaded
        // entry again.
        backSearch.setOnClickListener(v -> {
            searchView.setVisibility(View.GONE);
            topMainLayout.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);
            search.setQuery("", false);
            accessDirectoryList.clear();
            accessDirectoryList.addAll(mDirectoryLists);
            directoryListAdapter.notifyDataSetChanged();
        });

        // A new filter dialog is made on each tap; it is not cancelable by back or an outside tap,
        // and it reports through onSyncFiltterData and onClickFilterItem.
        filterDepartment.setOnClickListener(v -> {
            listFilterInDirectoryDialog = new DepartmentListFilterDialog();
            listFilterInDirectoryDialog.setCancelable(false);
            listFilterInDirectoryDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
        });

        // Collects the IDs of panel items whose selection flag is the string Yes and relaunches
        // this activity with them, which loads them and saves them as defaults. For example, items
        // 3 and 7 marked Yes give the extra [3, 7]. With none selected only a toast is shown.
        selectCompanyButton.setOnClickListener(v -> {
            List<String> departmentIds = new ArrayList<>();
            for (DepartmentCompanyContentItem departmentItem : mDepartmentCompanyContentItems) {
                if (departmentItem.getIsSelected().equals("Yes")) {
                    departmentIds.add(String.valueOf(departmentItem.getDepartmentID()));
                }
            }
            Log.d(TAG, "DepartmentIds: " + departmentIds.toString());
            if (!departmentIds.isEmpty()) {
                Intent intent = new Intent(this, DirectoryListActivity.class);
                intent.putExtra(ExtraKey.DEPARTMENT_IDS, (Serializable) departmentIds);
                intent.putExtra(ExtraKey.COMPANY_CODE, sharedPrefsHandler().getDefaultCompanyId());
                startActivity(intent);

            } else {
                Toast.makeText(getApplicationContext(), "Please Select Department", Toast.LENGTH_SHORT).show();
            }

        });

        // Closes the department panel and shows the directory again.
        backButton.setOnClickListener(v -> {
            departmentCompanyListLayout.setVisibility(View.GONE);
            mainDirectoryLayout.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void onSyncFiltterData() {
        // Hands the dialog the current department list; listFilterInDirectoryDialog is assigned
        // when the filter button opens it.
        listFilterInDirectoryDialog.setFillTerData(mDepartmentListItems);
    }

    /**
     * category is only logged. The request is built from the items in mDepartmentListItems flagged
     * default, the flag the filter shows checked, and if none are flagged an empty ID list is sent.
     */
    @Override
    public void onClickFilterItem(String category) {
        Log.d(TAG, "sortOrFilterCategory " + category);
        List<String> selectedDepartmentId = new ArrayList<>();
        for (DepartmentCompanyContentItem departmentItem : mDepartmentListItems) {
            if (departmentItem.isIsDefault()) {
                Log.d(TAG, "sortOrFilterCategory " + departmentItem.getDepartmentName());
                selectedDepartmentId.add(departmentItem.getDepartmentID());
            }
        }
        //removing the duplicate departments
        Sorting.removeDuplicateEntry(selectedDepartmentId);
        directoryListPresenter.getDirectoryList(sharedPrefsHandler.getDefaultCompanyId(), selectedDepartmentId);
    }

    public void onChooseDepartment(View view) {
        Intent intent = new Intent(this, ChooseDepartment.class);
        startActivity(intent);
    }

    /**
     * N/A marks an entry without a number. Otherwise ACTION_DIAL opens the dialer with the number
     * filled in, leaving the user to place the call; if no app handles it, startActivity throws
     * and a toast is shown.
     */
    @Override
    public void onClickCall(String phoneNumber) {
        if (phoneNumber.equals("N/A")) {
            Toast.makeText(context(), "No Phone Number", Toast.LENGTH_SHORT).show();
        } else {
            try {
                String dial = "tel:" + phoneNumber;
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(dial));
                startActivity(callIntent);
            } catch (Exception e) {
                Toast.makeText(this, "Your call has failed...", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onItemClick(int position) {
        Log.d(TAG, "Position: " + position);
        // position indexes the visible list, so while a search is active it refers to the filtered
        // entry.
        DirectoryListContentItem item = accessDirectoryList.get(position);
        Log.d(TAG, "Position: " + item.getDepartment());
        Intent profileIntent = new Intent(this, ProfileInfoActivity.class);
        profileIntent.putExtra(ExtraKey.USER_ID, item.getUserID());
        profileIntent.putExtra(ExtraKey.USER_NAME, item.getUserName());
        profileIntent.putExtra(ExtraKey.USER_DESIGNATION, item.getDesignation());
        profileIntent.putExtra(ExtraKey.USER_IMAGE, item.getImageURL());
        startActivity(profileIntent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.e(TAG, "onQueryTextSubmit " + query);
        // Returning false leaves the submit to the SearchView's default handling; filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.e(TAG, "onQueryTextChange " + newText);
        filter(newText);
        return false;
    }

    @Override
    public void loadDirectoryList(boolean isSuccess, List<DirectoryListContentItem> contentItems, String error) {
        Log.d(TAG, "loadDirectoryList" + contentItems);
        if (isSuccess) {
            if (contentItems != null) {
                mDirectoryLists.clear();
                accessDirectoryList.clear();
                recyclerView.setVisibility(View.VISIBLE);
                noRecordsFoundDirectory.setVisibility(View.GONE);
                mDirectoryLists.addAll(contentItems);
                accessDirectoryList.addAll(contentItems);
                // From here the adapter holds accessDirectoryList, the list that filter edits.
                directoryListAdapter.setDataList(accessDirectoryList);
            } else {
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(context(), "No Data Found", Toast.LENGTH_SHORT).show();
                accessDirectoryList.clear();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            noRecordsFoundDirectory.setVisibility(View.VISIBLE);
            accessDirectoryList.clear();
        }
    }


    /**
     * Rebuilds the visible list from the full list, keeping entries whose user name contains the
     * query, ignoring case. For example, the query an keeps Hasan and Anika but drops Rupa. A null
     * or empty query shows every entry again.
     */
    private void filter(String query) {
        if (query != null && !query.equals("") && !query.isEmpty()) {
            accessDirectoryList.clear();
            for (DirectoryListContentItem item : mDirectoryLists) {
                query = query.toLowerCase();
                String name = item.getUserName().toLowerCase();
                if (name.indexOf(query, 0) != -1) {
                    accessDirectoryList.add(item);
                }
            }
            directoryListAdapter.setDataList(accessDirectoryList);
        } else {
            accessDirectoryList.clear();
            accessDirectoryList.addAll(mDirectoryLists);
            directoryListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Only a success replaces the lists, so a failed call keeps the previous departments for the
     * filter dialog and the department panel.
     */
    @Override
    public void loadDepartmentList(boolean isSuccess, List<DepartmentCompanyContentItem> companyContentItems, String error) {
        Log.d(TAG, "companyContentItems: " + companyContentItems);
        if (isSuccess) {
            mDepartmentListItems = companyContentItems;
            // The panel gets its own copy of the list while the filter keeps the received one.
            mDepartmentCompanyContentItems = new ArrayList<>(companyContentItems);
            defaultDepartmentAdapter.setData(mDepartmentCompanyContentItems);
        }

    }

    /**
     * Replaces the stored departments with the user's defaults off the main thread, so the next
     * visit without picked IDs reads the departments just saved.
     */
    @Override
    public void loadUserDefaults(boolean isSuccess, List<SelectedDepartmentListItem> userDepartmentList, String error) {
        if (isSuccess && userDepartmentList != null && !userDepartmentList.isEmpty()) {
            // AsyncTask.execute runs the delete and the inserts on a background thread; deleting
            // first leaves only the departments just received.
            AsyncTask.execute(() -> {
                departmentsTableDao.deleteAll();
                UserEntityDataMapper mapper = new UserEntityDataMapper();
                for (SelectedDepartmentListItem department : userDepartmentList) {
                    departmentsTableDao.insert(mapper.transfer(department));
                }
            });
        }
    }


    @Override
    public void setDepartmentList(List<DepartmentItem> departmentList) {
    }

    @Override
    public void setDefaultDepartmentName(String name) {

    }

    @Override
    public void onUpdateDefaultDepartments() {

    }

    /**
     * Only a success sets the has-default flag and reloads the defaults into the local table. A
     * failure is ignored here.
     */
    @Override
    public void updateDefaultDepartmentsResponse(boolean isSuccess, String message) {
        if (isSuccess) {
            sharedPrefsHandler.setHasDefaultDepartment(true);
            directoryListPresenter.getUserDefaults();
        }
    }

    @Override
    public void onLogout() {
        Intent goToLoginActivity = LoginActivity.getCallingIntent(this);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back can't return to
        // screens behind the login.
        goToLoginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goToLoginActivity);
        this.finish();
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
     * Retry reuses the busy dialog.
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
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(context(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Creates the handler on first use, so a call made before initializeGlobalVariable assigns
        // the field, which builds the presenters first, still gets one.
        if (sharedPrefsHandler == null) sharedPrefsHandler = new SharedPrefsHandler(this);
        return sharedPrefsHandler;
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
