/*
 * Shows the details of one grievance whose ID arrives as an intent extra. onCreate reads the
 * extras, builds the views, helpers and a GrievancePresenter, and asks the presenter for the
 * raised-grievance list. The presenter answers through loadRaisedGrievances, or the public and
 * reported variants; each scans its list for the entry whose ID equals grievanceID and copies that
 * entry's fields into the shared text views, hiding empty ones. The presenter's loading, error and
 * logout callbacks drive one reused ProgressDialog, alerts or toasts, and a jump to the login
 * screen. Each overridden lifecycle callback stores its name in a static field that the presenter
 * can read through activityLifeCycle().
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceTypesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PublicGrievancesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReportedGrievancesContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.GrievanceContractor;
import bd.com.cslsoft.kormee.presenter.GrievancePresenter;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.dialogs.GrievanceTypeListDialog;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GrievanceDetailsActivity extends AppCompatActivity implements GrievanceContractor.GrievanceView, GrievanceTypeListDialog.OnItemClickListener {
    /**
     * Built from the fully qualified class name, so log lines carry the package path as well as
     * the class.
     */
    private static String TAG = GrievanceDetailsActivity.class.getName();
    /**
     * Static, so every instance of this activity shares it, and it holds the name stored by
     * whichever lifecycle callback ran most recently. activityLifeCycle() hands it to the
     * presenter. It stays null until the first onCreate sets it.
     */
    private static String ACTIVITY_LIFE_CYCLE;

    private AlertDialogManager dialogManager;
    private GrievanceTypeListDialog grievanceTypeListDialog;

    private LinearLayout ll_grievanceStatus,ll_grievanceType;
    private EditText et_resolveDate,et_submissionDate,et_raisedBy,et_description;
    /**
     * Type name read from the intent extras together with the ID.
     */
    private String grievanceType;
    private ImageView img_grievanceStatus,img_grievanceType;
    private TextView department_name,txt_grievanceType,txt_grievanceStatus,
            txt_submissionDate,txt_response,txt_resolveDate,txt_description,
            txt_respondedBy,txt_responseDate,txt_addressTo;
    private GrievanceContractor.GrievancePresenter mGrievancePresenter;
    private Button btn_update_grievance;
    private LinearLayout ll_submissionDate,ll_nav_menu,llHomeButton;
    private DatePickerDialog datePickerDialog;
    private SharedPrefsHandler sharedPrefsHandler;
    /**
     * Selectable grievance types. cancelGrievanceTypeListDialog and onGetGrievanceType read and
     * change the selected flag of its items.
     */
    private List<GrievanceTypesContentItem> mGrievanceTypesContentItems;
    private List<RaisedGrievancesContentItem> mRaisedGrievancesContentItems;
    /**
     * Components of today's date, refreshed each time showDatePickerDialog opens and passed to the
     * picker as its starting day.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    private boolean fromExtra = false;
    private ProgressDialog progressDialog;
    /**
     * Starts as an empty string rather than null, so the equals() calls in the load callbacks and
     * the "#" header still get a non-null value when no ID extra is supplied.
     */
    private String grievanceID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grievance_details);
        ButterKnife.bind(this);
        ACTIVITY_LIFE_CYCLE = bd.com.cslsoft.kormee.utility.ActivityLifeCycle.onCreate.value();

        // The type extra is read only when the ID extra is present; otherwise both fields keep
        // their initial values.
        if (getIntent().hasExtra(ExtraKey.GRIEVANCE_ID)){
            grievanceID = getIntent().getStringExtra(ExtraKey.GRIEVANCE_ID);
            grievanceType = getIntent().getStringExtra(ExtraKey.GRIEVANCE_TYPE);

        }
        // Logged under GrievanceActivity's class name, not this class's TAG.
        Log.d(GrievanceActivity.class.getName(),"GRIEVANCE_ID  "+grievanceID);

        // Order matters. initializeGlobalVariable writes grievanceID into the header and creates
        // the presenter, so the extras must be read before it. goToAction calls the presenter, so
        // it must come after.
        initializeGlobalVariable();
        setOnClickListener();
        goToAction();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = bd.com.cslsoft.kormee.utility.ActivityLifeCycle.onStart.value();

    }

    @Override
    protected void onResume() {
        super.onResume();
        ACTIVITY_LIFE_CYCLE = bd.com.cslsoft.kormee.utility.ActivityLifeCycle.onResume.value();

    }

    @Override
    protected void onPause() {
        super.onPause();
        ACTIVITY_LIFE_CYCLE = bd.com.cslsoft.kormee.utility.ActivityLifeCycle.onPause.value();

    }

    @Override
    protected void onStop() {
        super.onStop();
        ACTIVITY_LIFE_CYCLE = bd.com.cslsoft.kormee.utility.ActivityLifeCycle.onStop.value();

    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity's window goes away. The
        // presenter created in onCreate is then released after super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        mGrievancePresenter.destroy();
        ACTIVITY_LIFE_CYCLE = bd.com.cslsoft.kormee.utility.ActivityLifeCycle.onDestroy.value();

    }

    /**
     * Wires the two navigation buttons and then starts the data load; onCreate calls it once.
     */
    private void goToAction() {

        // The menu button only closes this screen, returning to whatever activity is below it in
        // the back stack.
        ll_nav_menu.setOnClickListener(v-> finish());
        llHomeButton.setOnClickListener(v-> {
            Intent intent = new Intent(this, HomeActivity.class);
            // With SINGLE_TOP, an existing HomeActivity at the top of the task is reused instead
            // of a second copy being stacked. This screen is not finished and stays in the back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        getProfileData();
    }

    /**
     * Requests the raised-grievance list from the presenter. The result comes back through the
     * loadRaisedGrievances callback, not as a return value.
     */
    private void getProfileData(){
        // for hide and show previous raised Grievance response
        mGrievancePresenter.getRaisedGrievances();
    }

    /**
     * Creates the presenter, helpers and progress dialog, and looks up every view this screen
     * fills. It must run after setContentView, or findViewById cannot find the layout's views.
     */
    private void initializeGlobalVariable() {
         mGrievancePresenter = new GrievancePresenter(this);
         mRaisedGrievancesContentItems = new ArrayList<>();
        dialogManager = new AlertDialogManager(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);

        // One ProgressDialog is shared by showLoading, showRetry and their hide counterparts, and
        // onDestroy dismisses it if it is still visible.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");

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
        llHomeButton = findViewById(R.id.llHomeButton);
        // The header shows the ID prefixed with "#", so an ID of 42 becomes "#42". Because it
        // reads grievanceID, the extras must already have been loaded.
        department_name.setText("#"+this.grievanceID);


    }

    /**
     * Opens a date picker preset to today. The chosen day goes into the submission-date field when
     * date is exactly "SubmissionDate", and into the resolve-date field for any other value.
     */
    private void showDatePickerDialog(final String date) {

        // Get Current Date
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);


        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The selector is compared exactly and case-sensitively, so
                        // "submissionDate" would fill the resolve-date field.
                        if (date.equals("SubmissionDate")){

                            // DatePicker months are 0-based, hence the +1. Day 5 with monthOfYear
                            // 2 builds "5-3-" followed by the year, which is then passed with
                            // input pattern "dd-MM-yyyy" and output pattern "dd MMM yyyy".
                            et_submissionDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-"
                                    + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy","dd MMM yyyy"));
                            et_submissionDate.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black));

                        }else{

                            et_resolveDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-"
                                    + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy","dd MMM yyyy"));
                            et_resolveDate.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black));
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }


    /**
     * Fills the detail views from the raised-grievance item whose ID equals grievanceID. Items are
     * checked in list order and each match overwrites the views, so with duplicate IDs the last
     * match wins. With no match, the views keep whatever they showed before. When success is
     * false, a fixed "Data not Found" alert appears instead.
     */
    @Override
    public void loadRaisedGrievances(boolean success, List<RaisedGrievancesContentItem> contentItems, String message) {
        Log.d(TAG,"loadRaisedGrievances"+contentItems);
        if (success){
            if (contentItems!=null){
                for (RaisedGrievancesContentItem raisedItem : contentItems){
                    // grievanceID is the receiver of equals(), so an item whose ID is null simply
                    // fails to match.
                    if (grievanceID.equals(raisedItem.getGrievanceID())) {

                        // The comparison is exact and case-sensitive: only the text "Solved" turns
                        // the status green, and every other status, including "solved", is shown
                        // in red.
                        if (raisedItem.getGrievanceStatus().equals("Solved")){
                            txt_grievanceStatus.setText(raisedItem.getGrievanceStatus());
                            txt_grievanceStatus.setVisibility(View.VISIBLE);
                            txt_grievanceStatus.setTextColor(ContextCompat.getColor(context(),R.color.green));
                        }else {
                            txt_grievanceStatus.setText(raisedItem.getGrievanceStatus());
                            txt_grievanceStatus.setVisibility(View.VISIBLE);
                            txt_grievanceStatus.setTextColor(ContextCompat.getColor(context(),R.color.colorRed));
                        }

                        // Each optional field below follows the same rule: it is shown only when
                        // non-null and non-empty, and otherwise set to INVISIBLE. INVISIBLE hides
                        // the view but keeps its layout space, so neighbouring views do not shift.
                        if (raisedItem.getRaisedBy()!=null && !raisedItem.getRaisedBy().equals("")) {
                            txt_addressTo.setVisibility(View.VISIBLE);
                            // The raised-by value is displayed in the view named txt_addressTo.
                            txt_addressTo.setText(raisedItem.getRaisedBy());
                        }else {
                            txt_addressTo.setVisibility(View.INVISIBLE);
                        }

                        // The submission date is shown exactly as the server string arrives;
                        // unlike the picker path, it is not reformatted.
                        if (raisedItem.getSubmissionDate()!=null && !raisedItem.getSubmissionDate().equals("")) {
                            txt_submissionDate.setVisibility(View.VISIBLE);
                            txt_submissionDate.setText(raisedItem.getSubmissionDate());
                        }else {
                            txt_submissionDate.setVisibility(View.INVISIBLE);
                        }

                        if (raisedItem.getGrievanceType()!=null && !raisedItem.getGrievanceType().equals("")) {
                            txt_grievanceType.setVisibility(View.VISIBLE);
                            txt_grievanceType.setText(raisedItem.getGrievanceType());
                        }else {
                            txt_grievanceType.setVisibility(View.INVISIBLE);
                        }

                        if (raisedItem.getResolveDate()!=null && !raisedItem.getResolveDate().equals("")) {
                            txt_resolveDate.setVisibility(View.VISIBLE);
                            txt_resolveDate.setText(raisedItem.getResolveDate());
                        }else {
                            txt_resolveDate.setVisibility(View.INVISIBLE);
                        }

                        if (raisedItem.getDescription()!=null && !raisedItem.getDescription().equals("")) {
                            txt_description.setVisibility(View.VISIBLE);
                            txt_description.setText(raisedItem.getDescription());
                        }else {
                            txt_description.setVisibility(View.INVISIBLE);
                        }

                        // The response, responder and response date are checked independently, so
                        // one can be visible while the others are hidden.
                        if (raisedItem.getResponse()!=null && !raisedItem.getResponse().equals("")) {
                            txt_response.setVisibility(View.VISIBLE);
                            txt_response.setText(raisedItem.getResponse());
                        }else {
                            txt_response.setVisibility(View.INVISIBLE);
                        }

                        if (raisedItem.getRespondedBy()!=null && !raisedItem.getRespondedBy().equals("")) {
                            txt_respondedBy.setVisibility(View.VISIBLE);
                            txt_respondedBy.setText(raisedItem.getRespondedBy());
                        }else {
                            txt_respondedBy.setVisibility(View.INVISIBLE);
                        }

                        if (raisedItem.getResponseDate()!=null && !raisedItem.getResponseDate().equals("")) {
                            txt_responseDate.setVisibility(View.VISIBLE);
                            txt_responseDate.setText(raisedItem.getResponseDate());
                        }else {
                            txt_responseDate.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }else {
                // Reassigns only the local parameter. A successful call with a null list therefore
                // shows nothing and raises no alert.
                contentItems = new ArrayList<>();
            }
        }else {
            // Failure always shows the same fixed title and text; the message parameter is not
            // used for it.
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    /**
     * Applies the same matching and visibility rules as loadRaisedGrievances to public-grievance
     * items. All three load callbacks write the same views, so whichever runs last decides what is
     * shown.
     */
    @Override
    public void loadPublicGrievances(boolean success, List<PublicGrievancesContentItem> contentItems, String message) {
        Log.d(TAG,"loadRaisedGrievances"+mRaisedGrievancesContentItems);
        if (success){
            if (contentItems!=null){
                for (PublicGrievancesContentItem publicItem : contentItems){
                    if (grievanceID.equals(publicItem.getGrievanceID())) {

                        // As with raised items, only the exact text "Solved" gets green, and
                        // anything else gets red.
                        if (publicItem.getGrievanceStatus().equals("Solved")){
                            txt_grievanceStatus.setText(publicItem.getGrievanceStatus());
                            txt_grievanceStatus.setVisibility(View.VISIBLE);
                            txt_grievanceStatus.setTextColor(ContextCompat.getColor(context(),R.color.green));
                        }else {
                            txt_grievanceStatus.setText(publicItem.getGrievanceStatus());
                            txt_grievanceStatus.setVisibility(View.VISIBLE);
                            txt_grievanceStatus.setTextColor(ContextCompat.getColor(context(),R.color.colorRed));
                        }

                        // Null or empty fields are set to INVISIBLE here too, keeping their layout
                        // space.
                        if (publicItem.getRaisedBy()!=null && !publicItem.getRaisedBy().equals("")) {
                            txt_addressTo.setVisibility(View.VISIBLE);
                            txt_addressTo.setText(publicItem.getRaisedBy());
                        }else {
                            txt_addressTo.setVisibility(View.INVISIBLE);
                        }

                        if (publicItem.getSubmissionDate()!=null && !publicItem.getSubmissionDate().equals("")) {
                            txt_submissionDate.setVisibility(View.VISIBLE);
                            txt_submissionDate.setText(publicItem.getSubmissionDate());
                        }else {
                            txt_submissionDate.setVisibility(View.INVISIBLE);
                        }

                        if (publicItem.getGrievanceType()!=null && !publicItem.getGrievanceType().equals("")) {
                            txt_grievanceType.setVisibility(View.VISIBLE);
                            txt_grievanceType.setText(publicItem.getGrievanceType());
                        }else {
                            txt_grievanceType.setVisibility(View.INVISIBLE);
                        }

                        if (publicItem.getResolveDate()!=null && !publicItem.getResolveDate().equals("")) {
                            txt_resolveDate.setVisibility(View.VISIBLE);
                            txt_resolveDate.setText(publicItem.getResolveDate());
                        }else {
                            txt_resolveDate.setVisibility(View.INVISIBLE);
                        }

                        if (publicItem.getDescription()!=null && !publicItem.getDescription().equals("")) {
                            txt_description.setVisibility(View.VISIBLE);
                            txt_description.setText(publicItem.getDescription());
                        }else {
                            txt_description.setVisibility(View.INVISIBLE);
                        }

                        if (publicItem.getResponse()!=null && !publicItem.getResponse().equals("")) {
                            txt_response.setVisibility(View.VISIBLE);
                            txt_response.setText(publicItem.getResponse());
                        }else {
                            txt_response.setVisibility(View.INVISIBLE);
                        }

                        if (publicItem.getRespondedBy()!=null && !publicItem.getRespondedBy().equals("")) {
                            txt_respondedBy.setVisibility(View.VISIBLE);
                            txt_respondedBy.setText(publicItem.getRespondedBy());
                        }else {
                            txt_respondedBy.setVisibility(View.INVISIBLE);
                        }

                        if (publicItem.getResponseDate()!=null && !publicItem.getResponseDate().equals("")) {
                            txt_responseDate.setVisibility(View.VISIBLE);
                            txt_responseDate.setText(publicItem.getResponseDate());
                        }else {
                            txt_responseDate.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }else {
                // Only the local parameter changes, so a null public list leaves the views
                // untouched.
                contentItems = new ArrayList<>();
            }
        }else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }

    /**
     * Applies the same matching and display rules again, this time to reported-grievance items,
     * with the last matching item winning.
     */
    @Override
    public void loadReportedGrievances(boolean success, List<ReportedGrievancesContentItem> contentItems, String message) {
        Log.d(TAG,"loadRaisedGrievances"+mRaisedGrievancesContentItems);
        if (success){
            if (contentItems!=null){
                for (ReportedGrievancesContentItem reportedItem : contentItems){
                    if (grievanceID.equals(reportedItem.getGrievanceID())) {

                        // The status colour follows the same exact "Solved" test.
                        if (reportedItem.getGrievanceStatus().equals("Solved")){
                            txt_grievanceStatus.setText(reportedItem.getGrievanceStatus());
                            txt_grievanceStatus.setVisibility(View.VISIBLE);
                            txt_grievanceStatus.setTextColor(ContextCompat.getColor(context(),R.color.green));
                        }else {
                            txt_grievanceStatus.setText(reportedItem.getGrievanceStatus());
                            txt_grievanceStatus.setVisibility(View.VISIBLE);
                            txt_grievanceStatus.setTextColor(ContextCompat.getColor(context(),R.color.colorRed));
                        }

                        // Raised-by text again goes to txt_addressTo.
                        if (reportedItem.getRaisedBy()!=null && !reportedItem.getRaisedBy().equals("")) {
                            txt_addressTo.setVisibility(View.VISIBLE);
                            txt_addressTo.setText(reportedItem.getRaisedBy());
                        }else {
                            txt_addressTo.setVisibility(View.INVISIBLE);
                        }

                        if (reportedItem.getSubmissionDate()!=null && !reportedItem.getSubmissionDate().equals("")) {
                            txt_submissionDate.setVisibility(View.VISIBLE);
                            txt_submissionDate.setText(reportedItem.getSubmissionDate());
                        }else {
                            txt_submissionDate.setVisibility(View.INVISIBLE);
                        }

                        if (reportedItem.getGrievanceType()!=null && !reportedItem.getGrievanceType().equals("")) {
                            txt_grievanceType.setVisibility(View.VISIBLE);
                            txt_grievanceType.setText(reportedItem.getGrievanceType());
                        }else {
                            txt_grievanceType.setVisibility(View.INVISIBLE);
                        }

                        if (reportedItem.getResolveDate()!=null && !reportedItem.getResolveDate().equals("")) {
                            txt_resolveDate.setVisibility(View.VISIBLE);
                            txt_resolveDate.setText(reportedItem.getResolveDate());
                        }else {
                            txt_resolveDate.setVisibility(View.INVISIBLE);
                        }

                        if (reportedItem.getDescription()!=null && !reportedItem.getDescription().equals("")) {
                            txt_description.setVisibility(View.VISIBLE);
                            txt_description.setText(reportedItem.getDescription());
                        }else {
                            txt_description.setVisibility(View.INVISIBLE);
                        }

                        if (reportedItem.getResponse()!=null && !reportedItem.getResponse().equals("")) {
                            txt_response.setVisibility(View.VISIBLE);
                            txt_response.setText(reportedItem.getResponse());
                        }else {
                            txt_response.setVisibility(View.INVISIBLE);
                        }

                        if (reportedItem.getRespondedBy()!=null && !reportedItem.getRespondedBy().equals("")) {
                            txt_respondedBy.setVisibility(View.VISIBLE);
                            txt_respondedBy.setText(reportedItem.getRespondedBy());
                        }else {
                            txt_respondedBy.setVisibility(View.INVISIBLE);
                        }

                        if (reportedItem.getResponseDate()!=null && !reportedItem.getResponseDate().equals("")) {
                            txt_responseDate.setVisibility(View.VISIBLE);
                            txt_responseDate.setText(reportedItem.getResponseDate());
                        }else {
                            txt_responseDate.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }else {
                // A null reported list leaves every view as it was.
                contentItems = new ArrayList<>();
            }
        }else {
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }


    private void setOnClickListener() {
    }


    @Override
    public void updateGrievancePrivacy(boolean isPrivate) {

    }

    /**
     * showLoading and showRetry both display the same progress dialog, and hideLoading and
     * hideRetry both dismiss it, so a retry state looks identical to loading.
     */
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
     * Shows a short toast, using this activity as the context.
     */
    @Override
    public void showErrorMessage(String errorMsg) {
        Toast.makeText(context(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * NEW_TASK combined with CLEAR_TASK removes every activity in the task before login starts, so
     * Back cannot return here after logout.
     */
    @Override
    public void onLogout() {
        Intent intent = LoginActivity.getCallingIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a new SharedPrefsHandler on every call instead of returning the field created in
     * initializeGlobalVariable.
     */
    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    /**
     * Returns the value the latest lifecycle callback stored, for example the onPause value after
     * the user leaves the screen.
     */
    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    /**
     * Resets the selection flags to match the type name currently shown. Each item whose name
     * equals txt_grievanceType's text becomes selected, and every other item is cleared.
     */
    @Override
    public void cancelGrievanceTypeListDialog() {
        String grievanceType_name = txt_grievanceType.getText().toString();

        for (GrievanceTypesContentItem grievanceTypesContentItem : mGrievanceTypesContentItems){
            // Names are matched exactly and case-sensitively; if two items share the shown name,
            // both end up selected.
            if (grievanceTypesContentItem.getGrievanceTypeName().equals(grievanceType_name)){
                grievanceTypesContentItem.setSelected(true);
            }
            else {
                grievanceTypesContentItem.setSelected(false);
            }
        }
    }

    /**
     * Marks the item at the given position selected and shows its name. Other items' flags are
     * left unchanged, so cancelGrievanceTypeListDialog is what clears them. The position must be a
     * valid index into mGrievanceTypesContentItems.
     */
    @Override
    public void onGetGrievanceType(int position) {
        Log.i(TAG, " onUpdateDefaultCompany " + position);

        GrievanceTypesContentItem mModelCompanyDataProvider = mGrievanceTypesContentItems.get(position);
        mModelCompanyDataProvider.setSelected(true);
        txt_grievanceType.setText(mModelCompanyDataProvider.getGrievanceTypeName());
    }
}
