/*
 * Shows attendance for a chosen month as a pie chart, with a month grid and year arrows for
 * choosing that month. Month and year start from the current date. Picking a month or year only
 * updates labels; the data request goes to the host through MonthlyAttendanceFragmentListener when
 * the month grid is closed again. The host's answer arrives as a sticky
 * AttendanceMonthlyContentDataEvent, which draws the chart and keeps the detail rows that the
 * view-details button later hands back to the host. The host activity must implement that
 * listener.
 */
package bd.com.cslsoft.kormee.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyContentChartDataItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyContentDetailDataItem;
import bd.com.cslsoft.kormee.eventbus.events.AttendanceMonthlyContentDataEvent;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.view.adapters.MonthGridViewAdapter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceMonthlyFragment extends Fragment implements View.OnClickListener, MonthGridViewAdapter.OnMonthItemClickListener {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static String TAG = AttendanceMonthlyFragment.class.getName();

    private PieChart pieChart;

    private GridView gridView;
    private MonthGridViewAdapter monthGridViewAdapter;
    private TextView tvMonthYear, tvYear;
    private ImageView imgMonthlySelectorArrow;
    private ImageView imgRightArrow;
    private ConstraintLayout conslGraphView;
    private CardView cvMonthGrid;
    private Button btnViewDetails;
    /**
     * intSelectedMonth is a month index that starts from the Calendar.MONTH value and is later
     * replaced by the tapped grid position; intSelectedYear mirrors the year shown in tvYear.
     */
    private int intSelectedMonth, intSelectedYear;
    private String strSelectedMonth;
    /**
     * Detail rows from the last successful event. Null until one arrives and reset to null when an
     * event reports failure; this is the value view details sends to the host.
     */
    private List<AttendanceMonthlyContentDetailDataItem> attendanceDetailData;

    private MonthlyAttendanceFragmentListener mListener;


    public AttendanceMonthlyFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MonthlyAttendanceFragmentListener) {
            mListener = (MonthlyAttendanceFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MonthlyAttendanceFragmentListener");
        }
    }

    /**
     * Stores the section number in the arguments bundle under ARG_SECTION_NUMBER.
     */
    public static AttendanceMonthlyFragment newInstance(String sectionNumber) {
        AttendanceMonthlyFragment fragment = new AttendanceMonthlyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_attendence_monthly, container, false);
        pieChart = rootView.findViewById(R.id.piechart);
        gridView = rootView.findViewById(R.id.gridview);
        LinearLayout ll_month_selector = rootView.findViewById(R.id.ll_month_selector);
        ll_month_selector.setOnClickListener(this);
        imgMonthlySelectorArrow = rootView.findViewById(R.id.img_arrow);

        ImageView imgLeftArrow = rootView.findViewById(R.id.img_arrow_left);
        imgLeftArrow.setOnClickListener(this);

        imgRightArrow = rootView.findViewById(R.id.img_arrow_right);
        imgRightArrow.setOnClickListener(this);

        tvMonthYear = rootView.findViewById(R.id.tvMonthYear);
        tvYear = rootView.findViewById(R.id.tvYear);
        conslGraphView = rootView.findViewById(R.id.consGraphView);

        cvMonthGrid = rootView.findViewById(R.id.cvMonthGrid);
        btnViewDetails = rootView.findViewById(R.id.btndone_Id);
        btnViewDetails.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        monthGridViewAdapter = new MonthGridViewAdapter(getActivity());
        monthGridViewAdapter.setListener(this);
        gridView.setAdapter(monthGridViewAdapter);
        // Starts on the current month and year as reported by DateUtil for the Calendar.MONTH and
        // Calendar.YEAR fields, and shows them in both labels and the grid.
        strSelectedMonth = DateUtil.getCurrentMonth();
        intSelectedMonth = DateUtil.findDayMonthYear(Calendar.MONTH);
        intSelectedYear = DateUtil.findDayMonthYear(Calendar.YEAR);
        tvMonthYear.setText(strSelectedMonth + ", " + intSelectedYear);
        tvYear.setText(intSelectedYear + "");
        monthGridViewAdapter.setSelectedYear(intSelectedYear);
        // Registering here, after onCreateView, means a sticky event delivered during register
        // finds the pie chart already created. The isRegistered check avoids registering the same
        // instance twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View view) {
        Log.d(TAG, "onClick");
        // The year arrows step from the text shown in tvYear rather than from intSelectedYear, so
        // that label must always hold a plain integer.
        String year = tvYear.getText().toString();

        switch (view.getId()) {

            case R.id.img_arrow_left:
                /*Step back one year; the right arrow is shown only while the selected year is before the current one
                ==================================================================================*/

                int currentYear = DateUtil.findDayMonthYear(Calendar.YEAR);

                // Example: with the current year Y on screen, left gives Y - 1, which is before Y,
                // so the right arrow becomes visible.
                intSelectedYear = Integer.parseInt(year) - 1;
                tvMonthYear.setText(strSelectedMonth + ", " + intSelectedYear);
                tvYear.setText(intSelectedYear + "");
                // Only the labels and the grid's year change here; new data is requested when the
                // month grid is closed.
                monthGridViewAdapter.setSelectedYear(intSelectedYear);
                monthGridViewAdapter.notifyDataSetChanged();
                if (intSelectedYear < currentYear) {
                    imgRightArrow.setVisibility(View.VISIBLE);
                } else {
                    imgRightArrow.setVisibility(View.INVISIBLE);
                }

                break;

            case R.id.img_arrow_right:

                int thisYear = DateUtil.findDayMonthYear(Calendar.YEAR);

                // Stepping right from Y - 1 gives Y, which is not before the current year, so the
                // right arrow is hidden and the year cannot be moved past the current one.
                intSelectedYear = Integer.parseInt(year) + 1;
                tvMonthYear.setText(strSelectedMonth + ", " + intSelectedYear);
                tvYear.setText(intSelectedYear + "");
                monthGridViewAdapter.setSelectedYear(intSelectedYear);
                monthGridViewAdapter.notifyDataSetChanged();
                if (intSelectedYear < thisYear) {
                    imgRightArrow.setVisibility(View.VISIBLE);
                } else {
                    imgRightArrow.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ll_month_selector:
                // The arrow's tag holds the panel state and must be set before the first tap,
                // since equals is called on it. expand means the chart is showing, so a tap opens
                // the month grid and hides the chart.
                if (imgMonthlySelectorArrow.getTag().equals("expand")) {
                    Log.d(TAG, "onClick collapse");
                    imgMonthlySelectorArrow.setTag("collapse");
                    imgMonthlySelectorArrow.setImageResource(R.drawable.ic_arow_top);
                    cvMonthGrid.setVisibility(View.VISIBLE);
                    conslGraphView.setVisibility(View.GONE);
                } else {
                    // Closing the grid returns to the chart and requests data for the month and
                    // year now selected, so changes made with the grid or the arrows take effect
                    // only at this point.
                    Log.d(TAG, "onClick expand");
                    imgMonthlySelectorArrow.setTag("expand");
                    imgMonthlySelectorArrow.setImageResource(R.drawable.ic_arow_below);
                    cvMonthGrid.setVisibility(View.GONE);
                    conslGraphView.setVisibility(View.VISIBLE);
                    getData();
                }
                break;
            case R.id.btndone_Id:
               // Sends whatever detail rows the last event left, which is null before any
               // successful event or after a failed one.
               mListener.onClickViewDetails(attendanceDetailData);
                break;
        }


    }

    private void getData() {
        // the stored month index stays unchanged so repeated expands request the same month
        int month = intSelectedMonth + 1;
        Log.d(TAG, "getData " + strSelectedMonth + ", " + month + "," + intSelectedYear);
        mListener.onMonthlyAttendanceDateChange(month,intSelectedYear);


    }

    /**
     * Builds one pie slice per status: the slice size is the status percentage, its label is the
     * status name followed by the percentage in parentheses, and its color is parsed from the
     * item's color code. A null or empty list yields an empty data set, which clears the chart.
     */
    private void setDataToGraph(List<AttendanceMonthlyContentChartDataItem> attendanceMonthlyContentDataItems) {
        Log.d(TAG, "onEventMainThread attendanceMonthlyContent setDataToGraph");
        ArrayList<PieEntry> entities = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<Integer> color_arr = new ArrayList<Integer>();
        if (attendanceMonthlyContentDataItems != null && !attendanceMonthlyContentDataItems.isEmpty()) {
            for (int i = 0; i < attendanceMonthlyContentDataItems.size(); i++) {
                AttendanceMonthlyContentChartDataItem attendanceMonthlyContentChartDataItem = attendanceMonthlyContentDataItems.get(i);
                labels.add(attendanceMonthlyContentChartDataItem.getStatusName());
                entities.add(new PieEntry((float) attendanceMonthlyContentChartDataItem.getStatusPercentage(), attendanceMonthlyContentChartDataItem.getStatusName() + " " + "(" + attendanceMonthlyContentChartDataItem.getStatusPercentage() + "%) "));
                color_arr.add(Color.parseColor(attendanceMonthlyContentChartDataItem.getStatusColorCode()));
            }
        }
        Log.d(TAG, "NOLASLFA: "+color_arr);

        PieDataSet pieDataSet = new PieDataSet(entities, "");
        // Values and slice text are turned off, so the legend configured below is where the names
        // and percentages are read.
        pieDataSet.setDrawValues(false);
        pieDataSet.setSliceSpace(5);
        pieDataSet.setColors(color_arr);


        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawSliceText(false);
        pieChart.setDescription(null);
        pieChart.invalidate();

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(10f);
        l.setXOffset(10f);
        l.setFormSize(20f);
        l.setTextSize(14f);
        pieChart.getLegend().setWordWrapEnabled(true);
        pieChart.invalidate();

    }


    @Override
    public void onMonthItemClick(int position) {

        // Picking a month only updates the stored index and the label; the year is kept, and no
        // request is made until the grid is closed.
        this.intSelectedMonth = position;
        strSelectedMonth = DateUtil.getMonthForInt(position);
        tvMonthYear.setText(strSelectedMonth + ", " + intSelectedYear);

        Log.d(AttendanceMonthlyFragment.class.getName(), "Selected Month " + strSelectedMonth);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AttendanceMonthlyContentDataEvent attendanceMonthlyContentDataEvent) {
        // Removed at once so a later registration does not replay the same result.
        EventBus.getDefault().removeStickyEvent(attendanceMonthlyContentDataEvent);
        Log.e(TAG, "onEventMainThread attendanceMonthlyContent fragment");
        // A successful event whose content or chart data is missing changes nothing, leaving the
        // previous chart and detail rows in place; a failed event clears both.
        if (attendanceMonthlyContentDataEvent.isSuccess()) {
            Log.d(TAG, "onEventMainThread attendanceMonthlyContent data found");
            if (attendanceMonthlyContentDataEvent.getAttendanceMonthlyContent() != null && attendanceMonthlyContentDataEvent.getAttendanceMonthlyContent().getChartData() != null) {
                attendanceDetailData = attendanceMonthlyContentDataEvent.getAttendanceMonthlyContent().getDetailData();
                setDataToGraph(attendanceMonthlyContentDataEvent.getAttendanceMonthlyContent().getChartData());
            }
        } else {
            Log.d(TAG, "onEventMainThread attendanceMonthlyContent data not found");
            attendanceDetailData = null;
            setDataToGraph(null);
        }
    }


    /**
     * Contract the host activity must implement: onMonthlyAttendanceDateChange receives the stored
     * month index plus one and the year, and onClickViewDetails receives the detail rows from the
     * last event, possibly null.
     */
    public interface MonthlyAttendanceFragmentListener {
        void onMonthlyAttendanceDateChange(int month, int year);

        void onClickViewDetails(List<AttendanceMonthlyContentDetailDataItem> attendanceMonthlyContentDetailDataItems);
    }

}
