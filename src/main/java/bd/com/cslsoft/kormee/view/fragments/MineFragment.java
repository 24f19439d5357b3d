/*
 * Shows the grievances the user has raised and forwards the raise-grievance button to the host
 * activity. Data is not fetched here. It arrives as a sticky GrievanceMineContentDataEvent on
 * EventBus while the fragment is registered between onStart and onStop. The handler consumes the
 * sticky event and then updates the adapter. onAttach requires the host to implement
 * OnEventListener, and onCreate builds the adapter before onCreateView attaches it. A static field
 * records the last lifecycle callback reached.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;
import bd.com.cslsoft.kormee.eventbus.events.GrievanceMineContentDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.view.adapters.MineGrievanceAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends Fragment {
    private static String TAG = BulletinNewsFragment.class.getName();

    /**
     * Being static, one value is shared by every MineFragment instance, and each lifecycle
     * callback overwrites it with the matching ActivityLifeCycle value.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;

    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";


    private Button btn_raised_grievance;
    private RecyclerView recyclerView;
    private LinearLayout llNoRecordFound;

    private MineGrievanceAdapter mineGrievanceAdapter;
    private AlertDialogManager dialogManager;
    private List<RaisedGrievancesContentItem> mGrievancesContentItems;

    public OnEventListener onEventListener;

    private Context mContext;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the category id, type and default flag into the arguments bundle, which the framework
     * restores if it recreates the fragment through the empty constructor.
     */
    public static MineFragment getInstance(String categoryID, String categoryType, boolean isDefault) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryID);
        args.putString(ARG_CATEGORY_TYPE, categoryType);
        args.putBoolean(ARG_IS_DETAULT, isDefault);

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        try {
            // The host must implement OnEventListener. Otherwise the cast fails at attach time and
            // is rethrown with the host named in the message, before any click can reach
            // onClickRaisedBtn.
            onEventListener = (OnEventListener) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // onAttach always precedes onCreate, so mContext is set for the dialog manager and
        // adapter. Creating the adapter here rather than in onCreateView lets it and its data
        // survive the view being rebuilt.
        mGrievancesContentItems = new ArrayList<>();
        dialogManager = new AlertDialogManager(mContext);
        mineGrievanceAdapter = new MineGrievanceAdapter(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mine, null);
        // Wires the @OnClick method through MineFragment_ViewBinding. The layout must contain
        // btn_raised_grievance or binding throws.
        ButterKnife.bind(this, v);
        btn_raised_grievance = v.findViewById(R.id.btn_raised_grievance);

        recyclerView = v.findViewById(R.id.recycler_view);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mineGrievanceAdapter);
        // With nested scrolling off, the list moves with an enclosing scrolling parent instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once the list view and adapter exist: registering delivers any sticky event
        // posted before this point. It is paired with unregister in onStop.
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
        // Balances the register in onStart; otherwise the bus keeps delivering events to a
        // stopped fragment.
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
        // Sends "Mine" so the host knows which tab asked; PublicFragment sends "Public" through
        // the same interface.
        onEventListener.raisedGrievance("Mine");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GrievanceMineContentDataEvent event) {
        // Removing the sticky event first stops the next register in onStart from replaying this
        // same result.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isSuccess()) {
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data found");
            // A successful event carrying a null list leaves the earlier data in the adapter, yet
            // the list is still shown.
            if (event.getGrievancesContentItems() != null) {
                mGrievancesContentItems = event.getGrievancesContentItems();
                mineGrievanceAdapter.setDataList(mGrievancesContentItems);
            }
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data not found");
            // On failure the list is hidden and only a short toast explains it.
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checked against the host in onAttach. The source argument names the tab that asked to raise
     * a grievance.
     */
    public interface OnEventListener {
        public void raisedGrievance(String source);
    }
}
