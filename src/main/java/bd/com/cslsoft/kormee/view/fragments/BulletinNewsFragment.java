/*
 * Shows news bulletin items in a RecyclerView, filled from a sticky EventBus event instead of
 * loading anything itself. onCreate builds the adapter from the attached context. onCreateView
 * inflates the layout, wires the list and registers with EventBus, and onDestroyView unregisters,
 * so the fragment receives events only while its views exist. The handler consumes each event,
 * swaps the adapter data on success and switches between the list and a no-records panel. Each
 * lifecycle callback writes its stage name into a static field shared by every instance.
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
import bd.com.cslsoft.kormee.eventbus.events.BulletinNewContentDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.view.adapters.BulletinNewsAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class BulletinNewsFragment extends Fragment {
    private static String TAG = BulletinNewsFragment.class.getName();
    /**
     * Name of the latest lifecycle stage; being static, it is overwritten by whichever instance of
     * this class ran a callback last.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;

    /**
     * Set in onAttach ahead of onCreate, which builds the adapter and dialog manager from it.
     */
    private Context mContext;
    private BulletinNewsAdapter bulletinNewsAdapter;
    /**
     * Points at the list from the latest successful event; it is swapped for that list, not filled
     * in place.
     */
    private List<BulletinListContentItem> mBulletinListContentItemList;
    private RecyclerView recyclerView;
    private LinearLayout llNoRecordFound;
    private AlertDialogManager dialogManager;
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";

    /**
     * The framework recreates fragments with this constructor, so values must be passed through
     * the arguments bundle built in getInstance.
     */
    public BulletinNewsFragment() {
        // Required empty public constructor
    }

    // Factory method for creating the fragment with arguments
    public static BulletinNewsFragment getInstance(String mCategoryId, String mCategoryType, boolean mIsDefault) {
        // Bundle arguments survive recreation by the framework, unlike constructor parameters.
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, mCategoryId);
        args.putString(ARG_CATEGORY_TYPE, mCategoryType);
        args.putBoolean(ARG_IS_DETAULT, mIsDefault);

        BulletinNewsFragment bulletinNewsFragment = new BulletinNewsFragment();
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
        bulletinNewsAdapter = new BulletinNewsAdapter(mContext);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, null);
        // Both views are found before registering below, because registration can run the handler
        // at once and it uses them.
        recyclerView = view.findViewById(R.id.recycler_view);
        llNoRecordFound = view.findViewById(R.id.ll_no_records_found);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter from onCreate outlives each view, so a recreated view shows the same data.
        recyclerView.setAdapter(bulletinNewsAdapter);
        // Registration immediately replays a pending sticky news event to the handler. It is
        // undone in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // This matches the register in onCreateView. Skipping it leaves EventBus holding this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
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
        // No unregister is needed here because onDestroyView has already removed this fragment
        // from EventBus.
        super.onDestroy();
    }

    /**
     * Sticky delivery on the main thread means an event posted before registration still reaches
     * this handler when the view is created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(BulletinNewContentDataEvent event) {
        // Consuming the event stops a later registration, such as the next recreated view, from
        // replaying it.
        EventBus.getDefault().removeStickyEvent(event);
        if(event.isSuccess()){
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data found");
            // On success with a null list the adapter keeps its previous items while the list is
            // shown.
            if(event.getBulletinListContentItems()!=null){
                mBulletinListContentItemList = event.getBulletinListContentItems();
                bulletinNewsAdapter.setDataList(mBulletinListContentItemList);
            }
            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        }else{
            // On failure the list is hidden and the no-records panel shown regardless of what the
            // adapter contains.
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data not found");
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }
    }
}
