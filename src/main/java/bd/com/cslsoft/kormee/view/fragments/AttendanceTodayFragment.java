/*
 * Shows today's attendance as a header with the date, check-in and check-out times and a colored
 * status, above a list of history entries. The data arrives as a sticky
 * AttendanceTodayContentDataEvent. The handler stores the list, fills the adapter and, once the
 * views exist, shows the first entry in the header. Tapping a history row shows that row's entry
 * in the header instead.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceTodayContentItem;
import bd.com.cslsoft.kormee.eventbus.events.AttendanceTodayContentDataEvent;
import bd.com.cslsoft.kormee.view.adapters.AttendanceTodayHistoryAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceTodayFragment extends Fragment implements AttendanceTodayHistoryAdapter.OnItemClickListener {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static String TAG = AttendanceTodayFragment.class.getName();


    private RecyclerView rvTodayHistory;
    private AttendanceTodayHistoryAdapter attendanceTodayHistoryAdapter;

    private TextView tvDate, tvCheckInTime, tvCheckoutTime, tvAttendanceStatus;

    /**
     * List from the last successful event. Index 0 is what the header shows first, and row
     * positions from the adapter index into it.
     */
    private List<AttendanceTodayContentItem> mAttendanceTodayHistoryList;


    public AttendanceTodayFragment() {
    }

    public static AttendanceTodayFragment newInstance(String sectionNumber) {
        AttendanceTodayFragment fragment = new AttendanceTodayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before registering because EventBus delivers a pending sticky
        // event during register and the handler calls setDataList on it; the views do not exist
        // yet at that point.
        attendanceTodayHistoryAdapter = new AttendanceTodayHistoryAdapter(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attendence_today, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvTodayHistory = view.findViewById(R.id.rcvHistory);
        tvDate = view.findViewById(R.id.tv_attendance_date);
        tvCheckInTime = view.findViewById(R.id.tv_checkin_time);
        tvCheckoutTime = view.findViewById(R.id.tv_checkout_time);
        tvAttendanceStatus = view.findViewById(R.id.tv_attendance_status);


        // set adapter and recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvTodayHistory.setLayoutManager(linearLayoutManager);
        rvTodayHistory.setItemAnimator(new DefaultItemAnimator());
        rvTodayHistory.addItemDecoration(new DividerItemDecoration(rvTodayHistory.getContext(), DividerItemDecoration.VERTICAL));
        rvTodayHistory.setAdapter(attendanceTodayHistoryAdapter);
        rvTodayHistory.setNestedScrollingEnabled(false);
        // Covers an event that arrived before the view existed: the handler stored the list but
        // could not fill the header, so it is filled here.
        if (mAttendanceTodayHistoryList != null && !mAttendanceTodayHistoryList.isEmpty())
            filledData(mAttendanceTodayHistoryList.get(0));
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AttendanceTodayContentDataEvent attendanceTodayContentDataEvent) {
        // Removed on receipt so it is handled once; a failed event leaves the list, the adapter
        // and the header unchanged.
        EventBus.getDefault().removeStickyEvent(attendanceTodayContentDataEvent);
        Log.e(TAG, "onEventMainThread attendanceTodayContent asdfas ");
        if (attendanceTodayContentDataEvent.isSuccess()) {
            mAttendanceTodayHistoryList = attendanceTodayContentDataEvent.getAttendanceTodayContent();
            attendanceTodayHistoryAdapter.setDataList(attendanceTodayContentDataEvent.getAttendanceTodayContent());
            // tvDate is null until onViewCreated, so this guard leaves the header to that method
            // when the event comes first.
            if (tvDate != null && mAttendanceTodayHistoryList != null && !mAttendanceTodayHistoryList.isEmpty())
                filledData(mAttendanceTodayHistoryList.get(0));
        }
    }

    private void filledData(AttendanceTodayContentItem attendanceTodayContentItem) {
        Log.e(TAG, "onEventMainThread attendanceTodayContent filledData " + attendanceTodayContentItem);

        // Each value is concatenated with an empty string, so a null field is shown as the text
        // null.
        tvDate.setText(attendanceTodayContentItem.getDate() + "");
        tvCheckInTime.setText(attendanceTodayContentItem.getInTime() + "");
        tvCheckoutTime.setText(attendanceTodayContentItem.getOutTime() + "");
        // Color.parseColor throws for a code it cannot parse; the catch keeps that from crashing,
        // and the status text set just before stays visible.
        try {
            tvAttendanceStatus.setText(attendanceTodayContentItem.getAttendanceStatus() + "");
            tvAttendanceStatus.setTextColor(Color.parseColor(attendanceTodayContentItem.getAttendanceStatusColorCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "COLORCODE: " + attendanceTodayContentItem.getAttendanceStatusColorCode());

    }

    @Override
    public void onClickHistoryItem(int position) {
        Log.d(TAG, "onClickHistoryItem " + position);
        // The position comes from the adapter, which was given the same list, so it selects the
        // tapped entry for the header.
        if (mAttendanceTodayHistoryList != null)
            filledData(mAttendanceTodayHistoryList.get(position));
    }
}
