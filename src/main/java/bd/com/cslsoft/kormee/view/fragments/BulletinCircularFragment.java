/*
 * Shows circular bulletin items in a RecyclerView, filled from a sticky EventBus event instead of
 * loading anything itself. onCreate builds the adapter from the attached context. onCreateView
 * inflates the layout, finds the list and the no-records panel, attaches the adapter and registers
 * with EventBus, which may hand a pending sticky event to onEventMainThread at once. That handler
 * consumes the event, swaps the adapter data on success and switches between the list and the
 * no-records panel. Registration lasts until onDestroy, and each lifecycle callback writes its
 * stage name into a static field shared by every instance.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListContentItem;
import bd.com.cslsoft.kormee.eventbus.events.BulletinCirculerContentDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.view.adapters.BulletinCircularAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class BulletinCircularFragment extends Fragment {
    private static String TAG = BulletinNewsFragment.class.getName();
    /**
     * Name of the latest lifecycle stage reached; being static, it reflects whichever instance of
     * this class ran a callback last.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;

    /**
     * Set in onAttach, which runs before onCreate, so the adapter and dialog manager built there
     * receive a non-null context.
     */
    private Context mContext;
    private BulletinCircularAdapter bulletinNewsAdapter;
    /**
     * Replaced by the event's own list on each successful event rather than filled in place.
     */
    private List<BulletinListContentItem> mBulletinListContentItemList;
    private RecyclerView recyclerView;
    private LinearLayout llNoRecordFound;
    private AlertDialogManager dialogManager;
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";

    /**
     * The framework recreates fragments through this no-argument constructor, so settings must
     * travel in the arguments bundle set by getInstance.
     */
    public BulletinCircularFragment() {
        // Required empty public constructor
    }

    // Factory method for creating the fragment with arguments
    public static BulletinCircularFragment getInstance(String mCategoryId, String mCategoryType, boolean mIsDefault) {
        // Arguments go into a Bundle passed to setArguments so they survive the framework
        // recreating the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, mCategoryId);
        args.putString(ARG_CATEGORY_TYPE, mCategoryType);
        args.putBoolean(ARG_IS_DETAULT, mIsDefault);

        BulletinCircularFragment bulletinNewsFragment = new BulletinCircularFragment();
        bulletinNewsFragment.setArguments(args);
        return bulletinNewsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        mBulletinListContentItemList = new ArrayList<>();
        dialogManager = new AlertDialogManager(mContext);
        bulletinNewsAdapter = new BulletinCircularAdapter(mContext);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circular, null);
        llNoRecordFound = view.findViewById(R.id.ll_no_records_found);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter comes from onCreate and outlives the view, so a recreated view is attached
        // to the same adapter and its data.
        recyclerView.setAdapter(bulletinNewsAdapter);
        // onCreateView can run again for the same instance while it is still registered, since
        // unregistering only happens in onDestroy, and EventBus throws if an object registers
        // twice. The views are looked up first because registration can deliver a sticky event
        // that touches them immediately.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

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
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
        // Pairs with the register in onCreateView, ending event delivery to this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Being sticky, the handler also receives the last event of this type posted before this
     * fragment registered, and it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(BulletinCirculerContentDataEvent event) {
        // Removing the event stops it from being replayed to the next subscriber that registers,
        // such as a recreated fragment.
        EventBus.getDefault().removeStickyEvent(event);
        if(event.isSuccess()){
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data found");
            // A success event with a null list keeps the adapter's previous data but still shows
            // the list.
            if(event.getBulletinListContentItems()!=null){
                mBulletinListContentItemList = event.getBulletinListContentItems();
                bulletinNewsAdapter.setDataList(mBulletinListContentItemList);
            }
            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        }else{
            // On failure the list is hidden and the no-records panel shown, whatever data the
            // adapter still holds.
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data not found");
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }
    }
}
