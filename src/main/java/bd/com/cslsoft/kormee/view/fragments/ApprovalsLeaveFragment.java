/*
 * Lists pending leave requests in a vertical RecyclerView and forwards approve or reject taps,
 * with the reviewer's comments, to the host activity under the tag LEAVE. Rows come from a sticky
 * PendingLeaveApprovalDataEvent. The fragment subscribes from onCreate to onDestroy, but the
 * handler acts only when FRAGMENT_LIFE_CYCLE holds the onResume value. Events that arrive in any
 * other state remain sticky and are fetched explicitly in onResume, then removed once handled. The
 * list kept here is the one given to the adapter, so adapter positions map directly onto it.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalDataListItem;
import bd.com.cslsoft.kormee.eventbus.events.PendingLeaveApprovalDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.PendingLeaveApprovalParentAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.fragments.listener.ApprovalFragmentInteractionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalsLeaveFragment extends Fragment implements PendingLeaveApprovalParentAdapter.OnClickLeaveApprovalListener {

    private static String TAG = ApprovalsLeaveFragment.class.getName();
    /**
     * Each instance of this class keeps its own value. The event handler
     * reads it and accepts data only in the resumed state. It is null until first assigned.
     */
    private String FRAGMENT_LIFE_CYCLE = null;
    private RecyclerView rv_parent;
    private TextView tvNoRecordFounds;
    /**
     * Replaced wholesale by each accepted event. It starts as an empty list so lookups by position
     * have a list to read.
     */
    private List<PendingLeaveApprovalDataListItem> mLeaveApprovalDataListItems;
    private PendingLeaveApprovalParentAdapter pendingLeaveApprovalParentAdapter;
    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog busyDialog;
    private AlertDialogManager dialogManager;

    /**
     * The host activity, assigned in onAttach. All approve and reject decisions leave the fragment
     * through it.
     */
    private ApprovalFragmentInteractionListener mListener;

    public ApprovalsLeaveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host that lacks the listener interface throws immediately, so the click
        // callbacks never see a null listener.
        if (context instanceof ApprovalFragmentInteractionListener) {
            mListener = (ApprovalFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLeaveFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned ahead of register: a sticky event already on the bus is delivered synchronously
        // inside register, and the handler reads this field with equals. Holding the onCreate
        // value, the handler skips that delivery and leaves the event sticky.
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave, null);
        rv_parent = view.findViewById(R.id.rv_parent);
        tvNoRecordFounds = view.findViewById(R.id.tv_no_record_found);
        // Needs rv_parent and tvNoRecordFounds already looked up; it wires the adapter, the layout
        // manager and the item animator onto rv_parent.
        initializeGlobalVariable();
        return view;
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
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
        Log.d(TAG,"onResume");
        // Covers events posted before or while the fragment was not resumed. Those were skipped by
        // the handler and are still sticky, so they are applied here once the state is onResume.
        PendingLeaveApprovalDataEvent pendingEvent = EventBus.getDefault().getStickyEvent(PendingLeaveApprovalDataEvent.class);
        if (pendingEvent != null) {
            onGetPendingLeaveApprovalDataList(pendingEvent);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Events reaching the handler from now until onResume are skipped and kept on the bus.
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
        Log.d(TAG,"onPause");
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
        // Ends the subscription started in onCreate.
        EventBus.getDefault().unregister(this);
    }

    //util methods start
    private void initializeGlobalVariable(){
        mLeaveApprovalDataListItems = new ArrayList<>();

        pendingLeaveApprovalParentAdapter = new PendingLeaveApprovalParentAdapter(getContext());
        pendingLeaveApprovalParentAdapter.setOnClickListener(this);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getContext());
        rv_parent.setLayoutManager(verticalLayoutManager);
        RecyclerView.ItemAnimator theItemAnimator = new DefaultItemAnimator();
        rv_parent.setItemAnimator(theItemAnimator);
        rv_parent.setAdapter(pendingLeaveApprovalParentAdapter);

        sharedPrefsHandler = new SharedPrefsHandler(getContext());
        busyDialog = new ProgressDialog(getContext());
        busyDialog.setMessage("Loading.Please wait.....");

    }

    @Override
    public void onClickLeaveApproval(int position,String comments) {
        Log.d(ApprovalsLeaveFragment.class.getName(),"onClickLeaveApproval " + position + " , comments : " + comments);
        // The position is read against the list most recently given to the adapter through
        // setDataList.
        PendingLeaveApprovalDataListItem dataListItem = mLeaveApprovalDataListItems.get(position);
        // The final argument is true for approval; onClickLeaveRejection sends false with the same
        // tag and request id.
        mListener.onClickApprovalRejectFragment("LEAVE",dataListItem.getRequestId(),comments,true);
    }

    @Override
    public void onClickLeaveRejection(int position,String comments) {
        Log.d(ApprovalsLeaveFragment.class.getName(),"onClickLeaveRejection " + position + " , comments : " + comments);
        PendingLeaveApprovalDataListItem dataListItem = mLeaveApprovalDataListItems.get(position);
        mListener.onClickApprovalRejectFragment("LEAVE",dataListItem.getRequestId(),comments,false);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetPendingLeaveApprovalDataList(PendingLeaveApprovalDataEvent event){
        // Any state other than onResume makes this a no-op, leaving the sticky event for onResume.
        if (FRAGMENT_LIFE_CYCLE.equals(ActivityLifeCycle.onResume.value())) {
            Log.e(TAG, "EVENT BUS in " + TAG);
            // Removed before inspection, so even an unsuccessful event is handled only once.
            EventBus.getDefault().removeStickyEvent(event);

            // Only a successful event with a non-null list changes the rows. Otherwise the old
            // rows stay and the no-record label is shown.
            if (event != null && event.isSuccess() && event.getLeaveApprovalDataListItems() != null){
                mLeaveApprovalDataListItems = event.getLeaveApprovalDataListItems();
                pendingLeaveApprovalParentAdapter.setDataList(mLeaveApprovalDataListItems);

                // For example, 5 leave requests hide the label, while an empty list shows it.
                if (mLeaveApprovalDataListItems != null && mLeaveApprovalDataListItems.size() > 0){
                    tvNoRecordFounds.setVisibility(View.GONE);
                }else{
                    tvNoRecordFounds.setVisibility(View.VISIBLE);
                }

            }else{
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        }

    }


}
