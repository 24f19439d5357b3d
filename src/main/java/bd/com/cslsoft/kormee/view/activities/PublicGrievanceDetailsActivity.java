/*
 * Shows one public grievance, received as a serializable intent extra under the key
 * "PublicDataItem", on a read-only details screen. onCreate inflates the layout and lets
 * ButterKnife bind the scroll view and home button. It then runs initializeGlobalVariable to look
 * up the other views and build the reply adapter, goToAction to wire the back control, and
 * setMineGrievanceData to fill the views. That order matters because the filling step uses views
 * and the adapter created earlier. Each lifecycle callback records its stage in a static string,
 * and a date picker helper writes a reformatted date into one of two edit fields.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import bd.com.cslsoft.kormee.data.pojo.GrievanceDetailsReplyList;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PublicGrievancesContentItem;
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

public class PublicGrievanceDetailsActivity extends AppCompatActivity {
    private static String TAG = PublicGrievanceDetailsActivity.class.getName();
    /**
     * Static, so it is shared by every instance of this activity and holds the stage most recently
     * reached by whichever instance ran last.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    private SharedPrefsHandler sharedPrefsHandler;
    private boolean fromExtra = false;

    private List<GrievanceDetailsReplyList> mGrievanceDetailsReplyLists;
    private List<PublicGrievancesContentItem> mPublicGrievancesContentItems;
    private List<ReplyListItem>mReplyListItems;

    private AlertDialogManager dialogManager;
    private LinearLayout ll_nav_menu, ll_grievanceType, ll_submissionDate, ll_grievanceStatus;
    private TextView department_name,txt_addressTo,txt_submissionDate,txt_grievanceType,txt_grievanceStatus,
            txt_resolveDate,txt_description,txt_response,txt_respondedBy,txt_responseDate;
    private EditText et_raisedBy, et_submissionDate, et_resolveDate, et_description;
    private ImageView img_grievanceType, img_grievanceStatus;
    private Button btn_update_grievance;
    /**
     * Assigned by the generated binding during ButterKnife.bind, so it is null until that call
     * returns.
     */
    @BindView(R.id.sv_scrollView)ScrollView scrollView;

    private DatePickerDialog datePickerDialog;
    /**
     * Refilled from the current date each time the date picker opens, so the picker always starts
     * on today.
     */
    private int mYear, mMonth, mDay,mHour, mMinute;
    private ProgressDialog progressDialog;
    private GrievanceTypeListDialog grievanceTypeListDialog;
    private GrievanceDetailsReplyAdapter grievanceDetailsReplyAdapter;
    private RecyclerView recyclerView;
    private String grievanceID,grievanceType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grievance_details);

        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Must come before the scroll calls below, because scrollView is only set by this bind.
        ButterKnife.bind(this);
        // Both calls move the page to its top so the details open at the header rather than at a
        // focused child.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(0,0);

        // Has to run before goToAction and setMineGrievanceData, which dereference ll_nav_menu,
        // recyclerView, the adapter and dialogManager created here.
        initializeGlobalVariable();
        Intent intent = getIntent();
        // Yields null when the extra is absent, and setMineGrievanceData then shows a "Not Found"
        // alert instead of filling the views.
        PublicGrievancesContentItem mPublicGrievancesContentItemList = (PublicGrievancesContentItem) intent.getSerializableExtra("PublicDataItem");
        Log.d(GrievanceActivity.class.getName(),"mPublicGrievancesContentItems" + "  "
                + mPublicGrievancesContentItems);
        goToAction();
        setMineGrievanceData(mPublicGrievancesContentItemList);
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

    /**
     * The back control finishes this activity, returning to whatever screen sits beneath it in the
     * back stack.
     */
    private void goToAction() {
        ll_nav_menu.setOnClickListener(view -> {
            finish();
        });

    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an existing HomeActivity at the top of the task is reused
     * rather than duplicated; this activity is not finished here, so it stays in the back stack.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(PublicGrievanceDetailsActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Fills the screen from one grievance. The header shows the ID with a leading "#", so ID 42
     * becomes "#42", and the reply list goes to the adapter. Each optional field is checked
     * separately, so one missing value hides only its own view.
     */
    private void setMineGrievanceData(PublicGrievancesContentItem mPublicGrievancesContentItems) {
        if (mPublicGrievancesContentItems != null) {
            department_name.setText("#" + mPublicGrievancesContentItems.getGrievanceID());
            mReplyListItems = mPublicGrievancesContentItems.getReplyList();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter is attached first and then given its list, so the rows appear once
            // setDataList supplies them.
            recyclerView.setAdapter(grievanceDetailsReplyAdapter);
            grievanceDetailsReplyAdapter.setDataList(mReplyListItems);
            // Without this, the list would scroll on its own inside the outer ScrollView;
            // disabled, it scrolls together with the page.
            recyclerView.setNestedScrollingEnabled(false);

            // The match is exact and case-sensitive, so only "Solved" turns the status green and
            // any other text, such as "solved" or "Pending", turns red. The status must be
            // non-null because equals is called on it.
            if (mPublicGrievancesContentItems.getGrievanceStatus().equals("Solved")){
                txt_grievanceStatus.setText(mPublicGrievancesContentItems.getGrievanceStatus());
                txt_grievanceStatus.setVisibility(View.VISIBLE);
                txt_grievanceStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
            }else {
                txt_grievanceStatus.setText(mPublicGrievancesContentItems.getGrievanceStatus());
                txt_grievanceStatus.setVisibility(View.VISIBLE);
                txt_grievanceStatus.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            }

            // Each optional field is shown only when its value is non-null and non-empty.
            // INVISIBLE keeps the view's space in the layout, so the rows below do not shift
            // upward when a value is missing.
            if (mPublicGrievancesContentItems.getRaisedBy()!=null && !mPublicGrievancesContentItems.getRaisedBy().equals("")){

                txt_addressTo.setVisibility(View.VISIBLE);
                txt_addressTo.setText(mPublicGrievancesContentItems.getRaisedBy());
            }else {
                txt_addressTo.setVisibility(View.INVISIBLE);
            }

            if (mPublicGrievancesContentItems.getSubmissionDate()!=null && !mPublicGrievancesContentItems.getSubmissionDate().equals("")){

                txt_submissionDate.setVisibility(View.VISIBLE);
                txt_submissionDate.setText(mPublicGrievancesContentItems.getSubmissionDate());
            }else {
                txt_submissionDate.setVisibility(View.INVISIBLE);
            }

            if (mPublicGrievancesContentItems.getGrievanceType()!=null && !mPublicGrievancesContentItems.getGrievanceType().equals("")){

                txt_grievanceType.setVisibility(View.VISIBLE);
                txt_grievanceType.setText(mPublicGrievancesContentItems.getGrievanceType());
            }else {
                txt_grievanceType.setVisibility(View.INVISIBLE);
            }

            if (mPublicGrievancesContentItems.getResolveDate()!=null && !mPublicGrievancesContentItems.getResolveDate().equals("")){

                txt_resolveDate.setVisibility(View.VISIBLE);
                txt_resolveDate.setText(mPublicGrievancesContentItems.getResolveDate());
            }else {
                txt_resolveDate.setVisibility(View.INVISIBLE);
            }

            if (mPublicGrievancesContentItems.getDescription()!=null && !mPublicGrievancesContentItems.getDescription().equals("")){

                txt_description.setVisibility(View.VISIBLE);
                txt_description.setText(mPublicGrievancesContentItems.getDescription());
            }else {
                txt_description.setVisibility(View.INVISIBLE);
            }

            if (mPublicGrievancesContentItems.getResponse()!=null && !mPublicGrievancesContentItems.getResponse().equals("")){

                txt_response.setVisibility(View.VISIBLE);
                txt_response.setText(mPublicGrievancesContentItems.getResponse());
            }else {
                txt_response.setVisibility(View.INVISIBLE);
            }


            if (mPublicGrievancesContentItems.getRespondedBy()!=null && !mPublicGrievancesContentItems.getRespondedBy().equals("")){

                txt_respondedBy.setVisibility(View.VISIBLE);
                txt_respondedBy.setText(mPublicGrievancesContentItems.getRespondedBy());
            }else {
                txt_respondedBy.setVisibility(View.INVISIBLE);
            }


            if (mPublicGrievancesContentItems.getResponseDate()!=null && !mPublicGrievancesContentItems.getResponseDate().equals("")){

                txt_responseDate.setVisibility(View.VISIBLE);
                txt_responseDate.setText(mPublicGrievancesContentItems.getResponseDate());
            }else {
                txt_responseDate.setVisibility(View.INVISIBLE);
            }

        }else {
            // Reached only when the intent carried no grievance.
            dialogManager.showAlertDialog("Not Found", "Data not Found",false);
        }
    }

    /**
     * Uses findViewById, so it depends on setContentView having already run in onCreate. The
     * single adapter created here is the one later attached to the list.
     */
    private void initializeGlobalVariable() {
        mPublicGrievancesContentItems = new ArrayList<>();
        mReplyListItems = new ArrayList<>();

        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        // The dialog is only built and given its message here; showing it is left to the caller.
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
        txt_respondedBy = findViewById(R.id.txt_respondedBy);
        txt_responseDate = findViewById(R.id.txt_responseDate);

    }

    /**
     * The date argument selects the target field. "SubmissionDate" writes to et_submissionDate,
     * and any other non-null value writes to et_resolveDate.
     */
    private void showDatePickerDialog(String date) {
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(PublicGrievanceDetailsActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int year,
                                          final int monthOfYear, final int dayOfMonth) {
                        // DatePickerDialog reports monthOfYear from zero, so one is added before
                        // building the string. For example, monthOfYear 2 becomes month 3, and the
                        // day-month-year text is converted by DateUtil from dd-MM-yyyy to dd MMM
                        // yyyy.
                        if (date.equals("SubmissionDate")) {
                            et_submissionDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy", "dd MMM yyyy"));
                            // The text is set to black, which presumably marks the field as
                            // holding a chosen date.
                            et_submissionDate.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                        } else {
                            et_resolveDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy", "dd MMM yyyy"));
                            et_resolveDate.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
}
