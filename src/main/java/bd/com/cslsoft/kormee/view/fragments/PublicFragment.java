/*
 * Shows public grievances in a list and passes the raise-grievance button to the host activity. It
 * mirrors MineFragment, but listens for GrievancePublicContentDataEvent and uses
 * PublicGrievanceAdapter. Content only arrives over EventBus as a sticky event while the fragment
 * is registered between onStart and onStop. The handler removes the event before updating the
 * list. The host must implement OnEventListener, which is checked in onAttach. The button is
 * reached only through ButterKnife, since no field holds it.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PublicGrievancesContentItem;
import bd.com.cslsoft.kormee.eventbus.events.GrievancePublicContentDataEvent;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.view.adapters.PublicGrievanceAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicFragment extends Fragment {
    private static String TAG = BulletinNewsFragment.class.getName();

    /**
     * Shared by all PublicFragment instances because it is static. Each lifecycle callback
     * overwrites it with the matching ActivityLifeCycle value.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;

    private static String ARG_CATEGORY_ID = "categoryId";
    private static String ARG_CATEGORY_TYPE = "categoryType";
    private static String ARG_IS_DETAULT = "isDefault";


    private RecyclerView recyclerView;
    private LinearLayout llNoRecordFound;

    private PublicGrievanceAdapter publicGrievanceAdapter;
    private AlertDialogManager dialogManager;
    private List<PublicGrievancesContentItem> mPublicGrievancesContentItems;

    public OnEventListener onEventListener;

    private Context mContext;

    public PublicFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the category id, type and default flag as arguments, which the framework keeps if it
     * recreates the fragment through the empty constructor.
     */
    public static PublicFragment getInstance(String categoryID, String categoryType, boolean isDefault) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryID);
        args.putString(ARG_CATEGORY_TYPE, categoryType);
        args.putBoolean(ARG_IS_DETAULT, isDefault);

        PublicFragment fragment = new PublicFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        try {
            // The cast fails fast for a host that lacks OnEventListener, so onClickRaisedBtn can
            // rely on the field being set.
            onEventListener = (OnEventListener) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        mPublicGrievancesContentItems = new ArrayList<>();
        dialogManager = new AlertDialogManager(mContext);
        // mContext is already set because onAttach runs before onCreate. The adapter outlives any
        // rebuilt view and is reattached in onCreateView.
        publicGrievanceAdapter = new PublicGrievanceAdapter(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_public, null);
        // The only link to btn_raised_grievance. Binding throws if fragment_public lacks that id.
        ButterKnife.bind(this, v);

        recyclerView = v.findViewById(R.id.recycler_view);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(publicGrievanceAdapter);
        // The list then scrolls with an enclosing scrolling parent rather than independently.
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
        // Registered once the list view and adapter exist: any sticky event already posted is
        // delivered as part of this call. It is paired with unregister in onStop.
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
        // Balances the register in onStart.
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
        // "Public" tells the host which tab made the request.
        onEventListener.raisedGrievance("Public");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GrievancePublicContentDataEvent event) {
        // Consuming the sticky event here keeps a later register from delivering the same result
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isSuccess()) {
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data found");
            // On success with a null list, the adapter keeps its previous rows and the list is
            // still made visible.
            if (event.getPublicGrievancesContentItems() != null) {
                mPublicGrievancesContentItems = event.getPublicGrievancesContentItems();
                publicGrievanceAdapter.setDataList(mPublicGrievancesContentItems);
            }
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            Log.d(TAG, "onEventMainThread bulletinNewContentDataEvent data not found");
            // A failed load hides the list and shows a short toast.
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implemented by the host activity. The source argument says which tab wants to raise a
     * grievance.
     */
    public interface OnEventListener {
        public void raisedGrievance(String source);
    }
}
