/*
 * Shows pending increment requests in a vertical RecyclerView and passes each approve or reject
 * tap on to the host activity. Data arrives only as a sticky PendingIncrementApprovalDataEvent on
 * the EventBus. The fragment registers in onCreate, records its lifecycle state in
 * FRAGMENT_LIFE_CYCLE at each callback, and applies an event only while that state is onResume. An
 * event posted while the fragment is not resumed stays sticky and is pulled in onResume, then
 * removed so a later resume does not apply it again. Click positions index the list last handed to
 * the adapter, and that item's request id goes to the listener with the tag INCREMENT.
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalDataListItem;
import bd.com.cslsoft.kormee.eventbus.events.PendingIncrementApprovalDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.PendingIncrementApprovalParentAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.fragments.listener.ApprovalFragmentInteractionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalsIncrementFragment extends Fragment implements PendingIncrementApprovalParentAdapter.OnClickLeaveApprovalListener   {

    private static String TAG = ApprovalsIncrementFragment.class.getName();
    /**
     * Each instance of this class keeps its own value. The event handler
     * reads it and accepts data only in the resumed state. It is null until onCreate runs.
     */
    private String FRAGMENT_LIFE_CYCLE = null;
    private RecyclerView rv_parent;
    private TextView tvNoRecordFounds;
    /**
     * Starts empty in initializeGlobalVariable and is replaced, not merged, by each accepted
     * event. Adapter click positions are looked up in it.
     */
    private List<PendingIncrementApprovalDataListItem> mPendingIncrementApprovalDataListItemList;
    private PendingIncrementApprovalParentAdapter pendingIncrementApprovalParentAdapter;
    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog busyDialog;

    private AlertDialogManager dialogManager;
    /**
     * Set in onAttach to the host activity, which receives the tag, request id, comments and an
     * approve or reject flag.
     */
    private ApprovalFragmentInteractionListener mListener;

    public ApprovalsIncrementFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ApprovalFragmentInteractionListener. Any other host makes
        // attaching fail with a RuntimeException, so mListener is set before any view or click
        // exists.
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
        // The state is set before register because EventBus delivers an already posted sticky
        // event during register on the main thread, and the handler calls equals on this field.
        // With the state at onCreate, that early delivery is ignored and the event stays sticky.
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_increment, null);
        rv_parent = view.findViewById(R.id.rv_parent);
        tvNoRecordFounds = view.findViewById(R.id.tv_no_record_found);

        // This runs only after both views are found, because it attaches the layout manager and
        // adapter to rv_parent.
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
        // The onStart state still blocks events; only onResume lets them through.
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onStart.value();

    }

    @Override
    public void onResume() {
        super.onResume();
        FRAGMENT_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
        // Fetches an event posted while the fragment was not resumed. The subscription ignored it
        // then and left it on the bus, because removal happens only inside the resumed branch of
        // the handler.
        PendingIncrementApprovalDataEvent pendingEvent = EventBus.getDefault().getStickyEvent(PendingIncrementApprovalDataEvent.class);
        if (pendingEvent != null) {
            onGetPendingIncrementApprovalDataList(pendingEvent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until the next onResume, delivered events are ignored and stay sticky.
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
        // Pairs with the register in onCreate so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }



    //util methods start
    private void initializeGlobalVariable(){
        mPendingIncrementApprovalDataListItemList = new ArrayList<>();

        pendingIncrementApprovalParentAdapter = new PendingIncrementApprovalParentAdapter(getActivity());
        pendingIncrementApprovalParentAdapter.setOnClickListener(this);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
        rv_parent.setLayoutManager(verticalLayoutManager);
        RecyclerView.ItemAnimator theItemAnimator = new DefaultItemAnimator();
        rv_parent.setItemAnimator(theItemAnimator);
        rv_parent.setAdapter(pendingIncrementApprovalParentAdapter);

        sharedPrefsHandler = new SharedPrefsHandler(getActivity());
        busyDialog = new ProgressDialog(getActivity());
        busyDialog.setMessage("Loading.Please wait....");

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetPendingIncrementApprovalDataList(PendingIncrementApprovalDataEvent event){
        // Only the resumed state accepts data. In any other state the event is left untouched for
        // onResume to fetch.
        if (FRAGMENT_LIFE_CYCLE.equals(ActivityLifeCycle.onResume.value())) {
            Log.e(TAG, "EVENT BUS in " + TAG);
            // The sticky event is consumed before its contents are checked, so a failed or empty
            // result is also not applied again on the next resume.
            EventBus.getDefault().removeStickyEvent(event);

            // Success with a non-null list replaces the data. A failed event, or one whose list is
            // null, leaves the adapter's previous rows in place and only shows the no-record
            // label.
            if (event != null && event.isSuccess() && event.getIncrementApprovalDataListItems() != null){
                mPendingIncrementApprovalDataListItemList = event.getIncrementApprovalDataListItems();
                pendingIncrementApprovalParentAdapter.setDataList(mPendingIncrementApprovalDataListItemList);

                // For example, 3 items hide the label and 0 items show it over the now empty list.
                if (mPendingIncrementApprovalDataListItemList != null && mPendingIncrementApprovalDataListItemList.size() > 0){
                    tvNoRecordFounds.setVisibility(View.GONE);
                }else{
                    tvNoRecordFounds.setVisibility(View.VISIBLE);
                }

            }else{
                tvNoRecordFounds.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClickLeaveApproval(int position, String comments) {
        Log.d(ApprovalsLeaveFragment.class.getName(),"onClickLeaveApproval " + position +", comments " + comments);
        // The position from the adapter indexes the list last passed to setDataList, which is this
        // same field.
        PendingIncrementApprovalDataListItem dataListItem = mPendingIncrementApprovalDataListItemList.get(position);
        // Approval passes true as the last argument. The rejection handler below sends the same
        // tag and request id lookup with false.
        mListener.onClickApprovalRejectFragment("INCREMENT",dataListItem.getRequestId(),comments,true);
    }

    @Override
    public void onClickLeaveRejection(int position, String comments) {
        Log.d(ApprovalsLeaveFragment.class.getName(),"onClickLeaveRejection " + position+", comments " + comments);
        PendingIncrementApprovalDataListItem dataListItem = mPendingIncrementApprovalDataListItemList.get(position);
        mListener.onClickApprovalRejectFragment("INCREMENT",dataListItem.getRequestId(),comments,false);

    }
}
