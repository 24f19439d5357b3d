/*
 * Shows an organization dashboard made of seven sections: a gender split, a department strength
 * list and five charts (salary spread, age demography, employee histogram, department-wise
 * employee counts, and migration against recruitment). onCreate binds the views and builds the
 * presenter. Each onStart asks that presenter for all seven data sets. Results come back through
 * the load callbacks, each with a success flag, and each callback either fills and shows its
 * section or hides it behind its own "no records" layout. Loading and retry share one
 * ProgressDialog, and a static lifecycle string is kept current for activityLifeCycle().
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MigrationDataItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationAgeDemographyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationDepartmentStrengthContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationDepartmentWiseEmployeeContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationEmployeeHistogramContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationGenderBreakdownContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationSalrySpreadContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RecruitmentDataItem;
import bd.com.cslsoft.kormee.mvp.contractor.OrganizationContractor;
import bd.com.cslsoft.kormee.presenter.OrganizationPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.OrganizationDepartmentStrengthAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Acts as the presenter's OrganizationView, so the presenter drives this screen by calling the
 * load, loading, retry, error and logout methods below; the screen's layout is supplied through
 * getLayoutId().
 */
public class OrganizationsActivity extends BaseOwnerActivity implements OrganizationContractor.OrganizationView {

    /**
     * Used only as the tag for the Log.d calls in the load callbacks.
     */
    private static String TAG = OrganizationsActivity.class.getName();
    /**
     * Static, so one value is shared by every instance of this class; it is null until the first
     * onCreate and afterwards holds the ActivityLifeCycle value of the last lifecycle method
     * entered.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private ProgressBar female_progressbar;
    private ProgressBar male_progressbar;
    private TextView txt_femaleActualNumber;
    private TextView txt_maleActualNumber;
    private TextView txt_femalePercentage;
    private TextView txt_malePercentage;
    /**
     * Created in initializeGlobalVariable with this activity as its view; onStart issues the data
     * requests through it and onDestroy releases it, so it must exist before the first onStart.
     */
    private OrganizationContractor.OrganizationPresenter organizationPresenter;
    private AlertDialogManager dialogManager;
    /**
     * One dialog serves both showLoading/hideLoading and showRetry/hideRetry, so a retry prompt
     * looks the same as the loading message.
     */
    private ProgressDialog busyDialog;
    private SharedPrefsHandler sharedPrefsHandler;
    private boolean granularitySet = false;
    private RecyclerView rv_department_strangth;
    private OrganizationDepartmentStrengthAdapter organizationDepartmentStrengthAdapter;
    private ProgressBar spinnerProgressBar;
    private ScrollView scrollView;

    private HorizontalBarChart salarySpreadChart;
    private BarChart ageBarChart;
    private BarChart employeeBarChart;
    private HorizontalBarChart departmentBarChart;
    private LineChart migratinRecruitmentLineChart;

    /**
     * Each of these placeholder layouts is made visible when its section's callback reports
     * failure, and is hidden again when a later call brings success with non-null data.
     */
    private LinearLayout ll_salary_spread_No_records_found;
    private LinearLayout ll_age_demography_No_records_found;
    private LinearLayout ll_employee_histogram_No_records_found;
    private LinearLayout ll_department_wise_employee_No_records_found;
    private LinearLayout ll_migration_recruitment_No_records_found;
    private LinearLayout ll_department_strenght_No_records_found;
    private LinearLayout ll_gander_breakdown_No_records_found;


    /**
     * Chart and gender containers toggled opposite to their matching placeholder; the department
     * strength section toggles the RecyclerView itself instead of a container.
     */
    private LinearLayout salarySpread;
    private LinearLayout genderBreakDown;
    private LinearLayout ageBarGraph;
    private LinearLayout employeeBarGraph;
    private LinearLayout departmentBarGraph;
    private LinearLayout migrationRecruitmentLineGraph;

    /**
     * Cached response data, one list per section; each list is emptied when its callback reports
     * success but passes null data.
     */
    private List<OrganizationSalrySpreadContentItem> mOrganizationSalrySpreadContentItemList;
    private List<OrganizationAgeDemographyContentItem> mOrganizationAgeDemographyContentItemList;
    private List<OrganizationEmployeeHistogramContentItem> mOrganizationEmployeeHistogramContentItemList;
    private List<OrganizationDepartmentWiseEmployeeContentItem> mOrganizationDepartmentWiseEmployeeContentItemList;
    private List<OrganizationGenderBreakdownContent> mOrganizationGenderBreakdownContents;
    private List<OrganizationDepartmentStrengthContentItem> mOrganizationDepartmentStrengthContentItems;
    private List<MigrationDataItem> mMigrationData;
    private List<RecruitmentDataItem> mRecruitmentData;

    private float yAxisScaleDifference = -1;

    public OrganizationsActivity() {
    }

    /**
     * Opening a screen by class goes through here; a request for this same activity class is
     * ignored, so no duplicate copy of this screen is pushed onto the back stack.
     */
    @Override
    protected void startActivity(Class activity) {
        if (!activity.getName().equals(OrganizationsActivity.class.getName())) {
            startActivity(new Intent(OrganizationsActivity.this, activity));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so the layout from getLayoutId is available before views are
        // looked up below.
        super.onCreate(savedInstanceState);
        // Recorded at once so activityLifeCycle() reports onCreate from the start of the first
        // load.
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Wires the @OnClick handler for the home button to this instance.
        ButterKnife.bind(this);
        // Must run before the scroll calls below, because scrollView is only assigned inside
        // initializeGlobalVariable.
        initializeGlobalVariable();
        // Both calls move the scroll position to the top, so the screen opens on its first
        // section.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void onStart() {
        // Runs on every start, including a return from another screen, so all seven sections are
        // requested again each time; the answers arrive through the load callbacks in whatever
        // order the presenter delivers them.
        super.onStart();
        organizationPresenter.getGenderBreakdown();
        organizationPresenter.getDepartmentStrength();
        organizationPresenter.getSalarySpread();
        organizationPresenter.getAgeDemography();
        organizationPresenter.getEmployeeHistogram();
        organizationPresenter.getDepartmentWiseEmployee();
        organizationPresenter.getMigrationRecruitment();
    }

    /**
     * Takes a View so it can serve as a click handler; it behaves exactly like the system back
     * action.
     */
    public void onBack(View backButton) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override records its state after calling super, keeping the value
        // returned by activityLifeCycle() current.
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStop.value();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed is reported by Android as a leaked
        // window, so it is dismissed before super.onDestroy.
        if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
        super.onDestroy();
        // The presenter is released after the superclass teardown, and the final lifecycle value
        // is stored last.
        organizationPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @OnClick(R.id.ll_activity_home)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity if it is already at the top of the task
        // instead of stacking a second instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout; every view id looked up in initializeGlobalVariable
        // has to exist in it.
        return R.layout.activity_organizations;
    }


    /**
     * Setup the View
     */

    private void initializeGlobalVariable() {

        // An id missing from the layout leaves its field null, and the first callback that touches
        // that view then throws a NullPointerException.
        rv_department_strangth = findViewById(R.id.rv_department_strangth);
        spinnerProgressBar = findViewById(R.id.spinnerProgressBar);
        scrollView = findViewById(R.id.sv_scrollView);
        txt_femaleActualNumber = findViewById(R.id.txt_femaleActualNumber);
        txt_maleActualNumber = findViewById(R.id.txt_maleActualNumber);
        txt_femalePercentage = findViewById(R.id.txt_femalePercentage);
        txt_malePercentage = findViewById(R.id.txt_malePercentage);
        female_progressbar = findViewById(R.id.female_progressbar);
        male_progressbar = findViewById(R.id.male_progressbar);
        salarySpreadChart = findViewById(R.id.horizontal_bar_graph_Id);
        ageBarChart = findViewById(R.id.age_bar_graph_Id);
        employeeBarChart = findViewById(R.id.employee_bar_graph_Id);
        departmentBarChart = findViewById(R.id.department_bar_graph_Id);
        migratinRecruitmentLineChart = findViewById(R.id.Migration_Recruitment_line_graph_id);
        ll_salary_spread_No_records_found = findViewById(R.id.ll_salary_spread_No_records_found);
        ll_age_demography_No_records_found = findViewById(R.id.ll_age_demography_No_records_found);
        ll_employee_histogram_No_records_found = findViewById(R.id.ll_employee_histogram_No_records_found);
        ll_department_wise_employee_No_records_found = findViewById(R.id.ll_department_wise_employee_No_records_found);
        ll_migration_recruitment_No_records_found = findViewById(R.id.ll_migration_recruitment_No_records_found);
        ll_department_strenght_No_records_found = findViewById(R.id.ll_department_strenght_No_records_found);
        ll_gander_breakdown_No_records_found = findViewById(R.id.ll_gander_breakdown_No_records_found);

        salarySpread = findViewById(R.id.ll_horizontal_bar_graph_Id);
        genderBreakDown = findViewById(R.id.ll_gander_breakdown);
        ageBarGraph = findViewById(R.id.ll_age_bar_graph_Id);
        employeeBarGraph = findViewById(R.id.ll_employee_bar_graph_Id);
        departmentBarGraph = findViewById(R.id.ll_department_bar_graph_Id);
        migrationRecruitmentLineGraph = findViewById(R.id.ll_Migration_Recruitment_line_graph_id);

        //organizationPresenter
        organizationPresenter = new OrganizationPresenter(OrganizationsActivity.this);
        //model
        mOrganizationSalrySpreadContentItemList = new ArrayList<>();
        mOrganizationAgeDemographyContentItemList = new ArrayList<>();
        mOrganizationEmployeeHistogramContentItemList = new ArrayList<>();
        mOrganizationDepartmentWiseEmployeeContentItemList = new ArrayList<>();
        mOrganizationGenderBreakdownContents = new ArrayList<>();
        mOrganizationDepartmentStrengthContentItems = new ArrayList<>();
        mMigrationData=new ArrayList<>();
        mRecruitmentData=new ArrayList<>();
        //adapter
        organizationDepartmentStrengthAdapter = new OrganizationDepartmentStrengthAdapter();
        //linear layout
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // A default LinearLayoutManager lays out the department strength rows as a vertical list.
        rv_department_strangth.setLayoutManager(mLayoutManager);
        rv_department_strangth.setItemAnimator(new DefaultItemAnimator());
        rv_department_strangth.setAdapter(organizationDepartmentStrengthAdapter);
        // Nested scrolling is turned off so the list moves together with the outer ScrollView
        // instead of scrolling on its own.
        rv_department_strangth.setNestedScrollingEnabled(false);

        dialogManager = new AlertDialogManager(OrganizationsActivity.this);
        // This field is set here, but sharedPrefsHandler() builds a fresh handler on each call
        // rather than returning it.
        sharedPrefsHandler=new SharedPrefsHandler(this);
        // The message is set once and is shown by both showLoading and showRetry.
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Loading.Please wait....");
    }


    /**
     * Callback method to get the Response
     */
    @Override
    public void loadSalarySpread(boolean success, List<OrganizationSalrySpreadContentItem> salrySpreadList, String message) {
        // There are three outcomes: success with a list shows and fills the chart; success with
        // null only empties the cache and leaves visibility and the chart as they were; failure
        // hides the chart and shows the placeholder. An empty list takes the first path and shows
        // the section with no bars.
        if (success) {
            if (salrySpreadList!=null) {
                salarySpread.setVisibility(View.VISIBLE);
                ll_salary_spread_No_records_found.setVisibility(View.GONE);
                Log.d(TAG, "loadSalarySpread" + salrySpreadList);
                ArrayList<BarEntry> values = new ArrayList<>();
                ArrayList<String> labels=new ArrayList<>();
                // Item i becomes the bar at x = i and label i. For example, items ("r1", 4) and
                // ("r2", 7) give entries (0, 4) and (1, 7) with labels "r1" and "r2".
                for(int i=0;i<salrySpreadList.size();i++){
                    OrganizationSalrySpreadContentItem item=salrySpreadList.get(i);
                    values.add(new BarEntry(i,item.getValue()));
                    // Inserting at index i is the same as appending here, because i always equals
                    // the list's current size when this line runs.
                    labels.add(i,item.getRange());
                }

                BarDataSet set = new BarDataSet(values, "Salary Range");
                // One colour is given to the whole set, so every bar is drawn alike.
                set.setColors(ContextCompat.getColor(context(), R.color.manColor));
                BarData data = new BarData(set);
                // Values are not drawn on the bars, so bar heights are read only from the value
                // axis.
                data.setDrawValues(false);
                data.setValueTextColor(Color.WHITE);

                // The formatter turns each x position into the label stored at that index.
                // Granularity 1 keeps the axis on whole indices, and the label count matches the
                // bar count, so 6 bars get 6 labels.
                IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(labels);
                XAxis xAxis = salarySpreadChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(xAxisFormatter);
                Typeface tfLight = Typeface.DEFAULT;
                xAxis.setTypeface(tfLight);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1.0f);
                xAxis.setLabelCount(values.size());

                //Left Axis Formatting
                YAxis leftAxis = salarySpreadChart.getAxisLeft();
                YAxis rightAxis = salarySpreadChart.getAxisRight();
                leftAxis.setTypeface(tfLight);
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                // Leaves 15 percent of the axis range as empty space above the tallest bar.
                leftAxis.setSpaceTop(15f);
                // Both value axes start at zero, so bar lengths stay proportional to their values.
                leftAxis.setAxisMinimum(0f);
                rightAxis.setAxisMinimum(0f);
                //Render the chart
                salarySpreadChart.animateY(1000);
                // The new data replaces any bars from an earlier load of this section.
                salarySpreadChart.setData(data);
                salarySpreadChart.setDrawBarShadow(false);
                salarySpreadChart.setDrawValueAboveBar(false);
                salarySpreadChart.getDescription().setEnabled(false);

                salarySpreadChart.getLegend().setEnabled(false);
                // The chart draws value text only when it has fewer entries than this count.
                salarySpreadChart.setMaxVisibleValueCount(60);
                salarySpreadChart.setPinchZoom(false);
                salarySpreadChart.setDrawGridBackground(false);
                // Only the right value axis is drawn; the left one is turned off.
                salarySpreadChart.getAxisRight().setEnabled(true);
                salarySpreadChart.getAxisLeft().setEnabled(false);
            }
            else
            {
                mOrganizationSalrySpreadContentItemList.clear();
            }
        } else {
            salarySpread.setVisibility(View.GONE);

            ll_salary_spread_No_records_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadGenderBreakDownView(boolean success, OrganizationGenderBreakdownContent genderBreakdownContent, String message) {
        // This uses the same three outcomes as the chart callbacks, but fills text views and
        // progress bars instead of a chart.
        if (success) {
            if (genderBreakdownContent!=null) {
                genderBreakDown.setVisibility(View.VISIBLE);
                ll_gander_breakdown_No_records_found.setVisibility(View.GONE);
                Log.d(TAG, genderBreakdownContent.toString());
                // The entry is added without clearing the list first, so each successful load
                // appends one more object.
                mOrganizationGenderBreakdownContents.add(genderBreakdownContent);
                txt_femaleActualNumber.setText(genderBreakdownContent.getFemaleActualNumber());
                // A "%" sign is added to the text, so a percentage of "40" is shown as "40%".
                txt_femalePercentage.setText(genderBreakdownContent.getFemalePercentage() + "%");
                txt_maleActualNumber.setText(genderBreakdownContent.getMaleActualNumber());
                txt_malePercentage.setText(genderBreakdownContent.getMalePercentage() + "%");
                // Integer.parseInt needs a plain integer string: "40" sets progress 40, while a
                // value like "40.5" throws a NumberFormatException that nothing in this callback
                // catches.
                female_progressbar.setProgress(Integer.parseInt(genderBreakdownContent.getFemalePercentage()));
                male_progressbar.setProgress(Integer.parseInt(genderBreakdownContent.getMalePercentage()));
            }
            else
            {
                mOrganizationGenderBreakdownContents.clear();
            }
        } else {
            genderBreakDown.setVisibility(View.GONE);

            ll_gander_breakdown_No_records_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadAgeDemography(boolean success, List<OrganizationAgeDemographyContentItem> ageDemographyList, String message) {
        // This takes the same success, null and failure paths as loadSalarySpread, but draws a
        // vertical bar chart with only the left axis enabled.
        if (success) {
            if (ageDemographyList!=null) {
                ageBarGraph.setVisibility(View.VISIBLE);
                ll_age_demography_No_records_found.setVisibility(View.GONE);
                Log.d(TAG, "loadSalarySpread" + ageDemographyList);
                ArrayList<BarEntry> values = new ArrayList<>();
                ArrayList<String> labels=new ArrayList<>();
                for(int i=0;i<ageDemographyList.size();i++) {
                    OrganizationAgeDemographyContentItem item = ageDemographyList.get(i);
                    // Each item gives the bar at x = i, and its range string becomes label i.
                    values.add(new BarEntry(i, Float.valueOf(item.getValue())));
                    labels.add(item.getRange());
                }
                // The labels and entries are logged so their alignment by index can be checked in
                // the log.
                Log.d(TAG,"labelssss: "+labels);
                Log.d(TAG,"entriessss: "+values);
                BarDataSet set = new BarDataSet(values, "Salary Range");
                set.setColors(ContextCompat.getColor(context(), R.color.manColor));
                BarData data = new BarData(set);
                data.setDrawValues(false);
                data.setValueTextColor(Color.WHITE);

                IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(labels);
                XAxis xAxis = ageBarChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(xAxisFormatter);
                Typeface tfLight = Typeface.DEFAULT;
                xAxis.setTypeface(tfLight);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1.0f);
                xAxis.setLabelCount(values.size());
                xAxis.setAvoidFirstLastClipping(false);
                // Setting the x maximum to the bar count leaves one index of space past the last
                // bar; with 5 bars at x = 0 to 4, the axis runs to 5.
                xAxis.setAxisMaximum(values.size());

                //Left Axis Formatting
                YAxis axisLeft = ageBarChart.getAxisLeft();
                // The axis gets 10 labels and tops out at 100. A minimum of 10 is set here, but
                // the call a few lines below sets it to 0, and the later setter wins, so the axis
                // spans 0 to 100.
                axisLeft.setLabelCount(10);
                axisLeft.setAxisMaximum(100f);
                axisLeft.setAxisMinimum(10f);
                YAxis rightAxis = ageBarChart.getAxisRight();
                axisLeft.setTypeface(tfLight);
                axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                axisLeft.setSpaceTop(15f);
                axisLeft.setAxisMinimum(0f);
                rightAxis.setAxisMinimum(0f);
                //Render the chart
                ageBarChart.animateY(1000);
                ageBarChart.setData(data);
                ageBarChart.getCenterOffsets();
                ageBarChart.setDrawBarShadow(false);
                ageBarChart.setDrawValueAboveBar(false);
                ageBarChart.getDescription().setEnabled(false);

                ageBarChart.getLegend().setEnabled(false);
                ageBarChart.setMaxVisibleValueCount(60);
                ageBarChart.setPinchZoom(false);
                ageBarChart.setDrawGridBackground(false);
                // Here the left axis carries the values and the right one is turned off, which is
                // the opposite of the horizontal charts.
                ageBarChart.getAxisRight().setEnabled(false);
                ageBarChart.getAxisLeft().setEnabled(true);
                // An extra 10 units of padding on every side keeps the axis labels from being
                // clipped at the chart edges.
                ageBarChart.setExtraOffsets(10,10,10,10);
            } else {
                mOrganizationAgeDemographyContentItemList.clear();
            }
        } else {
            ageBarGraph.setVisibility(View.GONE);
            ll_age_demography_No_records_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadEmployeeHistogram(boolean success, List<OrganizationEmployeeHistogramContentItem> employeeHistogramList, String message) {
        // This follows the same success, null and failure paths as loadAgeDemography, with one bar
        // for each item.
        if (success) {
            if (employeeHistogramList!=null) {
                employeeBarGraph.setVisibility(View.VISIBLE);
                ll_employee_histogram_No_records_found.setVisibility(View.GONE);
                Log.d(TAG, "loadSalarySpread" + employeeHistogramList);
                ArrayList<String> labels=new ArrayList<>();
                ArrayList<BarEntry> values = new ArrayList<>();
                for(int i=0;i<employeeHistogramList.size();i++) {
                    OrganizationEmployeeHistogramContentItem item = employeeHistogramList.get(i);
                    // The year becomes the label text through String.valueOf, and item i sits at x
                    // = i.
                    labels.add(String.valueOf(item.getYear()));
                    values.add(new BarEntry(i, Float.valueOf(item.getValue())));
                }
                BarDataSet set = new BarDataSet(values, "Salary Range");
                set.setColors(ContextCompat.getColor(context(), R.color.manColor));
                BarData data = new BarData(set);
                data.setDrawValues(false);
                data.setValueTextColor(Color.WHITE);

                IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(labels);
                XAxis xAxis = employeeBarChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(xAxisFormatter);
                Typeface tfLight = Typeface.DEFAULT;
                xAxis.setTypeface(tfLight);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1.0f);
                xAxis.setLabelCount(values.size());

                //Left Axis Formatting
                YAxis leftAxis = employeeBarChart.getAxisLeft();
                YAxis rightAxis = employeeBarChart.getAxisRight();
                leftAxis.setTypeface(tfLight);
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                leftAxis.setSpaceTop(15f);
                leftAxis.setAxisMinimum(0f);
                rightAxis.setAxisMinimum(0f);
                //Render the chart
                employeeBarChart.animateY(1000);
                employeeBarChart.setData(data);
                employeeBarChart.setDrawBarShadow(false);
                employeeBarChart.setDrawValueAboveBar(false);
                employeeBarChart.getDescription().setEnabled(false);

                employeeBarChart.getLegend().setEnabled(false);
                employeeBarChart.setMaxVisibleValueCount(60);
                employeeBarChart.setPinchZoom(false);
                employeeBarChart.setDrawGridBackground(false);
                // As in the age chart, only the left value axis is shown.
                employeeBarChart.getAxisRight().setEnabled(false);
                employeeBarChart.getAxisLeft().setEnabled(true);
                employeeBarChart.setExtraOffsets(10,10,10,10);

            }  else {
                mOrganizationEmployeeHistogramContentItemList.clear();
            }
        } else {
            employeeBarGraph.setVisibility(View.GONE);
            ll_employee_histogram_No_records_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDepartmentWiseEmployee(boolean success, List<OrganizationDepartmentWiseEmployeeContentItem> departmentWiseEmployeeContentItemList, String message) {
        // This follows the same paths as loadSalarySpread and uses a horizontal bar chart. Unlike
        // the other bar callbacks, it also keeps a copy of the received items in its cache.
        if (success) {
            if (departmentWiseEmployeeContentItemList!=null) {
                departmentBarGraph.setVisibility(View.VISIBLE);
                ll_department_wise_employee_No_records_found.setVisibility(View.GONE);
                Log.d(TAG, "loadDepartmentWiseEmployee" + departmentWiseEmployeeContentItemList);
                // The cached list is emptied first, so each load replaces it with the received items.
                mOrganizationDepartmentWiseEmployeeContentItemList.clear();
                mOrganizationDepartmentWiseEmployeeContentItemList.addAll(departmentWiseEmployeeContentItemList);
                ArrayList<BarEntry> values = new ArrayList<>();
                ArrayList<String>labels=new ArrayList<>();
                for(int i=0;i<departmentWiseEmployeeContentItemList.size();i++)
                {
                    OrganizationDepartmentWiseEmployeeContentItem item=departmentWiseEmployeeContentItemList.get(i);
                    values.add(new BarEntry(i, item.getValue()));
                    // String.valueOf turns a null department name into the text "null" instead of
                    // failing.
                    labels.add(i, String.valueOf(item.getDeptName()));

                }
                BarDataSet set = new BarDataSet(values, "Salary Range");
                set.setColors(ContextCompat.getColor(context(), R.color.manColor));
                BarData data = new BarData(set);
                data.setDrawValues(false);
                data.setValueTextColor(Color.WHITE);

                IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(labels);
                XAxis xAxis = departmentBarChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(xAxisFormatter);
                Typeface tfLight = Typeface.DEFAULT;
                xAxis.setTypeface(tfLight);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1.0f);
                xAxis.setLabelCount(values.size());

                //Left Axis Formatting
                YAxis leftAxis = departmentBarChart.getAxisLeft();
                YAxis rightAxis = departmentBarChart.getAxisRight();
                leftAxis.setTypeface(tfLight);
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                leftAxis.setSpaceTop(15f);
                leftAxis.setAxisMinimum(0f);
                rightAxis.setAxisMinimum(0f);
                //Render the chart
                departmentBarChart.animateY(1000);
                departmentBarChart.setData(data);
                departmentBarChart.setDrawBarShadow(false);
                departmentBarChart.setDrawValueAboveBar(false);
                departmentBarChart.getDescription().setEnabled(false);

                departmentBarChart.getLegend().setEnabled(false);
                departmentBarChart.setMaxVisibleValueCount(60);
                departmentBarChart.setPinchZoom(false);
                departmentBarChart.setDrawGridBackground(false);
                // Only the right value axis is drawn, matching the salary spread chart.
                departmentBarChart.getAxisRight().setEnabled(true);
                departmentBarChart.getAxisLeft().setEnabled(false);
            }
            else
            {
                mOrganizationDepartmentWiseEmployeeContentItemList.clear();
            }
        } else {

            departmentBarGraph.setVisibility(View.GONE);
            ll_department_wise_employee_No_records_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMigrationRecruitment(boolean success, List<MigrationDataItem> migrationDataItems,List<RecruitmentDataItem> recruitmentDataItems,  String message) {
        // Success requires both lists to be non-null. If either is null, both caches are emptied
        // and the chart, spinner and visibility are left as they were.
        if (success) {
            if (migrationDataItems!=null &&recruitmentDataItems!=null) {
                migrationRecruitmentLineGraph.setVisibility(View.VISIBLE);
                ll_migration_recruitment_No_records_found.setVisibility(View.GONE);


                // The spinner is hidden here and nowhere else, so it stays up until a migration
                // and recruitment response with both lists arrives.
                spinnerProgressBar.setVisibility(View.GONE);
                // The caches are cleared and refilled, and the loops below read from these copies
                // rather than from the arguments.
                mMigrationData.clear();
                mRecruitmentData.clear();
                mMigrationData.addAll(migrationDataItems);
                mRecruitmentData.addAll(recruitmentDataItems);
                Log.d(TAG, "migrationData" + migrationDataItems+"recruitmentData"+recruitmentDataItems);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                ArrayList<String> month=new ArrayList<>();
                ArrayList<String> rMonth=new ArrayList<>();
                ArrayList<String> mValues=new ArrayList<>();
                ArrayList<String> rValues=new ArrayList<>();
                ArrayList<Entry> mEntries=new ArrayList<>();
                ArrayList<Entry> rEntries=new ArrayList<>();
                // Both series are indexed by position, so the i-th migration point and the i-th
                // recruitment point share column i whatever month strings they carry.
                for(int i=0;i<mMigrationData.size();i++)
                {

                    MigrationDataItem item=mMigrationData.get(i);
                    // The value string is parsed with Float.valueOf, so a value that is not
                    // numeric throws a NumberFormatException here.
                    mEntries.add(new Entry(i,Float.valueOf(item.getValue())));
                    mValues.add(item.getValue());
                    month.add(item.getMonth());
                }
                for(int i=0;i<mRecruitmentData.size();i++)
                {
                    RecruitmentDataItem item=mRecruitmentData.get(i);
                    rEntries.add(new Entry(i,Float.valueOf(item.getValue())));
                    rValues.add(item.getValue());
                    rMonth.add(item.getMonth());

                }
                // The value strings are gathered with recruitment values first, then migration
                // values. The size of this list, read after the Sorting call, becomes the
                // left-axis label count further down.
                ArrayList<String> values=new ArrayList<String>();
                values.addAll(rValues);
                values.addAll(mValues);

                Sorting.removeDuplicateEntry(values);

                // The LinkedHashSet drops repeated month strings and keeps the order in which they
                // were first seen; ["m1", "m2", "m1"] becomes ["m1", "m2"]. Only migration months
                // are used, so the x labels follow the migration order.
                LinkedHashSet<String> lhSet = new LinkedHashSet<>(month);
                // remove duplicates
                ArrayList<String> unique = new ArrayList<>(lhSet);
                LineDataSet set1 = new LineDataSet(mEntries, "Migration");
                set1.setDrawCircles(false);
                // Both lines hide point circles but print each value at text size 9.
                set1.setDrawValues(true);
                set1.setValueTextSize(9);
                LineDataSet set2 = new LineDataSet(rEntries, "Recruitment");
                set2.setDrawCircles(false);
                set2.setDrawValues(true);

                set2.setValueTextSize(9);
                // Migration is drawn in the woman colour and recruitment in the man colour; the
                // legend is disabled below, so colour alone tells the two lines apart.
                set1.setColors(ContextCompat.getColor(context(),R.color.womanColor));
                set2.setColors(ContextCompat.getColor(context(),R.color.manColor));
                dataSets.add(set1);
                dataSets.add(set2);
                LineData data = new LineData(dataSets);
                // Point labels are floored to whole numbers and padded with three leading spaces
                // to move them off the line; 12.7 is shown as "   12".
                data.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "   "+String.valueOf((int)Math.floor(value));
                    }
                });

                IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(unique);
                XAxis xAxis = migratinRecruitmentLineChart.getXAxis();
                xAxis.setValueFormatter(xAxisFormatter);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(true);
                // Granularity 1 keeps labels on whole indices, one label per month, whatever the
                // number of points.
                xAxis.setGranularity(1.0f);
                xAxis.setLabelCount(unique.size());
                // Month labels are tilted by -30 degrees so that longer strings fit side by side.
                xAxis.setLabelRotationAngle(-30);

                YAxis leftAxis = migratinRecruitmentLineChart.getAxisLeft();
                YAxis rightAxis = migratinRecruitmentLineChart.getAxisRight();

                // Both value axes start at zero, so counts are drawn from a zero baseline.
                leftAxis.setAxisMinimum(0f);
                rightAxis.setAxisMinimum(0f);
                // Axis labels are floored to integers, so 4.5 is shown as "4".
                migratinRecruitmentLineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int)Math.floor(value));
                    }
                });
                // The y range is recomputed from the entries in view whenever the visible range
                // changes.
                migratinRecruitmentLineChart.setAutoScaleMinMaxEnabled(true);
                migratinRecruitmentLineChart.getAxisRight().setEnabled(false);
                migratinRecruitmentLineChart.getAxisLeft().setEnabled(true);
                // Passing true forces exactly this many evenly spaced labels. Combined with
                // flooring, labels can repeat: a 0 to 3 range with 5 labels gives 0, 0.75, 1.5,
                // 2.25, 3, shown as 0, 0, 1, 2, 3.
                migratinRecruitmentLineChart.getAxisLeft().setLabelCount(values.size(),true);
                migratinRecruitmentLineChart.getDescription().setEnabled(false);

                migratinRecruitmentLineChart.getLegend().setEnabled(false);
                // Unlike the bar charts, this chart has no animation; invalidate() alone redraws
                // it with the new data.
                migratinRecruitmentLineChart.setData(data);
                migratinRecruitmentLineChart.invalidate();
            }
            else
            {
                // Both caches are emptied together so they never hold data from different
                // responses.
                mMigrationData.clear();
                mRecruitmentData.clear();
            }
             } else {

            // Failure hides the whole line chart section and shows its placeholder.
            migrationRecruitmentLineGraph.setVisibility(View.GONE);
            ll_migration_recruitment_No_records_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDepartmentStrength(boolean success, List<OrganizationDepartmentStrengthContentItem> sOrganizationDepartmentStrengthItem, String message) {
      // This follows the same success, null and failure paths as the chart callbacks, but the rows
      // are shown through the RecyclerView adapter.
      if (success) {
          if (sOrganizationDepartmentStrengthItem!=null) {
              rv_department_strangth.setVisibility(View.VISIBLE);
              ll_department_strenght_No_records_found.setVisibility(View.GONE);

              Log.d(TAG, sOrganizationDepartmentStrengthItem.toString());
              // Replaces the cached list with the new items and hands the adapter the whole list.
              // The adapter is then told to rebind every row.
              mOrganizationDepartmentStrengthContentItems.clear();
              mOrganizationDepartmentStrengthContentItems.addAll(sOrganizationDepartmentStrengthItem);
              organizationDepartmentStrengthAdapter.setDataList(mOrganizationDepartmentStrengthContentItems);
              organizationDepartmentStrengthAdapter.notifyDataSetChanged();
          }

          else
          {
              // The cache is emptied, but the adapter is not notified, so any rows already on
              // screen stay visible.
              mOrganizationDepartmentStrengthContentItems.clear();
          }
        } else {
              rv_department_strangth.setVisibility(View.GONE);
          ll_department_strenght_No_records_found.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLogout() {
        // The login intent is built by LoginActivity, and this screen only adds the task flags.
        Intent logoutIntent = LoginActivity.getCallingIntent(this);
        // CLEAR_TASK together with NEW_TASK starts login in a fresh task and drops every screen
        // behind it, so back cannot return to this dashboard.
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(logoutIntent);
        // Finishing here also ends this screen itself once login has been started.
        finish();
    }

    @Override
    public void showLoading() {
        // This shows the dialog whose message was set in initializeGlobalVariable.
        busyDialog.show();
    }

    @Override
    public void hideLoading() {
        busyDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // Retry reuses the loading dialog rather than offering a separate retry control.
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        // A short toast shows the message and leaves every section's visibility unchanged.
        Toast.makeText(OrganizationsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Each call returns a new handler built on this activity, not the field set in
        // initializeGlobalVariable.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Returns null if called before the first onCreate; otherwise it returns the value of the
        // last lifecycle method entered by any instance.
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public Context context() {
        // The activity itself is the Context, which the load callbacks also use to resolve chart
        // colours through ContextCompat.
        return this;
    }
}
