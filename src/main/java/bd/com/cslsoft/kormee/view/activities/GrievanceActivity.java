/*
 * Shows the user's grievances in three tabs (Mine, Public, Reported) inside a ViewPager, fetches
 * each list through the presenter and hands the results to the tab fragments over the event bus.
 * onCreate builds the presenter, pager and tab listener, then adds the three fragments from a
 * fixed category list, and onResume requests all three lists. Each presenter callback caches its
 * list in a field and posts an event only when bulletinSelectedId matches that list's tab.
 * Switching tabs re-posts the cached list, or requests it if nothing is cached yet. Click
 * callbacks from the fragments and adapters look up items in these cached lists by id or position
 * and open detail, edit or raise screens.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.GrievanceCategoryList;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PublicGrievancesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReportedGrievancesContentItem;
import bd.com.cslsoft.kormee.eventbus.EventBusHandler;
import bd.com.cslsoft.kormee.eventbus.events.GrievanceMineContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.GrievancePublicContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.GrievanceReportedContentDataEvent;
import bd.com.cslsoft.kormee.mvp.contractor.GrievanceContractor;
import bd.com.cslsoft.kormee.presenter.GrievancePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.MineGrievanceAdapter;
import bd.com.cslsoft.kormee.view.adapters.PagerViewAdapterForGrievance;
import bd.com.cslsoft.kormee.view.adapters.PublicGrievanceAdapter;
import bd.com.cslsoft.kormee.view.adapters.ReportedGrievanceAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.CustomAlertDialog;
import bd.com.cslsoft.kormee.view.fragments.MineFragment;
import bd.com.cslsoft.kormee.view.fragments.PublicFragment;
import bd.com.cslsoft.kormee.view.fragments.ReportedFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GrievanceActivity extends BaseOwnerActivity implements GrievanceContractor.GrievanceView,
        MineGrievanceAdapter.OnGrievanceClickListener,
        PublicGrievanceAdapter.OnGrievanceClickListener,
        ReportedGrievanceAdapter.OnGrievanceClickListener, MineFragment.OnEventListener, PublicFragment.OnEventListener, ReportedFragment.OnEventListener {

    private static String TAG = GrievanceActivity.class.getName();
    private CustomAlertDialog customAlertDialog;
    private ProgressDialog progressDialog;
    private AlertDialogManager dialogManager;
    /**
     * Static, so every instance of this activity writes the same field; it holds the name of the
     * most recent lifecycle step and is returned by activityLifeCycle().
     */
    private static String ACTIVITY_LIFE_CYCLE = null;
    private List<RaisedGrievancesContentItem> mRaisedGrievancesContentItems;
    /**
     * Stays null until the first successful Mine result arrives. The tab listener treats null as
     * "never loaded" and an empty list as "loaded, nothing to show".
     */
    private List<RaisedGrievancesContentItem> grievanceMineList;
    private List<PublicGrievancesContentItem> grievancePublicList;
    private List<ReportedGrievancesContentItem> grievanceReportedList;

    private List<GrievanceCategoryList> grievanceCategoryLists;
    private GrievanceContractor.GrievancePresenter grievancePresenter;
    private SharedPrefsHandler sharedPrefsHandler;
    private Button btn_raised_grievance;

    private PagerViewAdapterForGrievance mAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Index of the selected tab: 0 Mine, 1 Public, 2 Reported. The three load methods compare
     * against it to decide whether to post an event.
     */
    private int bulletinSelectedId;
    /**
     * Set to true by onClickEditMine and false by raisedGrievance, and passed on as an extra when
     * editing.
     */
    private boolean isEditable = false;


    @Override
    public Context context() {
        return this;
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void startActivity(Class baseClass) {
        // A request to start GrievanceActivity itself is ignored, so the screen does not open a
        // second copy of itself.
        if (!baseClass.getName().equals(GrievanceActivity.class.getName())) {
            startActivity(new Intent(this, baseClass));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grievance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Binds the home-button click. initializeGlobalVariable then looks up the pager and tabs,
        // so both steps depend on the layout being in place once super.onCreate returns.
        ButterKnife.bind(this);
        initializeGlobalVariable();
        goToRaisedGrievance();

        // Must run after initializeGlobalVariable, because it uses grievanceCategoryLists and
        // mAdapter, which that method creates; calling it earlier would hit null fields.
        setGrievanveCategoryListData();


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

        // All three lists are requested on every resume. Each result is cached, and posted only
        // if its tab is the selected one; another tab posts its cached list when it is chosen.
        grievancePresenter.getRaisedGrievances();
        grievancePresenter.getPublicGrievances();
        grievancePresenter.getReportedGrievances();

        // A new dialog is made on each resume because onPause sets the field to null. The show and
        // hide methods check for null, so calls made while no dialog exists do nothing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");

    }

    @Override
    protected void onPause() {
        super.onPause();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
        // Dismisses a showing dialog before dropping the reference, so the dialog does not outlive
        // the paused activity's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStop.value();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter before the lifecycle field records onDestroy.
        grievancePresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();

    }

    /**
     * This method is used for action while user click on home button of header key
     */
    @OnClick({R.id.llHomeButton})
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // With SINGLE_TOP, a HomeActivity already at the top of the task is reused instead of a
        // second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    /**
     * Creates the presenter, helpers and empty category list, attaches the pager adapter to the
     * tabs, and installs the listener that serves each tab from its cache or the presenter.
     */
    private void initializeGlobalVariable() {
        grievancePresenter = new GrievancePresenter(this);
        mRaisedGrievancesContentItems = new ArrayList<>();
        grievanceCategoryLists = new ArrayList<>();
        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);

        viewPager = findViewById(R.id.fragment_container);
        tabLayout = findViewById(R.id.tabs);
        mAdapter = new PagerViewAdapterForGrievance(getSupportFragmentManager());

        viewPager.setAdapter(mAdapter);
        // At this point the adapter has no pages, so no tabs exist yet; they appear after
        // loadCategoryData adds fragments and calls notifyDataSetChanged.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabSelected " + tab.getPosition());
                // The position is stored before the switch so that the load method called below
                // sees the new tab and posts its event. With the old value, the cached list would
                // only be reassigned.
                bulletinSelectedId = tab.getPosition();
                // Fetch the tab's data if not cached yet, otherwise re-post the cached list
                switch (tab.getPosition()) {
                    case 0:
                        // Example: a successful Mine result with a null list is cached as an empty
                        // list, so returning to tab 0 re-posts that empty list instead of fetching
                        // again.
                        if (grievanceMineList == null) {
                            grievancePresenter.getRaisedGrievances();
                        } else {
                            loadGrievanceData(true, grievanceMineList);
                        }
                        break;
                    case 1:
                        if (grievancePublicList == null) {
                            grievancePresenter.getPublicGrievances();
                        } else {
                            loadPublicGrievanceData(true, grievancePublicList);
                        }
                        break;
                    case 2:
                        if (grievanceReportedList == null) {
                            grievancePresenter.getReportedGrievances();
                        } else {
                            loadReportedGrievanceData(true, grievanceReportedList);
                        }
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabUnselected " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabReselected " + tab.getPosition());
            }
        });


    }


    /**
     * Presenter callback for the Mine list. On success, the list goes through loadGrievanceData,
     * which caches it and posts it if tab 0 is selected; on failure, an error dialog is shown.
     */
    @Override
    public void loadRaisedGrievances(boolean success, List<RaisedGrievancesContentItem> reportsContentItems, String errorMessage) {

        // A null list on success empties the cached Mine list. An error with no message is
        // ignored silently.
        Log.d(TAG, "loadRaisedGrievances" + reportsContentItems);
        if (success) {
            if (reportsContentItems != null) {
                loadGrievanceData(success, reportsContentItems);
            } else {
                loadGrievanceData(success, new ArrayList<>());
            }
        } else {
            if (errorMessage != null) {
                String error = errorMessage;
                showErrorMessage(error);
            }
        }
    }

    /**
     * Same flow as loadRaisedGrievances for the Public list: a null list on success is cached as
     * an empty list and handled by loadPublicGrievanceData.
     */
    @Override
    public void loadPublicGrievances(boolean success, List<PublicGrievancesContentItem> reportsContentItems, String errorMessage) {

        Log.d(TAG, "loadRaisedGrievances" + reportsContentItems);
        if (success) {
            if (reportsContentItems != null) {
                loadPublicGrievanceData(success, reportsContentItems);
            } else {
                loadPublicGrievanceData(success, new ArrayList<>());
            }
        } else {
            if (errorMessage != null) {
                String error = errorMessage;
                showErrorMessage(error);
            }
        }
    }

    /**
     * Differs from the other two callbacks: a null list on success only shows a toast. The cached
     * Reported list keeps its previous value (possibly null) and no event is posted.
     */
    @Override
    public void loadReportedGrievances(boolean success, List<ReportedGrievancesContentItem> reportsContentItems, String errorMessage) {

        Log.d(TAG, "loadRaisedGrievances" + reportsContentItems);
        if (success) {
            if (reportsContentItems != null) {
                loadReportedGrievanceData(success, reportsContentItems);
            } else {
                Toast.makeText(this, "No Records Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (errorMessage != null) {
                String error = errorMessage;
                showErrorMessage(error);
            }
        }
    }

    /**
     * Caches the list, and posts it only while tab 0 is selected.
     */
    private void loadGrievanceData(boolean success, List<RaisedGrievancesContentItem> reportsContentItems) {
        // Cached before the tab check, so a result that arrives while another tab is selected is
        // kept for the tab listener to post later.
        grievanceMineList = reportsContentItems;
        // Example: the Mine result arrives while tab 1 is selected, so it is only cached; when tab
        // 0 is chosen, the listener calls this method again with the cache, and it posts.
        if (bulletinSelectedId == 0) {
            GrievanceMineContentDataEvent eventData = new GrievanceMineContentDataEvent();
            eventData.setSuccess(success);
            eventData.setGrievancesContentItems(reportsContentItems);
            EventBusHandler.postMineGrievanceData(eventData);
        }

    }

    /**
     * Public counterpart of loadGrievanceData; it caches the list and posts it only while tab 1 is
     * selected.
     */
    private void loadPublicGrievanceData(boolean success, List<PublicGrievancesContentItem> reportsContentItems) {
        grievancePublicList = reportsContentItems;
        if (bulletinSelectedId == 1) {
            GrievancePublicContentDataEvent eventData = new GrievancePublicContentDataEvent();
            eventData.setSuccess(success);
            eventData.setPublicGrievancesContentItems(grievancePublicList);
            EventBusHandler.postPublicGrievanceData(eventData);
        }

    }

    /**
     * Reported counterpart; it caches the list and posts it only while tab 2 is selected.
     */
    private void loadReportedGrievanceData(boolean success, List<ReportedGrievancesContentItem> reportsContentItems) {
        grievanceReportedList = reportsContentItems;
        if (bulletinSelectedId == 2) {
            GrievanceReportedContentDataEvent eventData = new GrievanceReportedContentDataEvent();
            eventData.setSuccess(success);
            eventData.setReportedGrievancesContentItems(reportsContentItems);
            EventBusHandler.postReportedGrievanceData(eventData);

        }

    }

    private void goToRaisedGrievance() {

    }

    /**
     * Builds the three categories, each marked default, with ids 101 to 103. The names must match
     * exactly the strings that loadCategoryData compares against, or no fragment is added for that
     * category.
     */
    public void setGrievanveCategoryListData() {
        GrievanceCategoryList grievanceCategoryList = new GrievanceCategoryList(true, "101", "Mine");
        grievanceCategoryLists.add(grievanceCategoryList);

        GrievanceCategoryList grievanceCategoryList2 = new GrievanceCategoryList(true, "102", "Public");
        grievanceCategoryLists.add(grievanceCategoryList2);

        GrievanceCategoryList grievanceCategoryList3 = new GrievanceCategoryList(true, "103", "Reported");
        grievanceCategoryLists.add(grievanceCategoryList3);

        loadCategoryData(grievanceCategoryLists);
    }

    /**
     * Adds one fragment for each default category whose name matches, in list order. So the tab
     * index follows the list order: Mine 0, Public 1, Reported 2, which is what the tab switch and
     * the bulletinSelectedId checks assume. A category that is not default or has another name
     * adds nothing.
     */
    private void loadCategoryData(List<GrievanceCategoryList> categoryLists) {
        if (categoryLists != null) {

            for (GrievanceCategoryList category : categoryLists) {
                if (category.getGrievanceCategoryName().equals("Mine")) {
                    if (category.isDefault()) {
                        mAdapter.addFragment(MineFragment.getInstance("", "", true), category.getGrievanceCategoryName());

                    }
                } else if (category.getGrievanceCategoryName().equals("Public")) {
                    if (category.isDefault()) {
                        mAdapter.addFragment(PublicFragment.getInstance("", "", true), category.getGrievanceCategoryName());

                    }
                } else if (category.getGrievanceCategoryName().equals("Reported")) {
                    if (category.isDefault()) {
                        mAdapter.addFragment(ReportedFragment.getInstance("", "", true), category.getGrievanceCategoryName());

                    }
                }


            }


            // Tells the pager that pages were added, so the linked TabLayout rebuilds its tabs
            // from the new page titles.
            mAdapter.notifyDataSetChanged();

            // Matches the first page, which the pager shows first, so results that arrive before
            // any tab is tapped are posted to the Mine fragment.
            bulletinSelectedId = 0;
        }

    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // CLEAR_TASK with NEW_TASK empties the task before login starts, so going back from the
        // login screen does not return to this screen; finish() also ends this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * This method is used for to show progress dialog
     */
    @Override
    public void showLoading() {
        if (progressDialog != null)
            progressDialog.show();
    }

    /**
     * This method is used for hide progress dialog
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * This method is used for try again for to load data
     */
    @Override
    public void showRetry() {
        if (progressDialog != null)
            progressDialog.show();
    }

    /**
     * This method is used for hide progress and try again button
     */
    @Override
    public void hideRetry() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {

        // Used for both errors and the privacy-update result messages. Both button callbacks are
        // empty, so the dialog leads to no further action from this activity.
        customAlertDialog = CustomAlertDialog.getInstance("Ok", "", "Confirm Dialog",
                message, new CustomAlertDialog.OnClickActionListener() {
                    @Override
                    public void onClickNegativeButton() {
                    }

                    @Override
                    public void onClickPositiveButton() {

                    }
                });
        // Not cancelable, so the back key and touches outside the dialog do not close it; only the
        // dialog's own buttons can.
        customAlertDialog.setCancelable(false);
        customAlertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");

    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on each call rather than the one held in the sharedPrefsHandler
        // field.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }


    @Override
    public void onClickGrievanceItemMine(String grievanceId) {
        Log.d(GrievanceActivity.class.getName(), "position  " + grievanceId);
        Intent intent = new Intent(this, MineGrievanceDetailsActivity.class);
        RaisedGrievancesContentItem contentItem = null;
        // Linear search of the cached Mine list for the first item whose id equals grievanceId. If
        // no id matches, contentItem stays null and that null is what is put into the extras.
        for (RaisedGrievancesContentItem item : grievanceMineList) {
            if (item.getGrievanceID().equals(grievanceId)) {
                contentItem = item;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("MineDataItem", contentItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClickEditMine(int position) {
        // Marks the launch as an edit, so RaisedGrievanceActivity receives both the grievance and
        // isEditable set to true.
        isEditable = true;
        // The position indexes the cached Mine list, so it is only correct if the fragment's rows
        // are in the same order as that list.
        RaisedGrievancesContentItem raisedGrievacnce = grievanceMineList.get(position);
        Intent intent = new Intent(this, RaisedGrievanceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("raisedGrievacnce", raisedGrievacnce);
        bundle.putBoolean("isEditable", isEditable);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void raisedGrievance(String grievanceId) {
        // Opening the raise screen without extras; the flag is reset only so a later edit launch
        // starts from a known value.
        isEditable = false;
        Intent intent = new Intent(this, RaisedGrievanceActivity.class);
        startActivity(intent);

    }

    @Override
    public void onClickGrievanceItemPublic(String grievanceId) {
        Log.d(GrievanceActivity.class.getName(), "grievanceIdjjkjk  " + grievanceId);
        Intent intent = new Intent(this, PublicGrievanceDetailsActivity.class);
        PublicGrievancesContentItem contentItem = null;
        // Same lookup as the Mine click, run over the cached Public list; if no id matches, the
        // extra is null.
        for (PublicGrievancesContentItem item : grievancePublicList) {
            if (item.getGrievanceID().equals(grievanceId)) {
                contentItem = item;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("PublicDataItem", contentItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClickGrievanceItemReported(String grievanceId) {
        Log.d(GrievanceActivity.class.getName(), "position  " + grievanceId);
        Intent intent = new Intent(this, ReportedGrievanceDetailsActivity.class);
        ReportedGrievancesContentItem contentItem = null;
        // Same lookup over the cached Reported list; the result is put into the extras under
        // "ReportedDataItem".
        for (ReportedGrievancesContentItem item : grievanceReportedList) {
            if (item.getGrievanceID().equals(grievanceId)) {
                contentItem = item;
                break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ReportedDataItem", contentItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void updateGrievancePrivacy(boolean isSuccess) {
        // Any failure, including one with no detail, leads to the same failure message; a success
        // triggers the reloads below first.
        if (isSuccess == true) {
            // Reloads the reported list to show the new privacy. It is posted only if tab 2 is
            // still selected. The public list changes too, so it is reloaded as well.
            grievancePresenter.getReportedGrievances();
            grievancePresenter.getPublicGrievances();
            showErrorMessage("Successfully Update Grievacne Privacy");
        } else {
            showErrorMessage("Failed to  Update Grievacne Privacy");
        }

    }

    @Override
    public void onClickEditReported(int position) {

        ReportedGrievancesContentItem item = grievanceReportedList.get(position);
        // Requests the opposite of the item's current anonymous flag (true becomes false and false
        // becomes true); the presenter's answer comes back through updateGrievancePrivacy.
        grievancePresenter.getGrievancePrivacy(item.getGrievanceID(), !item.isAnonymous());
    }
}
