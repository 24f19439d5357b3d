/*
 * Shows the pending transfer approval list that arrives as a sticky
 * PendingTransferApprovalDataEvent on EventBus, and forwards each approve or reject tap to the
 * host activity. The fragment records its latest lifecycle stage in FRAGMENT_LIFE_CYCLE, and the
 * event handler acts only while that stage is onResume. An event that arrives earlier therefore
 * stays sticky until onResume pulls it and calls the handler directly. The handler removes the
 * event, gives the list to the adapter and keeps that same list, so a row position reported by the
 * adapter can be mapped back to a request id when a button is tapped.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingTransferApprovalDataListItem;
import bd.com.cslsoft.kormee.eventbus.events.PendingTransferApprovalDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.PendingTransferApprovalParentAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.fragments.listener.ApprovalFragmentInteractionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists pending transfer requests and forwards approve/reject actions to the host.
 */
public class ApprovalsTransferFragment extends Fragment implements PendingTransferApprovalParentAdapter.OnClickLeaveApprovalListener {

    private static String TAG = ApprovalsTransferFragment.class.getName();
    /**
     * Each instance keeps its own value. It is null until onCreate runs, and the event
     * handler calls equals on it.
     */
    private String FRAGMENT_LIFE_CYCLE = null;

    private AlertDialogManager dialogManager;

    /**
     * Host callback set in onAttach; both approve and reject taps end up here with the request id
     * and comments.
     */
    private ApprovalFragmentInteractionListener mListener;
    private RecyclerView rv_parent;
    private PendingTransferApprovalParentAdapter pendingTransferApprovalParentAdapter;

    /**
     * Same list instance that is handed to the adapter, so a row position from the adapter indexes
     * this list directly; it is replaced on each successful event.
     */
    private List<PendingTransferApprovalDataListItem> mPendingTransferApprovalDataListItemList;
    private TextView tvNoRecordFounds;

    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog busyDialog;

    public ApprovalsTransferFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ApprovalFragmentInteractionListener; any other host
        // fails here with a RuntimeException at attach time rather than later on a button tap.
        if (context instanceof ApprovalFragmentInteractionListener) {
            mListener = (ApprovalFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLeaveFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before registering because EventBus delivers a pending sticky event during register,
        // and the handler calls equals on this field, so it must already be non-null. Since the
        // value is not onResume, that first delivery is ignored and the event stays sticky.
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transfer, null);

        //Reference with widgets in the layout
        rv_parent = rootView.findViewById(R.id.rv_parent);
        tvNoRecordFounds = rootView.findViewById(R.id.tv_no_record_found);
        initializeGlobalVariable();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialogManager = new AlertDialogManager(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stage must already be onResume when the handler is called below, otherwise its guard
        // would skip the event.
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
        Log.d(TAG, "onResume");
        // Picks up an event that was posted, or ignored by the guard, before the fragment was
        // resumed; the handler then removes it so the next resume does not show it again.
        PendingTransferApprovalDataEvent stickyEvent = EventBus.getDefault().getStickyEvent(PendingTransferApprovalDataEvent.class);
        if (stickyEvent != null) {
            onGetPendingTransferApprovalDataList(stickyEvent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onStop.value();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /*
     * This method is responsible for Initializing Global Variables
     * */
    private void initializeGlobalVariable() {
        // Empty until the first successful event replaces it with the event's own list.
        mPendingTransferApprovalDataListItemList = new ArrayList<>();
        pendingTransferApprovalParentAdapter = new PendingTransferApprovalParentAdapter(getContext());
        // The fragment itself receives the adapter's approve and reject callbacks.
        pendingTransferApprovalParentAdapter.setOnClickListener(this);

        // set adapter and recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_parent.setLayoutManager(linearLayoutManager);
        rv_parent.setItemAnimator(new DefaultItemAnimator());
        rv_parent.setAdapter(pendingTransferApprovalParentAdapter);

        sharedPrefsHandler = new SharedPrefsHandler(getContext());

        busyDialog = new ProgressDialog(getContext());
        busyDialog.setMessage("Loading.Please wait....");
    }


  /*
    Receives the sticky PendingTransferApprovalDataEvent while this fragment is resumed,
    shows the pending transfer list and toggles the "no record found" text.
   */

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetPendingTransferApprovalDataList(PendingTransferApprovalDataEvent pendingTransferApprovalDataEvent) {
        // Acts only while resumed; in any other stage the event is neither consumed nor shown.
        if (FRAGMENT_LIFE_CYCLE.equals(ActivityLifeCycle.onResume.value())) {
            Log.e(TAG, "EVENT BUS in " + TAG);
            // Removed before the result is checked, so a failed or empty result is consumed as
            // well.
            EventBus.getDefault().removeStickyEvent(pendingTransferApprovalDataEvent);
            // The no-record text is shown in three cases: the event reports failure, its list is
            // null, or its list is empty; only a non-empty list hides it.
            if (pendingTransferApprovalDataEvent != null && pendingTransferApprovalDataEvent.isSuccess()) {
                if (pendingTransferApprovalDataEvent.getTransferApprovalDataListItems() != null) {
                    mPendingTransferApprovalDataListItemList = pendingTransferApprovalDataEvent.getTransferApprovalDataListItems();
                    pendingTransferApprovalParentAdapter.setDataList(mPendingTransferApprovalDataListItemList);
                    if (mPendingTransferApprovalDataListItemList != null && mPendingTransferApprovalDataListItemList.size() > 0) {
                        tvNoRecordFounds.setVisibility(View.GONE);
                    } else {
                        tvNoRecordFounds.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoRecordFounds.setVisibility(View.VISIBLE);
                }
            } else {
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClickLeaveApproval(int parentPostion, String comments) {
        Log.d(ApprovalsLeaveFragment.class.getName(), "onClickLeaveApproval " + parentPostion + ", comments " + comments);
        // parentPostion is a row index from the adapter, which holds this same list, so it selects
        // the tapped request; the host receives the type TRANSFER, the request id, the typed
        // comments and true for approval.
        PendingTransferApprovalDataListItem pendingTransferApprovalDataListItem = mPendingTransferApprovalDataListItemList.get(parentPostion);
        mListener.onClickApprovalRejectFragment("TRANSFER", pendingTransferApprovalDataListItem.getRequestId(), comments, true);

    }

    @Override
    public void onClickLeaveRejection(int parentPostion, String comments) {
        Log.d(ApprovalsLeaveFragment.class.getName(), "onClickLeaveRejection " + parentPostion + ", comments " + comments);
        // Same lookup as for approval, but the last argument false tells the host this is a
        // rejection.
        PendingTransferApprovalDataListItem pendingTransferApprovalDataListItem = mPendingTransferApprovalDataListItemList.get(parentPostion);
        mListener.onClickApprovalRejectFragment("TRANSFER", pendingTransferApprovalDataListItem.getRequestId(), comments, false);

    }
}
