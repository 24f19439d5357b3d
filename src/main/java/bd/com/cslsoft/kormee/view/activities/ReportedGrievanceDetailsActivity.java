/*
 * Shows one reported grievance passed in the launching intent under "ReportedDataItem": it fills
 * the text views from it, lists its replies in a RecyclerView, and lets a user allowed to resolve
 * it pick a new status and send a comment. onCreate must bind the views and build the presenter,
 * adapter and dialogs before goToAction and setMineGrievanceData use them. Each onResume asks the
 * presenter for the status options, which come back through loadGrievanceStatus into
 * mGrievanceStatusContentItems. The status dialog reads that list, and a pick in
 * onGetGrievanceStatus sets grievanceStatusID, which the update button sends along with
 * grievanceID and the reply text. Lifecycle callbacks record the current stage in a static field
 * exposed through activityLifeCycle.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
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
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceStatusContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReplyListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReportedGrievancesContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.GrievanceDetailContractor;
import bd.com.cslsoft.kormee.presenter.GrievanceDetailPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.adapters.GrievanceDetailsReplyAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.CustomAlertDialog;
import bd.com.cslsoft.kormee.view.dialogs.GrievanceStatusListDialog;
import bd.com.cslsoft.kormee.view.dialogs.TaskReplyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportedGrievanceDetailsActivity extends AppCompatActivity implements GrievanceDetailContractor.GrievacneDetailView, GrievanceStatusListDialog.OnItemClickListener {

    private static String TAG = ReportedGrievanceDetailsActivity.class.getName();
    /**
     * Unlike the other views, this is filled by ButterKnife.bind rather than findViewById, so it
     * stays null until bind runs in onCreate.
     */
    @BindView(R.id.sv_scrollView)
    ScrollView scrollView;
    private TextView department_name, txt_addressTo, txt_submissionDate, txt_grievanceType, txt_grievanceStatus, txt_resolveDate, txt_responseDate,
            txt_description, txt_response, txt_respondedBy;
    private EditText edtReply;
    private EditText et_raisedBy, et_submissionDate, et_resolveDate, et_description;
    private Button btn_update, btn_update_grievance, btn_reply;
    /**
     * Filled in loadGrievanceStatus and handed to the status dialog through setData; the dialog
     * callbacks below change the selected and checked flags of its items in place.
     */
    private List<GrievanceStatusContentItem> mGrievanceStatusContentItems;
    private List<ReportedGrievancesContentItem> mReportedGrievancesContentItems;
    private DatePickerDialog datePickerDialog;
    private boolean fromExtra = false;
    private String grievanceType;
    /**
     * Set from the intent item and sent with each update; it stays empty when the intent carries
     * no item.
     */
    private String grievanceID = "";
    /**
     * Starts as the item's current status and is replaced when the user picks one, so pressing
     * update without a pick resends the existing status.
     */
    private String grievanceStatusID = "";
    private String preGrievanceStatus;
    private ProgressDialog progressDialog;
    private AlertDialogManager dialogManager;
    private CustomAlertDialog customAlertDialog;
    private TaskReplyDialog taskReplyDialog;
    private LinearLayout ll_nav_menu, ll_submissionDate, ll_grievanceType, ll_grievanceStatus, llUpdateButton;
    private ImageView img_grievanceType, img_grievanceStatus;
    private GrievanceStatusListDialog grievanceStatusListDialog;
    private SharedPrefsHandler sharedPrefsHandler;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private List<ReplyListItem> mReplyListItems;
    /**
     * Static, so every instance of this activity shares one value; it always holds whichever
     * lifecycle stage was recorded last.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private GrievanceDetailsReplyAdapter grievanceDetailsReplyAdapter;
    private RecyclerView recyclerView;
    /**
     * Created in initializeGlobalVariable with this activity as its view, asked for statuses in
     * onResume and destroyed in onDestroy.
     */
    private GrievanceDetailContractor.GrievanceDetailPresenter grievanceDetailPresenter;

    /**
     * Wired to llHomeButton by ButterKnife; FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity when it
     * is already on top of the task instead of stacking a second copy.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        final Intent intent = new Intent(ReportedGrievanceDetailsActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grievance_details);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // Must run before scrollView is touched on the next lines, because scrollView is only
        // assigned by this call.
        ButterKnife.bind(this);
        // Both calls move the scroll position to the top, so the screen opens at its header.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
        // Must come before goToAction, setOnTouchListener and setMineGrievanceData, which all use
        // views and objects created in it.
        initializeGlobalVariable();
        setOnTouchListener();
        // Null when the intent lacks the extra; setMineGrievanceData then shows a "Not Found"
        // alert instead of filling the views.
        ReportedGrievancesContentItem ReportedGrievancesContentItem = (ReportedGrievancesContentItem) getIntent().getSerializableExtra("ReportedDataItem");

        goToAction();
        setOnTouchListener();
        setMineGrievanceData(ReportedGrievancesContentItem);
        setTextWatcher();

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
        // Reloads the status options every time the screen returns to the foreground, so the
        // picker reflects the latest list from the presenter.
        grievanceDetailPresenter.getGrievanceStatus();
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
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        grievanceDetailPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    /**
     * The nav menu closes the screen, the status icon opens the status picker, and the update
     * button sends the reply with the chosen status.
     */
    private void goToAction() {
        ll_nav_menu.setOnClickListener(view -> {
            finish();
        });

        img_grievanceStatus.setOnClickListener(view -> {
            // The dialog is built once and reused, but setData runs on every open so it gets the
            // list as last reloaded.
            if (grievanceStatusListDialog == null) {
                grievanceStatusListDialog = new GrievanceStatusListDialog();
                grievanceStatusListDialog.setOnItemClickListener(this);
                grievanceStatusListDialog.setCancelable(false);
            }
            grievanceStatusListDialog.setData(mGrievanceStatusContentItems);
            grievanceStatusListDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
        });

        btn_update.setOnClickListener(view -> {
            Log.d(TAG, "GrievanceUpdateInfo: " + grievanceID + " " + grievanceStatusID + " " + edtReply.getText());
            // An empty reply is sent as it is; no check on the text is made here.
            String comments = edtReply.getText().toString();
            grievanceDetailPresenter.getResponseToReportedGrievance(grievanceID, comments, grievanceStatusID);
        });
    }

    /**
     * One watcher serves both the reply box and the status label, so typing a reply and picking a
     * status both trigger it; it only reads and logs the reply text.
     */
    private void setTextWatcher() {
        edtReply.addTextChangedListener(addTextChangedListener);
        txt_grievanceStatus.addTextChangedListener(addTextChangedListener);


    }

    private TextWatcher addTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            final String strReply = edtReply.getText().toString();
            Log.d(TAG, "strReply: " + strReply);

        }
    };

    /**
     * Copies the grievance into the views. Each optional text is shown only when it is non-null
     * and non-empty. When it is missing, most views become INVISIBLE and keep their space, but
     * txt_response becomes GONE and frees its space. A null item only raises an alert.
     */
    private void setMineGrievanceData(ReportedGrievancesContentItem reportedGrievancesContentItem) {
        if (reportedGrievancesContentItem != null) {
            department_name.setText("#" + reportedGrievancesContentItem.getGrievanceID());
            grievanceID = reportedGrievancesContentItem.getGrievanceID();
            grievanceStatusID = reportedGrievancesContentItem.getGrievanceStatusID();

            // Replaces the empty list made in initializeGlobalVariable with the item's replies
            // before handing it to the adapter.
            mReplyListItems = reportedGrievancesContentItem.getReplyList();

            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(ReportedGrievanceDetailsActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter is attached only here, so replies appear only when the intent carried an
            // item.
            recyclerView.setAdapter(grievanceDetailsReplyAdapter);

            grievanceDetailsReplyAdapter.setDataList(mReplyListItems);
            // With nested scrolling off, the list scrolls as part of the outer ScrollView instead
            // of scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);

            // getCanResolve switches all three editing controls together: the status picker icon,
            // the update button row and the reply box.
            if (reportedGrievancesContentItem.getCanResolve()) {
                img_grievanceStatus.setVisibility(View.VISIBLE);
                llUpdateButton.setVisibility(View.VISIBLE);
                edtReply.setVisibility(View.VISIBLE);
            } else {
                img_grievanceStatus.setVisibility(View.GONE);
                llUpdateButton.setVisibility(View.GONE);
                edtReply.setVisibility(View.GONE);
            }

            // Only the exact text "Solved" turns green; any other status, including another casing
            // such as "solved", is shown in red.
            if (reportedGrievancesContentItem.getGrievanceStatus().equals("Solved")) {
                txt_grievanceStatus.setText(reportedGrievancesContentItem.getGrievanceStatus());
                txt_grievanceStatus.setVisibility(View.VISIBLE);
                txt_grievanceStatus.setTextColor(ContextCompat.getColor(ReportedGrievanceDetailsActivity.this, R.color.green));
            } else {
                txt_grievanceStatus.setText(reportedGrievancesContentItem.getGrievanceStatus());
                txt_grievanceStatus.setVisibility(View.VISIBLE);
                txt_grievanceStatus.setTextColor(ContextCompat.getColor(ReportedGrievanceDetailsActivity.this, R.color.colorRed));
            }

            if (reportedGrievancesContentItem.getRaisedBy() != null && !reportedGrievancesContentItem.getRaisedBy().equals("")) {
                txt_addressTo.setVisibility(View.VISIBLE);
                txt_addressTo.setText(reportedGrievancesContentItem.getRaisedBy());
            } else {
                txt_addressTo.setVisibility(View.INVISIBLE);
            }

            if (reportedGrievancesContentItem.getSubmissionDate() != null && !reportedGrievancesContentItem.getSubmissionDate().equals("")) {
                txt_submissionDate.setVisibility(View.VISIBLE);
                txt_submissionDate.setText(reportedGrievancesContentItem.getSubmissionDate());
            } else {
                txt_submissionDate.setVisibility(View.INVISIBLE);
            }

            if (reportedGrievancesContentItem.getGrievanceType() != null && !reportedGrievancesContentItem.getGrievanceType().equals("")) {
                txt_grievanceType.setVisibility(View.VISIBLE);
                txt_grievanceType.setText(reportedGrievancesContentItem.getGrievanceType());
            } else {
                txt_grievanceType.setVisibility(View.INVISIBLE);
            }

            if (reportedGrievancesContentItem.getResolveDate() != null && !reportedGrievancesContentItem.getResolveDate().equals("")) {
                txt_resolveDate.setVisibility(View.VISIBLE);
                txt_resolveDate.setText(reportedGrievancesContentItem.getResolveDate());
            } else {
                txt_resolveDate.setVisibility(View.INVISIBLE);
            }

            if (reportedGrievancesContentItem.getDescription() != null && !reportedGrievancesContentItem.getDescription().equals("")) {
                txt_description.setVisibility(View.VISIBLE);
                txt_description.setText(reportedGrievancesContentItem.getDescription());
            } else {
                txt_description.setVisibility(View.INVISIBLE);
            }

            if (reportedGrievancesContentItem.getReplyText() != null && !reportedGrievancesContentItem.getReplyText().equals("")) {
                txt_response.setVisibility(View.VISIBLE);
                txt_response.setText(reportedGrievancesContentItem.getReplyText());
            } else {
                txt_response.setVisibility(View.GONE);
            }

            if (reportedGrievancesContentItem.getRespondedBy() != null && !reportedGrievancesContentItem.getRespondedBy().equals("")) {
                txt_respondedBy.setVisibility(View.VISIBLE);
                txt_respondedBy.setText(reportedGrievancesContentItem.getRespondedBy());
            } else {
                txt_respondedBy.setVisibility(View.INVISIBLE);
            }

            if (reportedGrievancesContentItem.getResponseDate() != null && !reportedGrievancesContentItem.getResponseDate().equals("")) {
                txt_responseDate.setVisibility(View.VISIBLE);
                txt_responseDate.setText(reportedGrievancesContentItem.getResponseDate());
            } else {
                txt_responseDate.setVisibility(View.INVISIBLE);
            }
        } else {
            dialogManager.showAlertDialog("Not Found", "Data not Found", false);
        }
    }

    /**
     * Builds the presenter, dialogs and helper objects and looks up every view this class reaches
     * by findViewById; these fields are null until it runs.
     */
    private void initializeGlobalVariable() {


        // The presenter gets this activity as its view, so its results arrive through the view
        // methods further down.
        grievanceDetailPresenter = new GrievanceDetailPresenter (this);

        mReportedGrievancesContentItems = new ArrayList<>();
        mGrievanceStatusContentItems = new ArrayList<>();
        mReplyListItems = new ArrayList<>();

        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        // The same progress dialog serves showLoading and showRetry.
        progressDialog.setMessage("Loading.Please wait....");

        img_grievanceStatus = findViewById(R.id.img_grievanceStatus);
        llUpdateButton = findViewById(R.id.llUpdateButton);
        btn_reply = findViewById(R.id.btn_reply);
        btn_update = findViewById(R.id.btn_update);
        edtReply = findViewById(R.id.edtReply);

        // The adapter is created here but is set on recyclerView only in setMineGrievanceData.
        recyclerView = findViewById(R.id.recyclerView);
        // RECYCLER VIEW ADAPTER
        grievanceDetailsReplyAdapter = new GrievanceDetailsReplyAdapter(ReportedGrievanceDetailsActivity.this);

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
     * Returning false leaves the touch to the EditText's own handling, such as cursor placement
     * and showing the keyboard; the listener only makes the field focusable first.
     */
    private void setOnTouchListener() {
        edtReply.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    private void showDatePickerDialog(String date) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        if (date.equals("SubmissionDate")) {
                            et_submissionDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy", "dd MMM yyyy"));
                            et_submissionDate.setTextColor(ContextCompat.getColor(ReportedGrievanceDetailsActivity.this.getApplicationContext(), R.color.black));
                        } else {
                            et_resolveDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy", "dd MMM yyyy"));
                            et_resolveDate.setTextColor(ContextCompat.getColor(ReportedGrievanceDetailsActivity.this.getApplicationContext(), R.color.black));
                        }

                    }

                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * On success, a non-null list replaces the held list and a null list clears it. On
     * failure, an alert is shown and the list is left as it was.
     */
    @Override
    public void loadGrievanceStatus(boolean success, List<GrievanceStatusContentItem> grievanceTypesContentItems, String message) {
        Log.d(TAG, "grievanceTypesContentItems " + grievanceTypesContentItems);
        if (success) {

            if (grievanceTypesContentItems != null) {
                // Clearing and refilling keeps the same list object that setData passed to the
                // status dialog, rather than swapping in a new reference.
                mGrievanceStatusContentItems.clear();
                mGrievanceStatusContentItems.addAll(grievanceTypesContentItems);
            } else {
                mGrievanceStatusContentItems.clear();
            }

        } else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    /**
     * Both outcomes go through showErrorMessage, whose OK button calls onBackPressed, so
     * confirming either message leaves this screen.
     */
    @Override
    public void responseToReportedGrievance(boolean success) {
        if (success) {
            showErrorMessage("Successfully Update Reported Grievance");
        } else {
            showErrorMessage("Failed Update Reported Grievance");
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts login in a fresh task with the old activities
     * removed, so Back cannot return here; finish also ends this instance.
     */
    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(ReportedGrievanceDetailsActivity.this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showRetry() {
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, which runs onBackPressed; the
     * negative label is empty and its handler does nothing.
     */
    @Override
    public void showErrorMessage(String error) {
        customAlertDialog = CustomAlertDialog.getInstance("Ok", "", "Confirm Dialog", error, new CustomAlertDialog.OnClickActionListener() {
            @Override
            public void onClickPositiveButton() {
                ReportedGrievanceDetailsActivity.this.onBackPressed();
            }

            @Override
            public void onClickNegativeButton() {

            }
        });
        customAlertDialog.setCancelable(false);
        customAlertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }

    /**
     * Returns a new handler on each call instead of the sharedPrefsHandler field built in
     * initializeGlobalVariable.
     */
    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    /**
     * Sets each item's checked flag back to its selected flag, undoing unconfirmed ticks. Example:
     * A selected, user ticks B then cancels, so A ends checked and B unchecked.
     */
    @Override
    public void cancelGrievanceStatusListDialog() {
        for (GrievanceStatusContentItem multiSelectCompanyViewModel : mGrievanceStatusContentItems) {
            if (multiSelectCompanyViewModel.isSelected()) {
                multiSelectCompanyViewModel.setChecked(true);
            } else {
                multiSelectCompanyViewModel.setChecked(false);
            }
        }
    }

    /**
     * Single choice: every item loses both flags, then the picked one gets both. Example: position
     * 2 of four items leaves items 0, 1 and 3 false/false and item 2 true/true. The position must
     * be a valid index of mGrievanceStatusContentItems, or get throws IndexOutOfBoundsException.
     */
    @Override
    public void onGetGrievanceStatus(int position) {
        Log.i(TAG, " onUpdateDefaultCompany " + position);
        for (GrievanceStatusContentItem multiSelectCompanyViewModel : mGrievanceStatusContentItems) {
            multiSelectCompanyViewModel.setChecked(false);
            multiSelectCompanyViewModel.setSelected(false);
        }

        GrievanceStatusContentItem multiSelectCompanyViewModelUpdate = mGrievanceStatusContentItems.get(position);
        multiSelectCompanyViewModelUpdate.setSelected(true);
        multiSelectCompanyViewModelUpdate.setChecked(true);
        // Changing this label also fires the shared TextWatcher.
        txt_grievanceStatus.setText(multiSelectCompanyViewModelUpdate.getGrievanceStatus());

        // This ID, not the label text, is what the update button sends.
        grievanceStatusID = multiSelectCompanyViewModelUpdate.getGrievanceStatusID();
    }


    @Override
    public Context context() {
        return this;
    }

}
