/*
 * Shows a list of reported grievances delivered over EventBus, and forwards taps on the
 * raise-grievance button to the host activity. The host must implement OnEventListener, which
 * onAttach checks before anything else runs. onCreate builds the adapter with the attached
 * context, and onCreateView attaches that adapter to the RecyclerView and binds the click handler.
 * Between onStart and onStop the fragment takes sticky GrievanceReportedContentDataEvent posts on
 * the main thread, consumes each one, and either fills the adapter or hides the list and shows a
 * toast.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReportedGrievancesContentItem;
import bd.com.cslsoft.kormee.eventbus.events.GrievanceReportedContentDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.view.adapters.ReportedGrievanceAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportedFragment extends Fragment {

    private static String TAG = ReportedFragment.class.getName();
    private static String ACTIVITY_LIFE_CYCLE = null;
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";

    private Context mContext;
    private AlertDialogManager dialogManager;
    private List<ReportedGrievancesContentItem> mReportedGrievancesContentItems;
    private ReportedGrievanceAdapter reportedGrievanceAdapter;
    private RecyclerView recyclerView;
    private LinearLayout llNoRecordFound;

    public interface OnEventListener {
        void raisedGrievance(String type);
    }

    public OnEventListener onEventListener;

    public ReportedFragment() {
    }

    /**
     * Packs the category id, category type and default flag into the arguments bundle, which the
     * framework restores when it recreates the fragment.
     */
    public static ReportedFragment getInstance(String categoryId, String categoryType, boolean isDefault) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CATEGORY_ID, categoryId);
        bundle.putString(ARG_CATEGORY_TYPE, categoryType);
        bundle.putBoolean(ARG_IS_DETAULT, isDefault);
        ReportedFragment instance = new ReportedFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored here because onCreate, which runs after onAttach, passes it to the
        // dialog manager and the adapter.
        mContext = context;

        // The cast fails at attach time if the host does not implement OnEventListener, so the
        // click handler can call the listener directly; the rethrown exception carries the host's
        // toString.
        try {
            onEventListener = (OnEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field is static, so every instance of this fragment writes the same lifecycle
        // marker.
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        mReportedGrievancesContentItems = new ArrayList<>();
        dialogManager = new AlertDialogManager(mContext);
        reportedGrievanceAdapter = new ReportedGrievanceAdapter(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container.
        View fragmentLayout = inflater.inflate(R.layout.fragment_reported, null);

        // Binding wires btn_raised_grievance to onClickRaisedBtn; the returned unbinder is not
        // kept.
        ButterKnife.bind(this, fragmentLayout);

        recyclerView = fragmentLayout.findViewById(R.id.recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportedGrievanceAdapter);
        // With nested scrolling off, the list does not take nested scroll events, so an enclosing
        // scrolling parent handles the scroll.
        recyclerView.setNestedScrollingEnabled(false);

        return fragmentLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once the list view and adapter exist. Paired with unregister in onStop, so
        // the subscription spans onStart to onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();

    }

    @Override
    public void onPause() {

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();

        super.onPause();
    }

    @Override
    public void onStop() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStop.value();

        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    public void onDestroy() {

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();

        super.onDestroy();
    }

    @OnClick(R.id.btn_raised_grievance)
    public void onClickRaisedBtn() {

        // Always reports the literal type "Mine" to the host.
        onEventListener.raisedGrievance("Mine");
    }

    /**
     * Because the event is sticky, one posted before registration in onStart is still delivered
     * when this fragment registers. MAIN delivery keeps the view and toast updates on the UI
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GrievanceReportedContentDataEvent event) {

        // Removing the sticky copy stops the same event from being delivered again after a later
        // onStop and onStart cycle re-registers the fragment.
        EventBus.getDefault().removeStickyEvent(event);

        if (event.isSuccess()) {

            Log.d(TAG, "getReportedGrievanceData");

            // A null item list leaves the adapter's earlier data in place, but the list is still
            // made visible.
            if (event.getReportedGrievancesContentItems() != null && reportedGrievanceAdapter != null) {

                mReportedGrievancesContentItems = event.getReportedGrievancesContentItems();
                reportedGrievanceAdapter.setDataList(mReportedGrievancesContentItems);
            }

            recyclerView.setVisibility(View.VISIBLE);

        } else {

            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data not found");
            // On failure the list is hidden instead of cleared, so the previous items return if a
            // later successful event makes it visible.
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
        }
    }
}
