/*
 * Shows a month of attendance records passed in the Intent and narrows them by a day range and by
 * attendance status. onCreate copies the full list into two working lists, shows one of them, and
 * labels the start and end day views with the first and last day of the month, keeping each day
 * number as the view's tag. Picking a day updates a tag and runs FilterDataTask, which filters the
 * full list by the inclusive day range off the main thread and replaces both working lists.
 * Through the filter dialog's listener, onSyncAttendanceData collects the distinct statuses and
 * onFilterData shows the records whose status is checked.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyContentDetailDataItem;
import bd.com.cslsoft.kormee.pojo.AttendanceStatusItem;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.adapters.AttendanceMonthlyHistoryAdapter;
import bd.com.cslsoft.kormee.view.dialogs.MonthlyAttendanceFilterDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class MonthlyAttendanceDetailsActivity extends AppCompatActivity implements View.OnClickListener,
    MonthlyAttendanceFilterDialog.OnItemClickListener{

    private static String TAG = MonthlyAttendanceDetailsActivity.class.getName();

    private AttendanceMonthlyHistoryAdapter attendanceMonthlyHistoryAdapter;
    private RecyclerView recyclerView;
    /**
     * The unfiltered list from the Intent; only the day-range filter reads it, so any range can be
     * applied again from the full data.
     */
    private List<AttendanceMonthlyContentDetailDataItem> totalAttendanceDetailData;
    /**
     * Starts as a separate copy, so clearing it leaves the full list alone; after a non-empty
     * range filter it shares one list with accessStatusList.
     */
    private List<AttendanceMonthlyContentDetailDataItem> accessAttendanceDetailData;
    private List<AttendanceMonthlyContentDetailDataItem> accessStatusList;
    /**
     * Built by onSyncAttendanceData; until then it is null and onFilterData does nothing.
     */
    private List<AttendanceStatusItem> statusItems;
    private LinearLayout llBack, llFilter;
    private MonthlyAttendanceFilterDialog monthlyAttendanceFilterDialog;
    /**
     * dataMonth is 1-based, as in 3 for March; showDatePickerDialog converts it for the picker.
     */
    private int dataMonth, dataYear, monthMinDay, monthMaxDay;
    private TextView tvStrtTime, tvEndTime;
    private DatePickerDialog picker;
    /**
     * Tells the picker's callback which day label to update; true means the start day.
     */
    private boolean lastClickOnStrtTime = true;

    /**
     * The caller must add the "attendance_details", "month" and "year" extras that onCreate reads.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MonthlyAttendanceDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_attendance_details);
        ButterKnife.bind(this);
        recyclerView = findViewById(R.id.recyclerView);
        tvStrtTime = findViewById(R.id.tvStrtTime);
        tvEndTime = findViewById(R.id.tvEndTime);

        llBack = findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);

        llFilter = findViewById(R.id.llFilter);
        llFilter.setOnClickListener(this);

        // The extra must be present, because new ArrayList<>(null) on the next line throws
        // NullPointerException.
        totalAttendanceDetailData = (List<AttendanceMonthlyContentDetailDataItem>) getIntent().getSerializableExtra("attendance_details");
        accessAttendanceDetailData = new ArrayList<>(totalAttendanceDetailData);
        accessStatusList = new ArrayList<>(totalAttendanceDetailData);
        // Falls back to 1 when an extra is missing.
        dataMonth = getIntent().getIntExtra("month", 1);
        dataYear = getIntent().getIntExtra("year", 1);

        attendanceMonthlyHistoryAdapter = new AttendanceMonthlyHistoryAdapter(accessAttendanceDetailData);

        Log.d(TAG, "dataMonth " + dataMonth + ", dataYear " + dataYear);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(attendanceMonthlyHistoryAdapter);

        // 1 = first day of the month, 2 = last day of the month
        monthMinDay = DateUtil.findMinMaxDay(1, dataMonth, dataYear);
        monthMaxDay = DateUtil.findMinMaxDay(2, dataMonth, dataYear);

        // Each label is HTML with the suffix in superscript, so day 1 becomes "1<sup>" + suffix +
        // "</sup>", which Html.fromHtml renders.
        String stTime = "" + monthMinDay + "<sup>" + DateUtil.getDayNumberSuffix(monthMinDay) + "</sup>";
        String endTime = "" + monthMaxDay + "<sup>" + DateUtil.getDayNumberSuffix(monthMaxDay) + "</sup>";

        tvStrtTime.setText(Html.fromHtml(stTime));
        // The tag holds the plain int day; it is later read back with an (int) cast, so it must
        // always be set to an Integer.
        tvStrtTime.setTag(monthMinDay);

        tvEndTime.setText(Html.fromHtml(endTime));
        tvEndTime.setTag(monthMaxDay);

        tvStrtTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);

        if (monthlyAttendanceFilterDialog == null) {
            monthlyAttendanceFilterDialog = new MonthlyAttendanceFilterDialog();
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, and any other id is ignored; the two day labels differ only
        // in which label the picker edits.
        switch (v.getId()) {
            case R.id.llFilter:
                showFilterDialog();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tvEndTime:
                lastClickOnStrtTime = false;
                showDatePickerDialog();
                break;

            case R.id.tvStrtTime:
                lastClickOnStrtTime = true;
                showDatePickerDialog();
                break;
        }
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void showFilterDialog() {
        // Creates the dialog again if it is null, so showing it never depends on the creation in
        // onCreate.
        if (monthlyAttendanceFilterDialog == null) {
            monthlyAttendanceFilterDialog = new MonthlyAttendanceFilterDialog();
        }
        monthlyAttendanceFilterDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }

    /**
     * Opens a picker limited to the data month, starting on the day stored in the tag of the label
     * being edited.
     */
    private void showDatePickerDialog() {

        // date picker dialog
        int mMonth = dataMonth - 1;
        int mYear = dataYear;
        int mDay = 1;
        if (lastClickOnStrtTime) {
            mDay = (int) tvStrtTime.getTag();
        } else {
            mDay = (int) tvEndTime.getTag();
        }

        picker = new DatePickerDialog(MonthlyAttendanceDetailsActivity.this,
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    if (lastClickOnStrtTime) {
                        String stTime = "" + dayOfMonth + "<sup>" + DateUtil.getDayNumberSuffix(dayOfMonth) + "</sup>";
                        tvStrtTime.setText(Html.fromHtml(stTime));
                        tvStrtTime.setTag(dayOfMonth);
                    } else {
                        String endTime = "" + dayOfMonth + "<sup>" + DateUtil.getDayNumberSuffix(dayOfMonth) + "</sup>";
                        tvEndTime.setText(Html.fromHtml(endTime));
                        tvEndTime.setTag(dayOfMonth);
                    }

                    // Both tags are read after the update, so the range always pairs the newly
                    // picked day with the other label's current day. If start is after end, for
                    // example 20 and 10, no day matches and the list becomes empty.
                    int startDay = (int) tvStrtTime.getTag();
                    int endDay = (int) tvEndTime.getTag();

                    // A new task is created on every pick, because an AsyncTask instance can
                    // execute only once.
                    new FilterDataTask().execute(startDay, endDay);
                }
            }, mYear, mMonth, mDay);

        // setMinDate and setMaxDate take milliseconds, which DateUtil.findDay supplies for the
        // first and last day of the data month.
        picker.getDatePicker().setMinDate(DateUtil.findDay(monthMinDay, dataMonth, dataYear));
        picker.getDatePicker().setMaxDate(DateUtil.findDay(monthMaxDay, dataMonth, dataYear));
        picker.show();
    }

    @Override
    public void onSyncAttendanceData() {
        if (accessStatusList != null) {
            statusItems = new ArrayList<>();

            List<String> titleName = new ArrayList<>();
            for (AttendanceMonthlyContentDetailDataItem attendanceDailyContentDataItem: accessStatusList) {
                titleName.add(attendanceDailyContentDataItem.getAttendanceStatus());
            }
            // Called for its effect on titleName, since its return value is not used.
            Sorting.removeDuplicateEntry(titleName);
            for (String statusTitle: titleName) {
                statusItems.add(new AttendanceStatusItem(statusTitle, true));
            }

        }
        monthlyAttendanceFilterDialog.setData(statusItems);
    }

    @Override
    public void onFilterData() {
        if (accessAttendanceDetailData != null && statusItems != null) {
            List<AttendanceMonthlyContentDetailDataItem> filterList = new ArrayList<>();
            for (AttendanceStatusItem statusItem: statusItems) {

                Log.d(TAG, "onFilterData " + statusItem.getStatusName());
                for (AttendanceMonthlyContentDetailDataItem attendanceDetailData: accessAttendanceDetailData) {

                    if (statusItem.isCheck() && statusItem.getStatusName().equals(attendanceDetailData.getAttendanceStatus())) {
                        filterList.add(attendanceDetailData);
                    }
                }
            }
            attendanceMonthlyHistoryAdapter.setDataList(filterList);
        }
    }

    /**
     * Filters the full list to records whose day lies within an inclusive [start, end] range and
     * passes the result to the adapter.
     */
    private class FilterDataTask extends AsyncTask<Integer, Void,
        List<AttendanceMonthlyContentDetailDataItem>> {

        @Override
        protected List<AttendanceMonthlyContentDetailDataItem> doInBackground(Integer... integers) {
            int startDate = integers[0];
            int endDate = integers[1];
            Log.d(TAG, "filterData " + startDate + ", endDate " + endDate);

            List<AttendanceMonthlyContentDetailDataItem> filterData = new ArrayList<>();

            if (totalAttendanceDetailData != null) {
                for (AttendanceMonthlyContentDetailDataItem attendanceDetailData : totalAttendanceDetailData) {

                    // The string DateUtil.findDayMonth returns for the record's date must parse as
                    // an int, or parseInt throws NumberFormatException. With start 5 and end 10,
                    // days 5 and 10 are kept and day 11 is dropped.
                    int currentDay = Integer.parseInt(DateUtil.findDayMonth(1, attendanceDetailData.getDate()));

                    if (currentDay >= startDate && currentDay <= endDate) {
                        filterData.add(attendanceDetailData);
                    }
                }
            }

            return filterData;
        }

        @Override
        protected void onPostExecute(List<AttendanceMonthlyContentDetailDataItem> attendanceMonthlyContentDetailDataItems) {
            // An empty result clears both working lists in place; any other result becomes the one
            // list that both fields now share.
            if (attendanceMonthlyContentDetailDataItems == null || attendanceMonthlyContentDetailDataItems.isEmpty()) {
                accessAttendanceDetailData.clear();
                accessStatusList.clear();
            } else {
                accessAttendanceDetailData = attendanceMonthlyContentDetailDataItems;
                accessStatusList = attendanceMonthlyContentDetailDataItems;
            }

            // The adapter shows the range result directly, so a status filter applied earlier is
            // replaced by the full range result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    attendanceMonthlyHistoryAdapter.setDataList(accessStatusList);
                }
            });
        }
    }
}
