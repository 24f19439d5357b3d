/*
 * Collects a leave application from the user, passes it to the leave presenter and shows the
 * result. onCreate binds the views and reads the leave-year bounds from the launching intent. It
 * disables the apply button and asks the presenter for leave types, which come back through
 * loadLeaveTypeList to fill the spinner. One shared TextWatcher re-checks the required fields on
 * each edit and turns the apply button on or off. Pressing apply checks the contact number and
 * opens a yes/no dialog; its yes callback looks up the leave type ID and calls applyLeave, and
 * applyLeaveResponse resets the form on success and shows the returned message.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveHistoryContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveTypeListContentItem;
import bd.com.cslsoft.kormee.mvp.contractor.LeaveContractor;
import bd.com.cslsoft.kormee.presenter.LeavePresenter;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.Device;
import bd.com.cslsoft.kormee.utility.NumberFormat;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.utility.Sorting;
import bd.com.cslsoft.kormee.view.adapters.CustomSpinnerAdapter;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view, as the one click listener for the form's views and as the
 * receiver of the confirmation dialog's yes/no callbacks.
 */
public class LeaveApplyActivity extends AppCompatActivity implements LeaveContractor.LeaveView, View.OnClickListener, AlertDialog.OnClickListener{

    private static String TAG = LeaveApplyActivity.class.getName();
    private static String ACTIVITY_LIFE_CYCLE = null;

    /**
     * Created in initGlobalVariable with this activity as its view and released in onDestroy, so
     * every presenter call must fall between those two points.
     */
    private LeaveContractor.LeavePresenter leaveContractor;

    private ProgressDialog busyDialog;
    private AlertDialog alertDialog;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    private SharedPrefsHandler mSharedPrefsHandler;

    /**
     * Holds the last list from a successful load and stays null until then; onApplyLeave checks it
     * before opening the confirmation, and the yes callback and applyLeaveResponse read IDs and
     * names from it.
     */
    private List<LeaveTypeListContentItem> leaveTypeListContentItems;

    //init ui
    private LinearLayout llBack, llTitleBar, llContent;
    private Spinner spTypeOfLeave;
    private EditText tvStartDate, tvEndDate;
    private CheckBox cbHourlyLeave;
    private TextView tvStartTime, tvEndTime;
    private EditText etEmmergencyContact;
    private EditText etRemarks;
    private Button btnApply;

    /**
     * Read from shared preferences in onCreate before setTextWatcher runs, because setTextWatcher
     * attaches the watcher to the contact field only when this is true.
     */
    private boolean isContactRequired = false;
    /**
     * Shared by the date and time pickers: onClick sets it just before opening a picker, and the
     * picker callback reads it to choose between the start and end field.
     */
    private boolean isClickOnStart = true;
    /**
     * Follows the hourly-leave checkbox and is passed as the last argument of applyLeave.
     */
    private boolean isHourlyLeave = false;

    private int mYear , mMonth , mDay , mHour , mMinute;
    /**
     * Leave-year bounds from the intent extras, parsed with the pattern "dd MMM yyyy" in
     * showDatePickerDialog to limit which dates can be picked.
     */
    private String leaveStratDate, leaveEndDate;

    /**
     * The returned intent carries no extras, while onCreate reads leaveYearStartDate and
     * leaveYearEndDate from it, so a caller adds those two for the date picker's bounds.
     */
    public static Intent getCallingIntent(Context context){
        return new Intent(context, LeaveApplyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply);
        ButterKnife.bind(this);

        leaveStratDate = getIntent().getStringExtra("leaveYearStartDate");
        leaveEndDate = getIntent().getStringExtra("leaveYearEndDate");

        // Must run first: it finds the views and creates mSharedPrefsHandler and the presenter,
        // which every following call uses.
        initGlobalVariable();
        isContactRequired = mSharedPrefsHandler.hasLeaveEmergencyContactRequired();
        setOnClickListener();
        spinnerItemSelectedListener();
        setOnTouchListener();
        setTextWatcher();
        Log.d(TAG, "isContactRequired: " + isContactRequired);
        // The button starts disabled; only the text watcher enables it, once a leave type and both
        // dates (and the contact, when required) hold text.
        btnApply.setEnabled(false);
        btnApply.setBackgroundResource(R.drawable.common_shape_invisible);

        //get leaveTypeList
        JsonObject jsonObject = new JsonObject();

        // Request body for the leave-type list is the user ID plus the current year; the reply
        // comes back through loadLeaveTypeList.
        jsonObject.addProperty("userID", mSharedPrefsHandler.getUserID());
        jsonObject.addProperty("year",DateUtil.getCurrentYear());

        leaveContractor.getLeaveTypeList(jsonObject);

        // Time fields start blank and disabled until the hourly-leave checkbox is ticked.
        tvStartTime.setEnabled(false);
        tvStartTime.setText("");
        tvStartTime.setTextColor(getResources().getColor(R.color.spinner_invisible));
        tvStartTime.setBackground(getResources().getDrawable(R.drawable.spinner_shape_invisible));
        tvEndTime.setEnabled(false);
        tvEndTime.setText("");
        tvEndTime.setTextColor(getResources().getColor(R.color.spinner_invisible));
        tvEndTime.setBackground(getResources().getDrawable(R.drawable.spinner_shape_invisible));

    }

    private void aftertext(){
        Log.d(TAG,"fafasfsfasf: " + afterContact);
    }


    /**
     * Sends taps on all these views to onClick, which picks the action by view ID; the home button
     * is wired separately through the view-binding class.
     */
    private void setOnClickListener(){

        llBack.setOnClickListener(this);
        llTitleBar.setOnClickListener(this);
        llContent.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnApply.setOnClickListener(this);
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity when it is already at the top of the task
     * instead of stacking another copy.
     */
    @OnClick(R.id.llHomeButton)
    public void onClickHome(){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){

            case R.id.ll_back:
                onBackPressed();
                break;

            // Tapping the title bar or the content background hides the soft keyboard.
            case R.id.llTitleBar:
            case R.id.llContent:
                Device.hideSoftKeyboard(this, etRemarks);
                break;
            // Each date or time field sets isClickOnStart before opening its picker so the shared
            // callback writes into the tapped field.
            case R.id.tvStartDate:
                isClickOnStart = true;
                showDatePickerDialog();
                break;
            case R.id.tvEndDate:
                isClickOnStart = false;
                showDatePickerDialog();
                break;
            case R.id.tvStartTime:
                isClickOnStart = true;
                showTimePickerDialog();
                break;
            case R.id.tvEndTime:
                isClickOnStart = false;
                showTimePickerDialog();
                break;
            case R.id.btnApplyLeave:
                onApplyLeave();
                break;
        }

    }

    /**
     * When a contact is required it must be exactly 11 digits, so 01000000000 passes while a
     * 10-digit or "+"-prefixed number fails with a toast; the confirmation dialog then opens only
     * if leave types were loaded, and the actual submission happens in onClickDialogYesButton.
     */
    private void onApplyLeave() {

        String strNumber = etEmmergencyContact.getText().toString();

        if(isContactRequired) {
            Log.d(TAG, "numberfsfasf: " + strNumber);

            if (strNumber!= null && strNumber.matches("[0-9]{11}")) {
                if(leaveTypeListContentItems!=null) {
                    alertDialog = AlertDialog.getInstance("Yes",true,"No","Are you sure you want to take leave");
                    alertDialog.setCancelable(false);
                    alertDialog.show(getSupportFragmentManager(),"FILTER_DIALOG");
                }else{
                    showErrorMessage("No found leave type.");
                }
            } else {
                Toast.makeText(this, "Please input valid Contact No. Ex-[01000000000] ", Toast.LENGTH_SHORT).show();
            }

        } else {
            if(leaveTypeListContentItems!=null) {
                alertDialog = AlertDialog.getInstance("Yes",true,"No","Are you sure you want to take leave");
                alertDialog.setCancelable(false);
                alertDialog.show(getSupportFragmentManager(),"FILTER_DIALOG");
            }else{
                showErrorMessage("No found leave type.");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls destroy on the presenter when the activity ends, after which the presenter is not
        // called again by this activity.
        leaveContractor.destroy();
    }

    private void initGlobalVariable() {
        llBack = findViewById(R.id.ll_back);
        llTitleBar = findViewById(R.id.llTitleBar);
        llContent = findViewById(R.id.llContent);
        spTypeOfLeave = findViewById(R.id.spTypeOfLeave);
        tvStartDate = findViewById(R.id.tvStartDate);
        tvEndDate = findViewById(R.id.tvEndDate);
        cbHourlyLeave = findViewById(R.id.cbHourlyLeave);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        etEmmergencyContact = findViewById(R.id.edtEmergencyContact);
        etRemarks = findViewById(R.id.edtRemarks);
        btnApply = findViewById(R.id.btnApplyLeave);

        // The presenter receives this activity as its view, so its results come back through the
        // LeaveView methods further down.
        leaveContractor= new LeavePresenter(this);
        mSharedPrefsHandler = new SharedPrefsHandler(this);

        // One progress dialog is reused by showLoading and showRetry and dismissed by hideLoading
        // and hideRetry.
        busyDialog = new ProgressDialog(LeaveApplyActivity.this);
        busyDialog.setMessage("Please wait...");
    }

    /**
     * Besides the touch listeners it installs the hourly-leave checkbox listener: ticking enables
     * both time fields with defaults "09:00 AM" and "06:00 PM", unticking blanks and greys them,
     * and isHourlyLeave follows the state.
     */
    private void setOnTouchListener() {
        cbHourlyLeave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(buttonView.isChecked()){
                    isHourlyLeave = true;
                    tvStartTime.setEnabled(true);
                    tvStartTime.setText("09:00 AM");
                    tvStartTime.setTextColor(getResources().getColor(R.color.black));
                    tvStartTime.setBackground(getResources().getDrawable(R.drawable.spinner_shape));
                    tvEndTime.setEnabled(true);
                    tvEndTime.setText("06:00 PM");
                    tvEndTime.setTextColor(getResources().getColor(R.color.black));
                    tvEndTime.setBackground(getResources().getDrawable(R.drawable.spinner_shape));
                }else {
                    isHourlyLeave = false;
                    tvStartTime.setEnabled(false);
                    tvStartTime.setText("");
                    tvStartTime.setTextColor(getResources().getColor(R.color.spinner_invisible));
                    tvStartTime.setBackground(getResources().getDrawable(R.drawable.spinner_shape_invisible));
                    tvEndTime.setEnabled(false);
                    tvEndTime.setText("");
                    tvEndTime.setTextColor(getResources().getColor(R.color.spinner_invisible));
                    tvEndTime.setBackground(getResources().getDrawable(R.drawable.spinner_shape_invisible));
                }
            }
        });

        etEmmergencyContact.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Makes the field focusable on the first touch; returning false leaves the touch
                // to the EditText itself, so it still places the cursor and opens the keyboard.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        etRemarks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    /**
     * Clears both inputs before any watcher is attached, so the clearing does not trigger it; the
     * time fields are never watched, so the hourly times never change whether apply is enabled.
     */
    private void setTextWatcher(){
        etEmmergencyContact.setText("");
        etRemarks.setText("");
        if(isContactRequired) {
            etEmmergencyContact.addTextChangedListener(addTextChangedListener);
        }
        tvStartDate.addTextChangedListener(addTextChangedListener);
        tvEndDate.addTextChangedListener(addTextChangedListener);
        etRemarks.addTextChangedListener(addTextChangedListener);
    }

    private void spinnerItemSelectedListener() {
    }
    /**
     * Opens a date picker preset to today and limited to the leave-year range; the callback turns
     * the picked day, month and year into "d-M-yyyy" text and has DateUtil reformat it from
     * dd-MM-yyyy to dd MMM yyyy.
     */
    private void showDatePickerDialog() {

            // Get Current Date
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based, so March arrives as 2 and becomes 3 to
                    // match the MM part of the input pattern.
                    monthOfYear += 1;

                    if(isClickOnStart){
                        tvStartDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth+"-"+monthOfYear+"-"+year,"dd-MM-yyyy","dd MMM yyyy"));
                    }else{
                        tvEndDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth+"-"+monthOfYear+"-"+year,"dd-MM-yyyy","dd MMM yyyy"));
                    }
                }
            }, mYear, mMonth, mDay);


            // If either bound fails to parse, the ParseException is only printed and the picker
            // keeps its default range.
            try {
                // Month abbreviations are parsed in the device's default locale, so the intent
                // dates must use that locale's month names.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                Date sDate = sdf.parse(leaveStratDate);
                Date eDate = sdf.parse(leaveEndDate);
                long startMillis = sDate.getTime();
                long endMillis = eDate.getTime();
                datePickerDialog.getDatePicker().setMinDate(startMillis);
                datePickerDialog.getDatePicker().setMaxDate(endMillis);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            datePickerDialog.show();
    }

    /**
     * Opens a 12-hour time picker preset to the current time and writes the chosen value as hour,
     * minute and an AM/PM suffix.
     */
    private void showTimePickerDialog() {
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                // Converts the 24-hour value: hour 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose
                // 12 and get PM (15 becomes 3 PM), and 1 to 11 keep their value with AM.
                String timeSet = "PM";
                if (hourOfDay == 0) {

                    hourOfDay += 12;

                    timeSet = "AM";
                } else if (hourOfDay == 12) {

                    timeSet = "PM";

                } else if (hourOfDay > 12) {

                    hourOfDay -= 12;

                    timeSet = "PM";

                } else {

                    timeSet = "AM";
                }

                if(isClickOnStart){
                    tvStartTime.setText( NumberFormat.decimalFormat(hourOfDay) + ":" + NumberFormat.decimalFormat(minute)+ " " + timeSet);
                }else{
                    tvEndTime.setText( NumberFormat.decimalFormat(hourOfDay) + ":" + NumberFormat.decimalFormat(minute)+ " " + timeSet);
                }

            }
        }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    private String afterContact = "";

    /**
     * One watcher is shared by several fields; whichever field changed, it re-reads every field
     * and recomputes whether apply is enabled.
     */
    private TextWatcher addTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String strEmergencyContact = etEmmergencyContact.getText().toString();
            String strRemarks = etRemarks.getText().toString();
            // The spinner has a selected view only once loadLeaveTypeList has set an adapter.
            // Until then the leave type counts as empty.
            View selectedView = spTypeOfLeave.getSelectedView();
            String strLeaveType = selectedView instanceof TextView ? ((TextView)selectedView).getText().toString() : "";
            // The two date fields go into strStartTime and strEndTime and the two time fields into
            // strStartDate and strEndDate; the enable check below uses only the date fields.
            String strStartTime = tvStartDate.getText().toString();
            String strEndTime = tvEndDate.getText().toString();
            String strStartDate = tvStartTime.getText().toString();
            String strEndDate = tvEndTime.getText().toString();
            afterContact = strEmergencyContact;

            Log.d(TAG,"strEmergencyContact: " + strEmergencyContact +
                    " strRemarks: " + strRemarks +
                    " strLeaveType: " + strLeaveType +
                    " strStartTime: " + strStartDate);
            // Remarks and times never affect the button; the contact only counts when
            // isContactRequired, and then only as non-empty, since the 11-digit check happens in
            // onApplyLeave.
            if(isContactRequired){
                if(!strEmergencyContact.isEmpty() && !strLeaveType.isEmpty() && !strStartTime.isEmpty() && !strEndTime.isEmpty()){
                    btnApply.setEnabled(true);
                    btnApply.setBackgroundResource(R.drawable.common_button_shape);
                }else {
                    btnApply.setEnabled(false);
                    btnApply.setBackgroundResource(R.drawable.common_shape_invisible);
                }
            }else {
                if(!strLeaveType.isEmpty() && !strStartTime.isEmpty() && !strEndTime.isEmpty()){
                    btnApply.setEnabled(true);
                    btnApply.setBackgroundResource(R.drawable.common_button_shape);
                }else {
                    btnApply.setEnabled(false);
                    btnApply.setBackgroundResource(R.drawable.common_shape_invisible);
                }
            }
        }
    };

    @Override
    public void loadLeaveHistory(boolean success,LeaveHistoryContent leaveHistoryContent, String message) {

    }

    /**
     * On success it keeps the list for the later ID lookup and fills the spinner with the names;
     * on failure or a null list nothing changes. Setting the adapter does not fire the text
     * watcher, so the button state updates only on the next edit of a watched field.
     */
    @Override
    public void loadLeaveTypeList(boolean isSuccess, List<LeaveTypeListContentItem> leaveTypeListContentItems, String message) {
        Log.d(TAG,"loadLeaveTypeList " + leaveTypeListContentItems);

        if(isSuccess && leaveTypeListContentItems!=null) {
            this.leaveTypeListContentItems = leaveTypeListContentItems;
            List<String> leaveTypes = new ArrayList<>();

            for (LeaveTypeListContentItem item : leaveTypeListContentItems) {
                leaveTypes.add(item.getLeaveTypeName());
            }

            // Duplicate names are handled by Sorting.removeDuplicateEntry before the adapter is
            // built, and the ID lookup later takes the first item with a matching name.
            Sorting.removeDuplicateEntry(leaveTypes);

            // Creating adapter for spinner
            CustomSpinnerAdapter dataAdapter = new CustomSpinnerAdapter(this, android.R.layout.simple_spinner_item, leaveTypes,"Select a type of leave");
            // Drop down layout style
            dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            // attaching data adapter to spinner
            spTypeOfLeave.setAdapter(dataAdapter);
            spTypeOfLeave.setSelection(dataAdapter.getCount());
        }
    }

    @Override
    public Context context() {
        return LeaveApplyActivity.this;
    }

    /**
     * showRetry and hideRetry reuse the same busy dialog, so a retry state looks the same as
     * loading.
     */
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
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();

    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return mSharedPrefsHandler;
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public void onLogout() {

    }

    /**
     * Runs after the user confirms: maps the selected spinner text back to a leave type ID, checks
     * that the ID and both dates are present, and only then calls applyLeave with every form
     * value; times are sent as displayed, which is blank when hourly leave is off.
     */
    @Override
    public void onClickDialogYesButton() {

        //get leaveTypeId,leaveTypeName
        String leaveTypeName = "";

        // If reading the selection throws, the name stays empty, so it matches only an item whose
        // name is empty.
        try {
            leaveTypeName = spTypeOfLeave.getSelectedItem().toString();
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        String leaveType = "";

        // Relies on leaveTypeListContentItems being set, which holds because onApplyLeave opens
        // the dialog only after a successful load.
        for(LeaveTypeListContentItem item : leaveTypeListContentItems){
           // Matching uses equality and stops at the first item whose name equals the selected
           // name.
           if(item.getLeaveTypeName().equals(leaveTypeName)){
               leaveType = item.getLeaveTypeID();
               break;
           }
        }

        String strStartDate = tvStartDate.getText().toString();
        String strStartTime = tvStartTime.getText().toString();
        String strEndDate = tvEndDate.getText().toString();
        String strEndTime = tvEndTime.getText().toString();
        String strRemarks =  etRemarks.getText().toString();
        String strEmergencyContact =  etEmmergencyContact.getText().toString();


        // Counts missing required values: a missing leave type ID adds one without a field error,
        // since it has no text field; e.g. a chosen type with only a start date gives count 1 and
        // the "fill up" toast.
        int count = 0;

        if(leaveType.isEmpty()) {
            count = count + 1;
        }

        if(strStartDate.isEmpty()){
            count = count + 1;
            tvStartDate.setError("Empty");
        }else {
            tvStartDate.setError(null);
        }

        if(strEndDate.isEmpty()){
            count = count + 1;
            tvEndDate.setError("Empty");
        }else {
            tvEndDate.setError(null);
        }

        // Only a count of zero submits; the result arrives later through applyLeaveResponse.
        if(count == 0)
        {
            leaveContractor.applyLeave(leaveType,strStartDate,strStartTime,strEndDate,strEndTime,strEmergencyContact,strRemarks,isHourlyLeave);
        }
        else
        {
            showErrorMessage("Please fill up all fields");
        }

    }

    @Override
    public void onClickDialogNoButton() {

    }

    /**
     * On success it clears the form and rebuilds the spinner from the stored list, returning to
     * the initial state; on both success and failure it shows the returned message in a
     * non-cancelable dialog.
     */
    @Override
    public void applyLeaveResponse(boolean success, String message) {

       if(success) {
           //clear all field
           tvStartDate.setText("");
           tvEndDate.setText("");
           etEmmergencyContact.setText("");
           etRemarks.setText("");

           List<String> leaveTypes = new ArrayList<>();

           for (LeaveTypeListContentItem item : leaveTypeListContentItems) {
               leaveTypes.add(item.getLeaveTypeName());
           }
           Sorting.removeDuplicateEntry(leaveTypes);

           CustomSpinnerAdapter dataAdapter = new CustomSpinnerAdapter(this, android.R.layout.simple_spinner_item, leaveTypes,"Select a type of leave");
           dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
           spTypeOfLeave.setAdapter(dataAdapter);
           spTypeOfLeave.setSelection(dataAdapter.getCount());
           // If the box was ticked, unticking fires its listener, which blanks the time fields and
           // clears isHourlyLeave; the styling lines after it cover the case where it was already
           // unticked.
           cbHourlyLeave.setChecked(false);
           tvStartTime.setEnabled(false);
           tvStartTime.setTextColor(getResources().getColor(R.color.spinner_invisible));
           tvStartTime.setBackground(getResources().getDrawable(R.drawable.spinner_shape_invisible));
           tvEndTime.setEnabled(false);
           tvEndTime.setTextColor(getResources().getColor(R.color.spinner_invisible));
           tvEndTime.setBackground(getResources().getDrawable(R.drawable.spinner_shape_invisible));
       }

        alertDialog = AlertDialog.getInstance("Ok", false,"",message);
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(),"FILTER_DIALOG");
    }
}
