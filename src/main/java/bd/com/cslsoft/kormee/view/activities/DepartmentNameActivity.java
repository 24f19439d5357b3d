/*
 * Shows a dashboard for a single department. onCreate reads the department id and name from the
 * launching intent, looks up the views, and asks the presenter for five data sets keyed by that
 * id. The presenter answers through the load callbacks of the DepartmentNameView contract. Each
 * callback fills its own views only when the call succeeded and the payload is non-null, so a
 * failed call leaves the earlier contents in place. Two of the callbacks turn lists into bar
 * charts whose x positions are list indexes labelled by an index formatter. The lifecycle
 * overrides record the current stage in a static field that the presenter can read through
 * activityLifeCycle().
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AverageDailyLateAttendanceContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentOvertimeContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationAgeDemographyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationGenderBreakdownContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ServiceLengthDemographyContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.DepartmentNameContractor;
import bd.com.cslsoft.kormee.presenter.DepartmentNamePresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the contract's view role: the presenter created in initializeGlobalVariable holds this
 * instance and drives the busy dialog, error toasts and logout through it.
 */
public class DepartmentNameActivity extends AppCompatActivity implements DepartmentNameContractor.DepartmentNameView {


    private static String TAG = DepartmentNameActivity.class.getName();
    /**
     * Static, so it is shared by every instance of this activity and holds whichever stage one of
     * them entered last; it stays null until the first onCreate.
     */
    private static String ACTIVITY_LIFE_CYCLE;


    private DepartmentNameContractor.DepartmentNamePresenter departmentNamePresenter;
    private LinearLayout ll_nav_menu;
    private TextView txt_femaleActualNumber, txt_maleActualNumber, txt_femalePercentage, txt_malePercentage, lastMonthValue, currentMonthValue, totalOvertimeHour, totalOvertimeSalary, numOfEmployees;
    private ProgressBar female_progressbar,male_progressbar;
    private BarChart ageBarChart;
    private HorizontalBarChart serviceLengthDemographyChart;
    private OrganizationGenderBreakdownContent mOrganizationGenderBreakdownContent;

    private SharedPrefsHandler sharedPrefsHandler;
    private ProgressDialog busyDialog;
    private AlertDialogManager dialogManager;
    private String departmentID;
    /**
     * Set to true only when onCreate finds the department id extra in the intent.
     */
    private boolean fromExtra = false;

    private LinearLayout viewDetails;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //==============================================================================================
    // Region Activity Life Cycle
    //==============================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_name);
        ButterKnife.bind(this);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Runs before the intent is read and before the loads at the end of onCreate, because the
        // presenter it creates is what those loads are sent to.
        initializeGlobalVariable();

        // GET DATA FROM INTENT
        if (getIntent().hasExtra(ExtraKey.DEPARTMENT_ID)) {
            fromExtra = true;
            departmentID = getIntent().getStringExtra(ExtraKey.DEPARTMENT_ID);
            TextView toolbarTitle = findViewById(R.id.department_name);
            // The name extra is shown as it arrives; a missing name gives null text, which a
            // TextView shows as empty.
            toolbarTitle.setText(getIntent().getStringExtra(ExtraKey.DEPARTMENT_NAME));
        }

        // departmentID is still null here when the intent had no id extra, and the loads at the
        // end of onCreate are then requested with null.
        Log.d(TAG, "departmentID " + departmentID);

        ll_nav_menu=findViewById(R.id.ll_nav_menu);
        txt_femaleActualNumber = findViewById(R.id.txt_femaleActualNumber);
        txt_maleActualNumber = findViewById(R.id.txt_maleActualNumber);
        txt_femalePercentage = findViewById(R.id.txt_femalePercentage);
        txt_malePercentage = findViewById(R.id.txt_malePercentage);

        female_progressbar = findViewById(R.id.female_progressbar);
        male_progressbar = findViewById(R.id.male_progressbar);


        lastMonthValue =findViewById(R.id.lastMonthValue);
        currentMonthValue =findViewById(R.id.currentMonthValue);

        totalOvertimeHour =findViewById(R.id.totalOvertimeHour);
        totalOvertimeSalary =findViewById(R.id.totalOvertimeSalary);
        numOfEmployees =findViewById(R.id.numOfEmployees);

        viewDetails =findViewById(R.id.viewDetails);
        ageBarChart = findViewById(R.id.age_bar_graph_Id);
        serviceLengthDemographyChart = findViewById(R.id.department_bar_graph_Id);


        // Passes this screen's department id on, so the details screen requests overtime rows for
        // the same department; it is null there too when it was null here.
        viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), DepartmentOvertimeDetailsActivity.class);
                intent.putExtra(ExtraKey.DEPARTMENT_ID,departmentID);
                startActivity(intent);
            }
        });

        // The custom back control simply finishes this screen instead of going through
        // onBackPressed.
        ll_nav_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        //=== Initial Data Load =================
        departmentNamePresenter.getGenderBreakdown(departmentID);
        // The five requests are issued back to back with the same id. Each result is handled by
        // its own load callback, which touches only its own views, so no callback depends on
        // another having run.
        departmentNamePresenter.getAgeDemography(departmentID);
        departmentNamePresenter.getServiceLengthDemography(departmentID);
        departmentNamePresenter.getAveragaDailyLateAttendance(departmentID);
        departmentNamePresenter.getCurrentMonthOvertime(departmentID);
    }


    /**
     * Creates the presenter with this activity as its view, plus the prefs handler, busy dialog
     * and alert manager. It must run before any presenter call or dialog use, or those fields are
     * still null.
     */
    private void initializeGlobalVariable() {
        departmentNamePresenter = new DepartmentNamePresenter(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        busyDialog = new ProgressDialog(this);
        dialogManager = new AlertDialogManager(this);
        busyDialog.setMessage("Loading. Please wait....");
    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }


    /**
     * Delegates to onBackPressed, which here only calls the superclass, so it closes the screen
     * like the system back key.
     */
    public void onBack(View view) {
        onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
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
        super.onDestroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }
    //==============================================================================================
    // EndRegion Activity Life Cycle
    //==============================================================================================


    // <editor-fold desc=" Custom Menu">
    //==============================================================================================

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        // FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity only if it is already at the top of the
        // task; this activity is not finished and stays on the back stack.
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeIntent);

    }
    //==============================================================================================
    // </editor-fold>

    @Override
    public void loadGenderBreakDownView(boolean isSuccess, OrganizationGenderBreakdownContent organizationGenderBreakdownContent, String messageText) {
        Log.i(DepartmentNameActivity.class.getName(), " loadGenderBreakDownView " + organizationGenderBreakdownContent);
        // Nothing changes when the call failed or the content is null, so the views keep their
        // previous text; messageText is not used here.
        if (isSuccess) {
            if (organizationGenderBreakdownContent != null) {
                Log.d(TAG, organizationGenderBreakdownContent.toString());
                txt_femaleActualNumber.setText(organizationGenderBreakdownContent.getFemaleActualNumber());
                // Percentages get a trailing percent sign, so "40" is shown as "40%".
                txt_femalePercentage.setText(organizationGenderBreakdownContent.getFemalePercentage()+"%");
                txt_maleActualNumber.setText(organizationGenderBreakdownContent.getMaleActualNumber());
                txt_malePercentage.setText(organizationGenderBreakdownContent.getMalePercentage()+"%");
                // The same percentage strings are parsed as integers for the bars, so "40" sets
                // progress 40. A value that is not a plain integer, such as "40.5", makes parseInt
                // throw NumberFormatException after the texts above have already been set.
                female_progressbar.setProgress(Integer.parseInt(organizationGenderBreakdownContent.getFemalePercentage()));
                male_progressbar.setProgress(Integer.parseInt(organizationGenderBreakdownContent.getMalePercentage()));
            }
        }

    }

    @Override
    public void loadAgeDemography(boolean isSuccess, List<OrganizationAgeDemographyContentItem> organizationAgeDemographyContent, String messageText) {
        Log.i(DepartmentNameActivity.class.getName(), " loadAgeDemography " + organizationAgeDemographyContent);
        if (isSuccess) {
            if (organizationAgeDemographyContent != null) {
                // Each item becomes one bar at x equal to its index, and its range text goes into
                // daysAssigned at that same index; that shared index is how the formatter below
                // pairs labels with bars. For example, three items give bars at x 0, 1 and 2.
                ArrayList<BarEntry> bargroup = new ArrayList<>();
                // Axis labels, one per age range
                ArrayList<String> daysAssigned = new ArrayList<>();
                for (int i = 0; i < organizationAgeDemographyContent.size(); i++) {
                    OrganizationAgeDemographyContentItem organizationAgeDemographyContentItem = organizationAgeDemographyContent.get(i);
                    bargroup.add(new BarEntry(i, Float.valueOf(organizationAgeDemographyContentItem.getValue())));
                    daysAssigned.add(organizationAgeDemographyContentItem.getRange());
                }

                BarDataSet barDataSet1 = new BarDataSet(bargroup, "Salary Range");

                // A one-element color array makes every bar the same color.
                int[] color = new int[1];
                color[0] = ContextCompat.getColor(context(), R.color.manColor);
                barDataSet1.setColors(color);

                BarData data = new BarData(barDataSet1);
                // Value labels on the bars are turned off, so the white value text color set next
                // has no visible effect while drawing stays off.
                data.setDrawValues(false);
                data.setValueTextColor(Color.WHITE);
                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(daysAssigned);
                XAxis xAxis = ageBarChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(formatter);
                xAxis.setTypeface(Typeface.DEFAULT);
                xAxis.setDrawGridLines(false);
                // Granularity 1 keeps the axis from asking for labels at fractional positions
                // between bars, and the label count equals the bar count, so each bar gets one
                // label.
                xAxis.setGranularity(1f);
                xAxis.setLabelCount(bargroup.size());


                YAxis leftAxis = ageBarChart.getAxisLeft();
                // The left axis gets a fixed maximum of 100 with ten labels, so its range does not
                // grow with the data.
                leftAxis.setLabelCount(10);
                leftAxis.setAxisMaximum(100f);
                // This minimum of 10 is replaced by the minimum of 0 set a few lines down, so the
                // axis ends up running from 0 to 100.
                leftAxis.setAxisMinimum(10f);

                YAxis rightAxis = ageBarChart.getAxisRight();
                // The typeface, position and top space are all applied to the left axis; rightAxis
                // only receives a minimum, and it is hidden further down.
                leftAxis.setTypeface(Typeface.DEFAULT);
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                leftAxis.setSpaceTop(15f);

                leftAxis.setAxisMinimum(0f);
                rightAxis.setAxisMinimum(0f);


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

                // Only the left axis is displayed on this chart.
                ageBarChart.getAxisRight().setEnabled(false);
                ageBarChart.getAxisLeft().setEnabled(true);

                ageBarChart.setExtraOffsets(10, 10, 10, 10);
            }
        }

    }


    @Override
    public void loadServiceLengthDemography(boolean isSuccess, List<ServiceLengthDemographyContentItem> serviceLengthDemographyContent, String messageText) {
        Log.i(DepartmentNameActivity.class.getName(), " loadServiceLengthDemography " + serviceLengthDemographyContent);
        if (isSuccess) {
            if (serviceLengthDemographyContent != null) {
                // Built the same way as the age chart: the bar at x index i is labelled with the
                // item's age range stored at index i.
                ArrayList<BarEntry> bargroup = new ArrayList<>();
                // Axis labels, one per range
                ArrayList<String> daysAssigned = new ArrayList<>();
                for (int i = 0; i < serviceLengthDemographyContent.size(); i++) {
                    ServiceLengthDemographyContentItem organizationAgeDemographyContentItem = serviceLengthDemographyContent.get(i);
                    bargroup.add(new BarEntry(i, Float.valueOf(organizationAgeDemographyContentItem.getValue())));
                    daysAssigned.add(organizationAgeDemographyContentItem.getAgeRange());
                }

                // The data set label never appears on screen, because the legend is disabled
                // below.
                BarDataSet barDataSet1 = new BarDataSet(bargroup, "Salary Range");

                int[] color = new int[1];
                color[0] = ContextCompat.getColor(context(), R.color.manColor);
                barDataSet1.setColors(color);

                BarData data = new BarData(barDataSet1);
                data.setDrawValues(false);
                data.setValueTextColor(Color.WHITE);
                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(daysAssigned);
                XAxis xAxis = serviceLengthDemographyChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(formatter);
                xAxis.setTypeface(Typeface.DEFAULT);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1f);
                xAxis.setLabelCount(bargroup.size());


                // Unlike the age chart, no maximum or label count is fixed here, so the axis range
                // follows the data upward from a minimum of 0.
                YAxis leftAxis = serviceLengthDemographyChart.getAxisLeft();

                YAxis rightAxis = serviceLengthDemographyChart.getAxisRight();
                leftAxis.setTypeface(Typeface.DEFAULT);
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                leftAxis.setSpaceTop(15f);

                leftAxis.setAxisMinimum(0f);
                rightAxis.setAxisMinimum(0f);


                serviceLengthDemographyChart.animateY(1000);
                serviceLengthDemographyChart.setData(data);

                serviceLengthDemographyChart.setDrawBarShadow(false);
                serviceLengthDemographyChart.setDrawValueAboveBar(false);
                serviceLengthDemographyChart.getDescription().setEnabled(false);

                serviceLengthDemographyChart.getLegend().setEnabled(false);


                serviceLengthDemographyChart.setMaxVisibleValueCount(60);
                serviceLengthDemographyChart.setPinchZoom(false);
                serviceLengthDemographyChart.setDrawGridBackground(false);

                // This chart shows its right axis and hides its left one, the reverse of the age
                // chart.
                serviceLengthDemographyChart.getAxisRight().setEnabled(true);
                serviceLengthDemographyChart.getAxisLeft().setEnabled(false);
            }
        }





    }


    @Override
    public void loadAveragaDailyLateAttendance(boolean isSuccess, AverageDailyLateAttendanceContent averageDailyLateAttendanceContent, String messageText) {
        Log.i(DepartmentNameActivity.class.getName(), " loadAveragaDailyLateAttendance " + averageDailyLateAttendanceContent);
        // Both month values are filled only on success with non-null content; otherwise they keep
        // whatever text they had.
        if (isSuccess) {
            if (averageDailyLateAttendanceContent != null) {
                lastMonthValue.setText(averageDailyLateAttendanceContent.getLastMonthValue());
                currentMonthValue.setText(averageDailyLateAttendanceContent.getCurrentMonthValue());

            }
        }

    }

    @Override
    public void loadCurrentMonthOvertime(boolean isSuccess, DepartmentOvertimeContent departmentOvertimeContent, String messageText) {
        Log.i(DepartmentNameActivity.class.getName(), " loadCurrentMonthOvertime " + departmentOvertimeContent);
        if (isSuccess) {
            if (departmentOvertimeContent != null) {
                // Units are added around the raw values: an hour value of 12 shows as "12 Hours"
                // and a salary of 5000 as "TK. 5000". The employee count is passed on unchanged.
                totalOvertimeHour.setText(departmentOvertimeContent.getTotalOvertimeHour()+" Hours");
                totalOvertimeSalary.setText("TK. "+departmentOvertimeContent.getTotalOvertimeSalary());
                numOfEmployees.setText(departmentOvertimeContent.getNumOfEmployees());

            }
        }

    }

    @Override
    public void onLogout() {
        final Intent intent = LoginActivity.getCallingIntent(this);
        // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes the existing
        // activities, so back cannot return here; finish() also closes this screen at once.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        busyDialog.show();
    }

    @Override
    public void hideLoading() {
        busyDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // The retry state shows the same busy dialog as loading, and hideRetry dismisses it the
        // same way.
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        // Returns a new handler on each call rather than the sharedPrefsHandler field built in
        // initializeGlobalVariable.
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Returns the static stage, which may have been set by another instance of this activity
        // if more than one exists.
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public Context context() {
        return this;
    }

}
