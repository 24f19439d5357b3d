/*
 * Shows one year of attendance as a stacked horizontal bar chart, with one bar per month and one
 * colored segment per attendance status. The host activity must implement
 * AttendanceYearlyFragmenListener. The arrow clicks change the year shown in tvYear and pass it to
 * the host through that listener. Chart data arrives separately, as a sticky
 * AttendanceYearlyContentDataEvent on the main thread while the view exists, and setDataToGraph
 * rebuilds the whole chart each time. The year text is set in onActivityCreated and parsed back in
 * onClick, so tvYear also holds the selected-year state.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceYearlyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceYearlyContentMonthDataItem;
import bd.com.cslsoft.kormee.eventbus.events.AttendanceYearlyContentDataEvent;
import bd.com.cslsoft.kormee.utility.DateUtil;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Use the {@link AttendanceYearlyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AttendanceYearlyFragment extends Fragment implements View.OnClickListener {

    private static String TAG = AttendanceYearlyFragment.class.getName();

    /**
     * Bundle key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Host activity, cast in onAttach. getData passes every year change through it.
     */
    private AttendanceYearlyFragmenListener mListener;

    private HorizontalBarChart horizontalBarChart;
    private TextView tvMonthYear, tvYear;
    private String strSelectedMonth;
    /**
     * intSelectedYear mirrors the year last written to tvYear. The month fields are filled in
     * onActivityCreated and are only logged in getData.
     */
    private int intSelectedMonth, intSelectedYear;
    private LinearLayout llYearSelect;
    /**
     * Kept as a field because both arrow cases in onClick change its visibility.
     */
    private ImageView imgRightArrow;

    private List<AttendanceYearlyContentItem> attendanceDetailData;

    private List<AttendanceYearlyContentMonthDataItem> yearlyContentMonthDataItems;

    public AttendanceYearlyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here, at attach time, lets getData call mListener without a null check.
        if(context instanceof AttendanceYearlyFragmenListener) {
            mListener = (AttendanceYearlyFragmenListener) context;
        }
        else {
            throw new RuntimeException(context.toString()
                    + " must implement AttendanceYearlyFragmenListener");
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param sectionNumber the section number stored in the arguments.
     * @return A new instance of fragment AttendanceYearlyFragment.
     */
    public static AttendanceYearlyFragment newInstance(String sectionNumber) {
        AttendanceYearlyFragment fragment = new AttendanceYearlyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so tvYear is already bound. The current year becomes the
        // starting selection and the text that onClick later parses.
        intSelectedYear = DateUtil.findDayMonthYear(Calendar.YEAR);
        intSelectedMonth = DateUtil.findDayMonthYear(Calendar.MONTH);
        strSelectedMonth = DateUtil.getCurrentMonth();
        tvYear.setText(intSelectedYear+"");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lasts from onCreateView to onDestroyView, the pair below. The
        // subscriber is sticky, so an event posted before registering is delivered when it
        // registers.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_attendence_yearly, container, false);

        horizontalBarChart = rootView.findViewById(R.id.horizontal_bar_graph_Id);
        tvYear = rootView.findViewById(R.id.tvYear);
        llYearSelect = rootView.findViewById(R.id.llYearSelect);
        // onClick's switch has no case for this id, so a tap here only logs and reads the year
        // text.
        llYearSelect.setOnClickListener(this);
         llYearSelect = rootView.findViewById(R.id.llYearSelect);
        ImageView imgLeftArrow = rootView.findViewById(R.id.img_arrow_left);
        imgLeftArrow.setOnClickListener(this);
        imgRightArrow = rootView.findViewById(R.id.img_arrow_right);
        imgRightArrow.setOnClickListener(this);

        yearlyContentMonthDataItems = new ArrayList<>();
        attendanceDetailData = new ArrayList<>();

        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Works in two passes. The first collects the month labels and each distinct status with its
     * color. The second turns each month into one stacked BarEntry whose segments follow that
     * status order.
     */
    private void setDataToGraph(List<AttendanceYearlyContentItem> attendanceYearlyContentDataItems) {

        Log.d(TAG, "onEventMainThread yearlyContentDataEvent setDataToGraph: "+attendanceYearlyContentDataItems);

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        ArrayList<String> stackLabels = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();
        List<Integer> colorList = new ArrayList<>();
        List<LegendEntry> legendEntryList = new ArrayList<>();

        for (AttendanceYearlyContentItem yearlyContentItem: attendanceYearlyContentDataItems) {
            xVals.add(yearlyContentItem.getMonthName());

            for (AttendanceYearlyContentMonthDataItem monthlyDataItems: yearlyContentItem.getAttendanceYearlyContentMonthData()) {

                // Statuses are kept in first-seen order across all months. stackLabels and
                // colorList grow together, so color index i belongs to stack segment i.
                boolean isStatusFound = stackLabels.contains(monthlyDataItems.getStatusName());
                if(!isStatusFound) {

                    LegendEntry legendEntry = new LegendEntry();
                    legendEntry.label = monthlyDataItems.getStatusName();
                    legendEntryList.add(legendEntry);

                    stackLabels.add(monthlyDataItems.getStatusName());
                    // Color.parseColor throws IllegalArgumentException for a code it cannot parse,
                    // such as one without the leading #.
                    colorList.add(Color.parseColor(monthlyDataItems.getStatusColorCode()));
                }
            }
        }

        // Reversed so the first month in the input ends up at the highest x index.
        Collections.reverse(xVals);

        // Months in reverse order, matching the reversed axis labels
        List<AttendanceYearlyContentItem> tempYearlContentList = new ArrayList<>();

        for (AttendanceYearlyContentItem yearlyContentItem: attendanceYearlyContentDataItems) {
            // Inserting at index 0 gives the same reversed order as xVals, so bar index i stays
            // aligned with label i.
            tempYearlContentList.add(0, yearlyContentItem);
        }

        for (AttendanceYearlyContentItem yearlyContentItem: tempYearlContentList) {
            List<Float> monthValues = new ArrayList<>();
            boolean isStatusPresent = false;

            // Produces one value per known status, in stackLabels order, so every entry has as
            // many segments as colorList has colors. A status missing from a month becomes 0.
            // Example: with stackLabels [Present, Late] and a month holding only Late = "3", the
            // result is {0, 3}.
            for (String status: stackLabels) {
                isStatusPresent = false;

                for (AttendanceYearlyContentMonthDataItem monthlyDataItems: yearlyContentItem.getAttendanceYearlyContentMonthData()) {

                    if (monthlyDataItems.getStatusName().equals(status)) {
                        isStatusPresent = true;
                        // Status days arrive as text. Float.parseFloat throws
                        // NumberFormatException if the text is not numeric and
                        // NullPointerException if it is null.
                        monthValues.add(Float.parseFloat(monthlyDataItems.getStatusDays()));
                        break;
                    }
                }
                if(!isStatusPresent) {
                    monthValues.add(Float.valueOf(0));
                }
            }

            float[] monthValuesTemp = new float[monthValues.size()];
            for (int k = 0; k < monthValues.size(); k++) {
                monthValuesTemp[k] = monthValues.get(k);
                Log.d(TAG, "VALUES: " + monthValues.get(k));
            }


            // Using the current size as x gives 0, 1, 2 and so on, the same indexes that
            // IndexAxisValueFormatter maps to xVals.
            yVals.add(new BarEntry(yVals.size(), monthValuesTemp));
        }


        // The set label is empty because the legend names come from the stack labels set below.
        BarDataSet bardataset = new BarDataSet(yVals, "");
        bardataset.setColors(colorList);
        BarData data = new BarData(bardataset);

        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        horizontalBarChart.setData(data);
        horizontalBarChart.setDrawBarShadow(false);
        horizontalBarChart.setDrawValueAboveBar(false);
        horizontalBarChart.getDescription().setEnabled(false);
        horizontalBarChart.getLegend().setEnabled(false);
        horizontalBarChart.setMaxVisibleValueCount(60);
        horizontalBarChart.setPinchZoom(false);
        horizontalBarChart.setDrawGridBackground(false);
        horizontalBarChart.setDrawGridBackground(false);
        // Values are read against the right axis only. Its minimum is pinned to 0 further down.
        horizontalBarChart.getAxisRight().setEnabled(true);
        horizontalBarChart.getAxisLeft().setEnabled(false);

        // The stack labels name each segment in the legend, in the same order as the colors.
        String[] sl = new String[stackLabels.size()];
        for (int m = 0; m < stackLabels.size(); m++) {
            sl[m] = stackLabels.get(m);
            Log.d(TAG, "VALUES: " + stackLabels.get(m));
        }
        bardataset.setStackLabels(sl);

        // notifyDataSetChanged recalculates the value ranges from the new data before invalidate
        // triggers a redraw.
        horizontalBarChart.notifyDataSetChanged();

        horizontalBarChart.invalidate(); // refresh


        YAxis leftAxis_h = horizontalBarChart.getAxisLeft();
        YAxis rightAxis_h = horizontalBarChart.getAxisRight();

        leftAxis_h.setTypeface(Typeface.DEFAULT);
        leftAxis_h.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis_h.setSpaceTop(15f);
        leftAxis_h.setAxisMinimum(0f);

        rightAxis_h.setAxisMinimum(0f);

        // Maps x index i to xVals[i]. With granularity 1 and a label count equal to the number of
        // entries, each bar gets exactly one month name and no in-between labels.
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xVals);

        XAxis x_axis = horizontalBarChart
                .getXAxis();
        x_axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        x_axis.setValueFormatter(formatter);
        x_axis.setTypeface(Typeface.DEFAULT);
        x_axis.setDrawGridLines(false);
        x_axis.setGranularity(1f);
        x_axis.setLabelCount(yVals.size());

        horizontalBarChart.getLegend().setWordWrapEnabled(true);

        Legend l = horizontalBarChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setForm(Legend.LegendForm.SQUARE); // set what type of form/shape should be used

        l.setXEntrySpace(20f);
        l.setFormSize(12f); // set the size of the legend forms/shapes
        l.setTextSize(12);
        l.setTextColor(Color.parseColor("#000000"));

        // Extra padding on every side, in dp, leaves room for the month names and the wrapped
        // legend.
        horizontalBarChart.setExtraOffsets(20f, 20f, 20f, 20f);
    }

    /**
     * Because the subscription is sticky, data posted before registration is drawn as soon as the
     * view registers. MAIN mode keeps the chart calls on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AttendanceYearlyContentDataEvent yearlyContentDataEvent){

        // Removing the sticky event stops it from being delivered again when a recreated view
        // registers.
        EventBus.getDefault().removeStickyEvent(yearlyContentDataEvent);

        Log.e(TAG, "onEventMainThread yearlyContentDataEvent fragment");
        if (yearlyContentDataEvent.isSuccess()) {
            Log.d(TAG, "onEventMainThread yearlyContentDataEvent data found");

            // A successful event with a null list leaves the current chart unchanged. A failed
            // event is only logged.
            if (null != yearlyContentDataEvent.getAttendanceYearlyContentItems()) {
                if (null != yearlyContentDataEvent.getAttendanceYearlyContentItems()) {

                    setDataToGraph(yearlyContentDataEvent.getAttendanceYearlyContentItems());

                    Log.e(TAG, "attendanceDetailData"+yearlyContentDataEvent.getAttendanceYearlyContentItems());
                    Log.e(TAG, "onEventMainThread yearlyContentDataEvent fragment");
                }
            }
        } else {
            Log.d(TAG, "onEventMainThread yearlyContentDataEvent data not found");
        }
    }

    /**
     * Both arrows read the year back from tvYear and step it by one. The right arrow is then
     * hidden once the shown year reaches the current year, and there is no lower limit.
     */
    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick");
        String presentYear  = tvYear.getText().toString();

        switch (v.getId()) {
            case R.id.img_arrow_left:
                int boundaryYear = DateUtil.findDayMonthYear(Calendar.YEAR);

                // Integer.parseInt throws NumberFormatException unless tvYear holds a plain
                // integer. onActivityCreated and the setText calls here write one.
                intSelectedYear =  Integer.parseInt(presentYear);

                intSelectedYear = intSelectedYear-1;
                tvYear.setText(""+intSelectedYear);

                // Example: when the current year is Y and Y is shown, left gives Y-1, which is
                // below Y, so the right arrow appears. Pressing right then gives Y, which is not
                // below Y, so the arrow hides again and the user cannot go past Y.
                if(intSelectedYear < boundaryYear) {
                    imgRightArrow.setVisibility(View.VISIBLE);
                }
                else {
                    imgRightArrow.setVisibility(View.INVISIBLE);
                }
                getData();
                break;
            case R.id.img_arrow_right:
                int boundaryYear1 = DateUtil.findDayMonthYear(Calendar.YEAR);

                intSelectedYear =  Integer.parseInt(presentYear);

                intSelectedYear = intSelectedYear+1;
                tvYear.setText(""+intSelectedYear);

                if(intSelectedYear < boundaryYear1) {
                    imgRightArrow.setVisibility(View.VISIBLE);
                }
                else {
                    imgRightArrow.setVisibility(View.INVISIBLE);
                }
                getData();
                break;
        }
    }

    /**
     * Only passes the year to the host. The chart changes only when a new
     * AttendanceYearlyContentDataEvent arrives.
     */
    private void getData() {
        Log.d(TAG, "getData "+strSelectedMonth+", "+intSelectedMonth+"," +intSelectedYear);

        mListener.onYearLyAttendanceDateChange(intSelectedYear);
    }

    /**
     * The hosting activity must implement this, or onAttach throws.
     */
    public interface AttendanceYearlyFragmenListener {
        void onYearLyAttendanceDateChange(int year);
    }
}
