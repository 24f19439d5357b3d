package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingApprovalOutlineDataItemItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingAttendanceApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingPromotionApprovalDataListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingTransferApprovalDataListItem;
import bd.com.cslsoft.kormee.eventbus.events.PendingIncrementApprovalDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.PendingLeaveApprovalDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.PendingPromotionApprovalDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.PendingTransferApprovalDataEvent;
import bd.com.cslsoft.kormee.mvp.contractor.ApprovalContractor;
import bd.com.cslsoft.kormee.presenter.ApprovalPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.AttendanceTabAdapter;
import bd.com.cslsoft.kormee.view.adapters.PendingAttendanceApprovalParentAdapter;
import bd.com.cslsoft.kormee.view.fragments.ApprovalsIncrementFragment;
import bd.com.cslsoft.kormee.view.fragments.ApprovalsLeaveFragment;
import bd.com.cslsoft.kormee.view.fragments.ApprovalsPromotionFragment;
import bd.com.cslsoft.kormee.view.fragments.ApprovalsTransferFragment;
import bd.com.cslsoft.kormee.view.fragments.listener.ApprovalFragmentInteractionListener;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pending approvals, one tab per kind the outline marks accessible: leave, increment, promotion,
 * transfer and attendance. The outline is loaded first and decides the tabs; each tab's list is
 * fetched when the tab is shown. Leave, increment, promotion and transfer lists reach their
 * fragments as sticky events; the attendance list is shown by this activity's own page. Approve
 * and reject taps come back through ApprovalFragmentInteractionListener (and the attendance
 * adapter) and go to the presenter tagged by kind.
 */
public class ApprovalsActivity extends BaseOwnerActivity implements ApprovalContractor.ApprovalView,
        ApprovalFragmentInteractionListener, PendingAttendanceApprovalParentAdapter.OnClickAttendanceApprovalListener {

    private static String TAG = ApprovalsActivity.class.getName();
    /**
     * Static, so every instance shares one value: the lifecycle step last entered by any of them.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    /**
     * Kinds of pending request. The fragments tag their callbacks with the same strings.
     */
    private static final String KIND_LEAVE = "LEAVE";
    private static final String KIND_INCREMENT = "INCREMENT";
    private static final String KIND_PROMOTION = "PROMOTION";
    private static final String KIND_TRANSFER = "TRANSFER";
    private static final String KIND_ATTENDANCE = "ATTENDANCE";

    private ApprovalContractor.ApprovalPresenter approvalPresenter;
    private ProgressDialog progressDialog;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AttendanceTabAdapter approvalTabAdapter;

    /**
     * Kind of each tab, by tab position. Empty until the outline has been loaded.
     */
    private List<String> tabKinds;
    /**
     * Outline title of each tab, by tab position, used to match the outline on a reload.
     */
    private List<String> tabTitles;
    private int selectedTabPosition = 0;
    /**
     * Kind of the approve or reject request last sent, since all of them answer through
     * responseOfUpdatingTaskStatus.
     */
    private String updatingKind;

    private PendingAttendanceApprovalParentAdapter pendingAttendanceApprovalParentAdapter;
    private List<PendingAttendanceApprovalDataListItem> mAttendanceApprovalDataListItems;
    private TextView tvAttendanceNoRecordFound;

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * A request to open this same screen is ignored, so it never stacks on itself.
     */
    @Override
    protected void startActivity(Class activityClass) {
        if (!activityClass.getName().equals(ApprovalsActivity.class.getName())) {
            startActivity(new Intent(this, activityClass));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approvals;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // The base class has set the content view, so the home button can be bound.
        ButterKnife.bind(this);
        initializeGlobalVariable();

        // The tabs are built when the outline arrives in loadPendingApprovalOutline.
        approvalPresenter.getPendingApprovalOutline();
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
        // Coming back to the screen refreshes the list of the tab in view. Before the outline has
        // arrived there is no tab yet.
        if (!tabKinds.isEmpty()) {
            requestPendingApprovals(tabKinds.get(selectedTabPosition));
        }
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
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        approvalPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Reuses HomeActivity when it is already on top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initializeGlobalVariable() {
        approvalPresenter = new ApprovalPresenter(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");

        tabKinds = new ArrayList<>();
        tabTitles = new ArrayList<>();
        mAttendanceApprovalDataListItems = new ArrayList<>();
        pendingAttendanceApprovalParentAdapter = new PendingAttendanceApprovalParentAdapter(this);
        pendingAttendanceApprovalParentAdapter.setOnClickListener(this);

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.fragment_container);
        // Tabs take their titles from the pager adapter once it is set.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Maps an outline title to a kind, e.g. "Leave" or "Leave Approval" to LEAVE. Returns null for a
     * title of no known kind.
     */
    private String kindOfTitle(String title) {
        if (title == null) {
            return null;
        }
        String lowerTitle = title.toLowerCase();
        if (lowerTitle.contains("leave")) {
            return KIND_LEAVE;
        } else if (lowerTitle.contains("increment")) {
            return KIND_INCREMENT;
        } else if (lowerTitle.contains("promotion")) {
            return KIND_PROMOTION;
        } else if (lowerTitle.contains("transfer")) {
            return KIND_TRANSFER;
        } else if (lowerTitle.contains("attendance")) {
            return KIND_ATTENDANCE;
        }
        return null;
    }

    /**
     * The tab text is the outline title with its pending count, e.g. "Leave (3)".
     */
    private String tabText(PendingApprovalOutlineDataItemItem item) {
        if (item.getBatchCount() > 0) {
            return item.getTitle() + " (" + item.getBatchCount() + ")";
        }
        return item.getTitle();
    }

    /**
     * Asks the presenter for the list of one kind. The result arrives in the matching load
     * callback.
     */
    private void requestPendingApprovals(String kind) {
        Log.d(TAG, "requestPendingApprovals " + kind);
        switch (kind) {
            case KIND_LEAVE:
                approvalPresenter.getPendingLeaveApproval();
                break;
            case KIND_INCREMENT:
                approvalPresenter.getPendingIncrementApproval();
                break;
            case KIND_PROMOTION:
                approvalPresenter.getPendingPromotionApproval();
                break;
            case KIND_TRANSFER:
                approvalPresenter.getPendingTransferApproval();
                break;
            case KIND_ATTENDANCE:
                approvalPresenter.getPendingAttendanceApproval();
                break;
        }
    }

    private Fragment createPage(String kind) {
        switch (kind) {
            case KIND_LEAVE:
                return new ApprovalsLeaveFragment();
            case KIND_INCREMENT:
                return new ApprovalsIncrementFragment();
            case KIND_PROMOTION:
                return new ApprovalsPromotionFragment();
            case KIND_TRANSFER:
                return new ApprovalsTransferFragment();
            default:
                return new AttendanceApprovalsPage();
        }
    }

    /**
     * The first successful outline builds the tabs: one per accessible item of a known kind, in
     * the outline's order. A later outline (after an approval) only updates the tab counts.
     */
    @Override
    public void loadPendingApprovalOutline(boolean isSuccessful, List<PendingApprovalOutlineDataItemItem> dataListItem, String responseMessage) {
        Log.d(TAG, "loadPendingApprovalOutline " + dataListItem);
        if (!isSuccessful || dataListItem == null) {
            showErrorMessage(responseMessage != null ? responseMessage : "No record found");
            return;
        }

        if (approvalTabAdapter != null) {
            for (PendingApprovalOutlineDataItemItem item : dataListItem) {
                int position = tabTitles.indexOf(item.getTitle());
                if (position >= 0 && tabLayout.getTabAt(position) != null) {
                    tabLayout.getTabAt(position).setText(tabText(item));
                }
            }
            return;
        }

        approvalTabAdapter = new AttendanceTabAdapter(getSupportFragmentManager());
        for (PendingApprovalOutlineDataItemItem item : dataListItem) {
            String kind = kindOfTitle(item.getTitle());
            // Each kind gets at most one tab.
            if (item.isIsAccessible() && kind != null && !tabKinds.contains(kind)) {
                tabKinds.add(kind);
                tabTitles.add(item.getTitle());
                approvalTabAdapter.addFragment(createPage(kind), tabText(item));
            }
        }

        if (tabKinds.isEmpty()) {
            showErrorMessage("No approval is available");
            return;
        }

        viewPager.setAdapter(approvalTabAdapter);

        // Added after the adapter, so the selection of tab 0 while the tabs are built does not
        // reach it; tab 0 is requested below instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabSelected " + tab.getPosition());
                selectedTabPosition = tab.getPosition();
                requestPendingApprovals(tabKinds.get(selectedTabPosition));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        selectedTabPosition = 0;
        requestPendingApprovals(tabKinds.get(0));
    }

    /**
     * The four fragment kinds get their lists as sticky events. A fragment takes an event only
     * while resumed, and the list of a kind is requested only when its tab is in view.
     */
    @Override
    public void loadPendingLeaveApproval(boolean isSuccessful, List<PendingLeaveApprovalDataListItem> dataListItem, String responseMessage) {
        Log.d(TAG, "loadPendingLeaveApproval " + dataListItem);
        PendingLeaveApprovalDataEvent event = new PendingLeaveApprovalDataEvent();
        event.setSuccess(isSuccessful);
        event.setLeaveApprovalDataListItems(dataListItem);
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void loadPendingIncrementApproval(boolean isSuccessful, List<PendingIncrementApprovalDataListItem> dataListItem, String responseMessage) {
        Log.d(TAG, "loadPendingIncrementApproval " + dataListItem);
        PendingIncrementApprovalDataEvent event = new PendingIncrementApprovalDataEvent();
        event.setSuccess(isSuccessful);
        event.setIncrementApprovalDataListItems(dataListItem);
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void loadPendingPromotionApproval(boolean isSuccessful, List<PendingPromotionApprovalDataListItem> dataListItem, String responseMessage) {
        Log.d(TAG, "loadPendingPromotionApproval " + dataListItem);
        PendingPromotionApprovalDataEvent event = new PendingPromotionApprovalDataEvent();
        event.setSuccess(isSuccessful);
        event.setPromotionApprovalDataListItems(dataListItem);
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void loadPendingTransferApproval(boolean isSuccessful, List<PendingTransferApprovalDataListItem> dataListItem, String responseMessage) {
        Log.d(TAG, "loadPendingTransferApproval " + dataListItem);
        PendingTransferApprovalDataEvent event = new PendingTransferApprovalDataEvent();
        event.setSuccess(isSuccessful);
        event.setTransferApprovalDataListItems(dataListItem);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Attendance requests are shown by this activity's page. A failure or a null list empties it.
     */
    @Override
    public void loadPendingAttendanceApproval(boolean isSuccessful, List<PendingAttendanceApprovalDataListItem> dataListItem, String responseMessage) {
        Log.d(TAG, "loadPendingAttendanceApproval " + dataListItem);
        if (isSuccessful && dataListItem != null && !dataListItem.isEmpty()) {
            mAttendanceApprovalDataListItems = dataListItem;
        } else {
            mAttendanceApprovalDataListItems = new ArrayList<>();
        }
        // The adapter keeps this same list, so a tapped position indexes it directly.
        pendingAttendanceApprovalParentAdapter.setDataList(mAttendanceApprovalDataListItems);
        showAttendanceNoRecordFound();
    }

    private void showAttendanceNoRecordFound() {
        if (tvAttendanceNoRecordFound != null) {
            tvAttendanceNoRecordFound.setVisibility(mAttendanceApprovalDataListItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called by the attendance page each time its view is made: attaches the activity's adapter.
     */
    void bindAttendanceApprovalPage(View pageView) {
        RecyclerView rvParent = pageView.findViewById(R.id.rv_parent);
        tvAttendanceNoRecordFound = pageView.findViewById(R.id.tv_no_record_found);
        rvParent.setLayoutManager(new LinearLayoutManager(this));
        rvParent.setItemAnimator(new DefaultItemAnimator());
        rvParent.setAdapter(pendingAttendanceApprovalParentAdapter);
        showAttendanceNoRecordFound();
    }

    /**
     * Approve (isUpdateData true) or reject (false) from a fragment, with the remark typed on the
     * row.
     */
    @Override
    public void onClickApprovalRejectFragment(String type, String Id, String comment, boolean isUpdateData) {
        Log.d(TAG, "onClickApprovalRejectFragment " + type + ", " + Id + ", " + isUpdateData);
        updatingKind = type;
        switch (type) {
            case KIND_LEAVE:
                approvalPresenter.updateLeaveStatus(Id, comment, isUpdateData);
                break;
            case KIND_INCREMENT:
                approvalPresenter.updateIncrementStatus(Id, comment, isUpdateData);
                break;
            case KIND_PROMOTION:
                approvalPresenter.updatePromotionStatus(Id, comment, isUpdateData);
                break;
            case KIND_TRANSFER:
                approvalPresenter.updateTransferStatus(Id, comment, isUpdateData);
                break;
            case KIND_ATTENDANCE:
                approvalPresenter.updateAttendanceStatus(Id, comment, isUpdateData);
                break;
        }
    }

    @Override
    public void onClickLeaveApproval(int position, String remark) {
        onClickApprovalRejectFragment(KIND_ATTENDANCE, mAttendanceApprovalDataListItems.get(position).getRequestId(), remark, true);
    }

    @Override
    public void onClickLeaveRejection(int position, String remark) {
        onClickApprovalRejectFragment(KIND_ATTENDANCE, mAttendanceApprovalDataListItems.get(position).getRequestId(), remark, false);
    }

    /**
     * The presenter passes the action as the second argument and the text to show as the third.
     * After a success the list of the kind just updated and the outline counts are fetched again.
     */
    @Override
    public void responseOfUpdatingTaskStatus(boolean isSuccessful, String message, String status) {
        Log.d(TAG, "responseOfUpdatingTaskStatus " + isSuccessful + ", " + message + ", " + status);
        showErrorMessage(status);
        if (isSuccessful && updatingKind != null) {
            requestPendingApprovals(updatingKind);
            approvalPresenter.getPendingApprovalOutline();
        }
    }

    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        // Clears the back stack, so Back from login cannot return to this screen.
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
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    /**
     * The attendance tab's page. It holds no data of its own: its list shows the activity's
     * attendance adapter.
     */
    public static class AttendanceApprovalsPage extends Fragment {

        public AttendanceApprovalsPage() {
            // Required empty public constructor
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_approvals_attendance, container, false);
            ((ApprovalsActivity) getActivity()).bindAttendanceApprovalPage(view);
            return view;
        }
    }
}
