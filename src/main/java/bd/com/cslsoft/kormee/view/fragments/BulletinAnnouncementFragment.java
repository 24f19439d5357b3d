/*
 * Lists bulletin announcement items in a RecyclerView, falling back to a no-records panel, from a
 * sticky BulletinAnnounceContentDataEvent received on the main thread. The context saved in
 * onAttach feeds the adapter and dialog manager built in onCreate. onCreateView binds the views to
 * that adapter and registers with EventBus until onDestroy, so data can arrive whenever a view
 * exists. Lifecycle callbacks record their stage in the static ACTIVITY_LIFE_CYCLE.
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
import bd.com.cslsoft.kormee.eventbus.events.BulletinAnnounceContentDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.view.adapters.BulletinAnnouncementAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulletinAnnouncementFragment extends Fragment{

    private static String TAG = BulletinNewsFragment.class.getName();
    /**
     * Static, so it is shared by all instances of this class and holds whichever lifecycle stage
     * ran last.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;
    /**
     * Bundle keys written by getInstance.
     */
    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";


    private LinearLayout llNoRecordFound;
    private RecyclerView recyclerView;
    private BulletinAnnouncementAdapter bulletinNewsAdapter;
    private AlertDialogManager dialogManager;

    /**
     * Points at the event's list after a successful delivery, the same list handed to the adapter.
     */
    private List<BulletinListContentItem> mBulletinListContentItemList;
    private Context mContext;

    public BulletinAnnouncementFragment() {

    }
    /**
     * Packs the category id, the type and the default flag into the arguments Bundle, which
     * survives fragment recreation.
     */
    public static BulletinAnnouncementFragment getInstance(String strCategoryId, String strCategoryType, boolean isDefault) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, strCategoryId);
        args.putString(ARG_CATEGORY_TYPE, strCategoryType);
        args.putBoolean(ARG_IS_DETAULT, isDefault);
        BulletinAnnouncementFragment tabFragment2 = new BulletinAnnouncementFragment();
        tabFragment2.setArguments(args);
        return tabFragment2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved because onCreate, which follows onAttach, passes it to the dialog manager and the
        // adapter.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();


        mBulletinListContentItemList = new ArrayList<>();
        dialogManager = new AlertDialogManager(mContext);
        // Built once per fragment instance, so a recreated view is attached to the same adapter
        // and keeps the items it already shows.
        bulletinNewsAdapter = new BulletinAnnouncementAdapter(mContext);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, null);
        llNoRecordFound = view.findViewById(R.id.ll_no_records_found);
        recyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(bulletinNewsAdapter);

        // Registered once the views exist, until onDestroy below. A sticky event
        // posted earlier is delivered on registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            // The view can be recreated while the fragment is still registered, because
            // unregistering only happens in onDestroy. EventBus rejects a second registration of
            // the same subscriber with an exception, hence the check.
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BulletinAnnounceContentDataEvent bulletinAnnounceContentDataEvent){

        // Clearing the sticky event means a later registration does not receive this data again.
        EventBus.getDefault().removeStickyEvent(bulletinAnnounceContentDataEvent);
        // A successful event shows the list even if its items are null, in which case the adapter
        // keeps its previous data, or empty, which shows an empty list. Only a failed event shows
        // the no-records panel.
        if (bulletinAnnounceContentDataEvent.isSuccess()) {
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data found");
            if (null != bulletinAnnounceContentDataEvent.getBulletinListContentItems()) {
                if (null != bulletinAnnounceContentDataEvent.getBulletinListContentItems()) {
                    mBulletinListContentItemList = bulletinAnnounceContentDataEvent.getBulletinListContentItems();
                    bulletinNewsAdapter.setDataList(mBulletinListContentItemList);

                }
            }

            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);

        } else {
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data not found");
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }
    }
}
