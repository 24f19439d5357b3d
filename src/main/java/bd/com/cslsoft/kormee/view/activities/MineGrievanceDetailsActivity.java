/*
 * Shows the details of one grievance, which the launching Intent passes as a serialized
 * RaisedGrievancesContentItem under "MineDataItem". onCreate inflates the layout, lets ButterKnife
 * bind the scroll view and home button, and looks up the remaining views and helpers in
 * initializeGlobalVariable. It then wires the back row and fills the header, status, detail fields
 * and reply list from the item. The order matters: every view and the reply adapter must be
 * assigned before setMineGrievanceData writes to them. A missing item shows a "Not Found" alert
 * instead, and each lifecycle callback records its stage in a static string.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReplyListItem;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.GrievanceDetailsReplyAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.GrievanceTypeListDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MineGrievanceDetailsActivity extends AppCompatActivity{

    private static String TAG = MineGrievanceDetailsActivity.class.getName();
    /**
     * Static, so all instances share it: each lifecycle callback overwrites it, and it holds the
     * last stage reached by any instance of this screen.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    /*Global variable*/
    private boolean fromExtra = false;
    private List<RaisedGrievancesContentItem> grievanceMineList;
    private List<ReplyListItem> mReplyListItems;
    private ProgressDialog progressDialog;
    private LinearLayout ll_nav_menu;
    private RecyclerView recyclerView;
    private GrievanceDetailsReplyAdapter grievanceDetailsReplyAdapter;
    private AlertDialogManager dialogManager;
    private GrievanceTypeListDialog grievanceTypeListDialog;
    private SharedPrefsHandler sharedPrefsHandler;
    /**
     * Only grievanceID starts as ""; grievanceType starts as null.
     */
    private String grievanceType,grievanceID = "";
    private  LinearLayout ll_grievanceType;
    private ImageView img_grievanceType;
    private TextView txt_grievanceType;
    private TextView department_name;
    private LinearLayout ll_grievanceStatus;
    private ImageView img_grievanceStatus;
    private TextView txt_grievanceStatus;
    private LinearLayout ll_submissionDate;
    private TextView txt_submissionDate,txt_addressTo;
    private EditText et_raisedBy,et_submissionDate,et_resolveDate,et_description;
    private Button btn_update_grievance;
    private int mHour, mMinute;
    private TextView txt_resolveDate;
    private TextView txt_description;
    private TextView txt_response,txt_respondedBy,txt_responseDate;
    /**
     * ButterKnife assigns this field from the binding class, so it cannot be private.
     */
    @BindView(R.id.sv_scrollView)
    ScrollView scrollView;
    private int mYear;
    private int mMonth;
    private int mDay;
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grievance_details);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout; it fills scrollView and hooks the home button to onClickHome.
        ButterKnife.bind(this);
        // fullScroll jumps the content to the top, and smoothScrollTo(0,0) then scrolls to the
        // origin, so the screen opens at its top.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0,0);
        initializeGlobalVariable();
        // getSerializableExtra returns null when the extra is absent, which sends
        // setMineGrievanceData down its alert branch.
        RaisedGrievancesContentItem raisedGrievancesContentItem = (RaisedGrievancesContentItem) getIntent().getSerializableExtra("MineDataItem");
        goToAction();
        setMineGrievanceData(raisedGrievancesContentItem);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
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

    private void goToAction() {
        // The navigation row closes this screen and returns to whatever activity started it.
        ll_nav_menu.setOnClickListener(v -> finish());
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome(){
        Intent intent = new Intent(this,HomeActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, an existing HomeActivity already at the top of the task
        // is reused rather than stacked again; activities above an older one are not cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }

    /**
     * Writes each field of the item into its view; with a null item it touches no view and only
     * shows the alert.
     */
    private void setMineGrievanceData(RaisedGrievancesContentItem raisedGrievancesContentItem) {
        if (raisedGrievancesContentItem !=null){

            // The header shows the grievance id with a leading "#", so id 42 is shown as "#42".
            department_name.setText("#"+raisedGrievancesContentItem.getGrievanceID());

            mReplyListItems = raisedGrievancesContentItem.getReplyList();

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter is attached first and then given the replies; with nested scrolling off,
            // the list moves with the outer ScrollView instead of scrolling on its own.
            recyclerView.setAdapter(grievanceDetailsReplyAdapter);
            grievanceDetailsReplyAdapter.setDataList(mReplyListItems);
            recyclerView.setNestedScrollingEnabled(false);

            // An exact, case-sensitive match on "Solved" colours the status green, and any other
            // text, such as "solved" or "Pending", colours it red. The status must not be null,
            // since equals is called on it, and both branches show the status text.
            if (raisedGrievancesContentItem.getGrievanceStatus().equals("Solved")) {
                txt_grievanceStatus.setText(raisedGrievancesContentItem.getGrievanceStatus());
                txt_grievanceStatus.setVisibility(View.VISIBLE);
                txt_grievanceStatus.setTextColor(ContextCompat.getColor(this, R.color.green));

            }else {
                txt_grievanceStatus.setText(raisedGrievancesContentItem.getGrievanceStatus());
                txt_grievanceStatus.setVisibility(View.VISIBLE);
                txt_grievanceStatus.setTextColor(ContextCompat.getColor(this, R.color.colorRed));

            }
            // Each optional field below is shown only when it is neither null nor empty; otherwise
            // it becomes INVISIBLE, which, unlike GONE, keeps its space in the layout. The
            // raised-by value goes into the address-to view.
            if (raisedGrievancesContentItem.getRaisedBy() !=null && !raisedGrievancesContentItem.getRaisedBy().equals("")) {
                txt_addressTo.setVisibility(View.VISIBLE);
                txt_addressTo.setText(raisedGrievancesContentItem.getRaisedBy());
            }else {
                txt_addressTo.setVisibility(View.INVISIBLE);
            }

            if (raisedGrievancesContentItem.getSubmissionDate() !=null && !raisedGrievancesContentItem.getSubmissionDate().equals("")) {
                txt_submissionDate.setVisibility(View.VISIBLE);
                txt_submissionDate.setText(raisedGrievancesContentItem.getSubmissionDate());
            }else {
                txt_submissionDate.setVisibility(View.INVISIBLE);
            }

            if (raisedGrievancesContentItem.getGrievanceType() !=null && !raisedGrievancesContentItem.getGrievanceType().equals("")) {
                txt_grievanceType.setVisibility(View.VISIBLE);
                txt_grievanceType.setText(raisedGrievancesContentItem.getGrievanceType());
            }else {
                txt_grievanceType.setVisibility(View.INVISIBLE);
            }

            if (raisedGrievancesContentItem.getResolveDate() !=null && !raisedGrievancesContentItem.getResolveDate().equals("")) {
                txt_resolveDate.setVisibility(View.VISIBLE);
                txt_resolveDate.setText(raisedGrievancesContentItem.getResolveDate());
            }else {
                txt_resolveDate.setVisibility(View.INVISIBLE);
            }

            if (raisedGrievancesContentItem.getDescription() !=null && !raisedGrievancesContentItem.getDescription().equals("")) {
                txt_description.setVisibility(View.VISIBLE);
                txt_description.setText(raisedGrievancesContentItem.getDescription());
            }else {
                txt_description.setVisibility(View.INVISIBLE);
            }

        }else {
            // Reached only when the Intent carried no item.
            dialogManager.showAlertDialog("Not Found","Data not Found",false);
        }
    }


    /*This function For initialize gloable variable*/
    private void initializeGlobalVariable() {
        grievanceMineList = new ArrayList<>();
        mReplyListItems = new ArrayList<>();

        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");

        recyclerView = findViewById(R.id.recyclerView);
        grievanceDetailsReplyAdapter = new GrievanceDetailsReplyAdapter(this);

        department_name = findViewById(R.id.department_name);

        ll_nav_menu = findViewById(R.id.ll_nav_menu);

        txt_addressTo = findViewById(R.id.txt_addressTo);
        txt_submissionDate = findViewById(R.id.txt_submissionDate);
        txt_grievanceType = findViewById(R.id.txt_grievanceType);
        txt_grievanceStatus = findViewById(R.id.txt_grievanceStatus);
        txt_resolveDate = findViewById(R.id.txt_resolveDate);
        txt_description = findViewById(R.id.txt_description);
        txt_response = findViewById(R.id.txt_response);
        txt_respondedBy =findViewById(R.id.txt_respondedBy);
        txt_responseDate = findViewById(R.id.txt_responseDate);

    }

    /**
     * Opens a date picker set to today; the date argument only chooses which edit text receives
     * the picked date.
     */
    private void showDatePickerDialog(final String date) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        datePickerDialog = new DatePickerDialog(MineGrievanceDetailsActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Only the exact string "SubmissionDate" targets the submission field; any
                        // other value, even a misspelt one, fills the resolve date field.
                        if (date.equals("SubmissionDate")) {
                            // monthOfYear is zero-based, hence the +1: day 5 with monthOfYear 2
                            // builds "5-3-" plus the year, which DateUtil reformats from pattern
                            // dd-MM-yyyy to dd MMM yyyy.
                            et_submissionDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy", "dd MMM yyyy"));
                            // After a date is picked its text colour is set to black.
                            et_submissionDate.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                        }else {
                            et_resolveDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy", "dd MMM yyyy"));
                            et_resolveDate.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));

                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
}
