/*
 * Lets the user submit a manual check-in or check-out made of a picked date, a picked time and
 * typed remarks. Every click except the home button goes through onClick. The check-in and
 * check-out buttons open a Yes/No confirmation, and Yes runs takeManualAttendance. That method
 * checks the three inputs, joins the reformatted date with the time and passes the entry to the
 * presenter. The presenter replies through takeManualAttendanceResponse, which clears the inputs
 * on success and shows its message in an "Ok" dialog, while the loading and retry hooks show or
 * dismiss one shared progress dialog.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.mvp.contractor.ManualAttendanceContractor;
import bd.com.cslsoft.kormee.presenter.ManualAttendancePresenter;
import bd.com.cslsoft.kormee.utility.DateUtil;
import bd.com.cslsoft.kormee.utility.Device;
import bd.com.cslsoft.kormee.utility.NumberFormat;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

public class ManualAttendanceActivity extends AppCompatActivity implements ManualAttendanceContractor.ManualAttendanceView, View.OnClickListener {

    /**
     * Log tag for the Log.d calls in the confirmation dialogs and in takeManualAttendance.
     */
    private static String TAG = ManualAttendanceActivity.class.getName();
    private LinearLayout llBack, llTitleBar, llContent;
    private TextView tvDate, tvTime;
    private EditText etRemarks;
    private LinearLayout llCheckIn, llCheckout;
    private ProgressDialog busyDialog;
    private ManualAttendanceContractor.ManualAttendancePresenter attendancePresenter;
    private SharedPrefsHandler mSharedPrefsHandler;
    private AlertDialog alertDialog;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Set from the current Calendar each time a picker opens and used only as that picker's
     * starting value.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_attendance);
        // ButterKnife.bind wires only the home button to onClickHome; the other listeners are
        // attached by hand below.
        ButterKnife.bind(this);
        initGlobalVariable();
        // Must run after initGlobalVariable, because the view fields are still null until
        // findViewById has filled them.
        setOnClickListener();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(ManualAttendanceActivity.this, HomeActivity.class);
        // With SINGLE_TOP, a HomeActivity already at the top of the stack is reused instead of a
        // second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void setOnClickListener() {
        llBack.setOnClickListener(this);
        llTitleBar.setOnClickListener(this);
        llContent.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        llCheckIn.setOnClickListener(this);
        llCheckout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id and ignores any id not listed; taps on the title bar or content
        // area only hide the keyboard opened for the remarks field.
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.llTitleBar:
            case R.id.llContent:
                Device.hideSoftKeyboard(ManualAttendanceActivity.this, etRemarks);
                break;
            case R.id.tvDate:
                showDatePickerDialog();
                break;
            case R.id.tvTime:
                showTimePickerDialog();
                break;
            case R.id.ll_checkin:
                checkIn();
                break;
            case R.id.ll_checkout:
                checkOut();
                break;
        }
    }

    private void checkIn() {
        // The alertDialog field is overwritten before show, so the callbacks dismiss exactly the
        // dialog built here; setCancelable(false) forces an explicit Yes or No.
        alertDialog = AlertDialog.getInstance("Yes", true, "No", "Are you sure you want to place attendance?", new AlertDialog.OnClickListener() {
            @Override
            public void onClickDialogNoButton() {
                Log.d(TAG, "checkIn No ");
                alertDialog.dismiss();
            }

            @Override
            public void onClickDialogYesButton() {
                alertDialog.dismiss();
                Log.d(TAG, "checkIn Yes ");
                takeManualAttendance("In");
            }
        });
        alertDialog.setCancelable(false);
        // All three dialogs in this class are shown under the same fragment tag.
        alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }

    private void checkOut() {
        // Same confirmation as checkIn, except that Yes submits the type "Out".
        alertDialog = AlertDialog.getInstance("Yes", true, "No", "Are you sure you want to place attendance?", new AlertDialog.OnClickListener() {
            @Override
            public void onClickDialogNoButton() {
                Log.d(TAG, "checkIn No ");
                alertDialog.dismiss();
            }

            @Override
            public void onClickDialogYesButton() {
                Log.d(TAG, "checkIn Yes ");
                alertDialog.dismiss();
                takeManualAttendance("Out");
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }

    private void takeManualAttendance(String inOut_Type) {
        // Counts empty inputs instead of stopping at the first one, so every empty field is
        // flagged "Empty" at once and a field that is filled clears an earlier error.
        int yesNo = 0;
        if (tvDate.getText().toString().isEmpty()) {
            yesNo++;
            tvDate.setError("Empty");
        } else {
            tvDate.setError(null);
        }
        if (tvTime.getText().toString().isEmpty()) {
            yesNo++;
            tvTime.setError("Empty");
        } else {
            tvTime.setError(null);
        }
        if (etRemarks.getText().toString().isEmpty()) {
            yesNo++;
            etRemarks.setError("Empty");
        } else {
            etRemarks.setError(null);
        }
        if (yesNo == 0) {
            // tvDate holds the "dd MMM yyyy" text written by the date picker, and it is converted
            // to "dd/MM/yyyy" before the time string, such as "09:05 AM", is appended after a
            // space.
            String date = DateUtil.getDesiredDateAsString(tvDate.getText().toString(), "dd MMM yyyy", "dd/MM/yyyy");
            String time = tvTime.getText().toString();
            String date_Time = date + " " + time;
            Log.d(TAG, "checkIn Yes " + date_Time);
            // Sends the type ("In" or "Out"), the combined date-time, two fixed "0.00" values and
            // the remarks.
            attendancePresenter.takeManualAttendance(inOut_Type, date_Time, "0.00", "0.00", etRemarks.getText().toString());
        } else {
            showErrorMessage("Please fill up all fields");
        }
    }

    private void showDatePickerDialog() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // The picker opens on today's date; these fields are read only when the dialog is built.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // DatePicker months are zero-based, hence the +1: day 5 with monthOfYear 2 gives
            // "5-3-" followed by the year, which is then reformatted from "dd-MM-yyyy" to "dd MMM
            // yyyy" for display.
            tvDate.setText(DateUtil.getDesiredDateAsString(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy", "dd MMM yyyy"));
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void showTimePickerDialog() {
        // Get Current Time
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        timePickerDialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        // Turns the 24-hour value into 12-hour form: 0 becomes 12 AM, 12 stays 12
                        // PM, 13 to 23 lose 12 and get PM (15 becomes 3 PM), and 1 to 11 get AM.
                        // The starting "PM" is always overwritten by one of the branches.
                        String meridiem = "PM";
                        if (hourOfDay == 0) {
                            hourOfDay += 12;
                            meridiem = "AM";
                        } else if (hourOfDay == 12) {
                            meridiem = "PM";
                        } else if (hourOfDay > 12) {
                            hourOfDay -= 12;
                            meridiem = "PM";
                        } else {
                            meridiem = "AM";
                        }
                        tvTime.setText(NumberFormat.decimalFormat(hourOfDay) + ":" + NumberFormat.decimalFormat(minute) + " " + meridiem);
                    }
                }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    private void initGlobalVariable() {
        llBack = findViewById(R.id.ll_back);
        llTitleBar = findViewById(R.id.llTitleBar);
        llContent = findViewById(R.id.llContent);
        tvDate = findViewById(R.id.tvDate);
        tvTime = findViewById(R.id.tvTime);
        etRemarks = findViewById(R.id.edtRemarks);
        llCheckIn = findViewById(R.id.ll_checkin);
        llCheckout = findViewById(R.id.ll_checkout);
        // Kept as a field, but sharedPrefsHandler() below hands the presenter a new instance each
        // time.
        mSharedPrefsHandler = new SharedPrefsHandler(this);
        attendancePresenter = new ManualAttendancePresenter(this);
        // One progress dialog serves both the loading hooks and the retry hooks.
        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Please wait...");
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
        // Retry reuses the busy dialog and has no separate retry view.
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        // Always returns an empty string, because this screen does not record its lifecycle stage.
        return "";
    }

    @Override
    public void takeManualAttendanceResponse(boolean success, String message) {
        // Only a successful submission clears the date, time and remarks; after a failure they
        // stay filled so the user can edit and resend.
        if (success) {
            tvTime.setText("");
            tvDate.setText("");
            etRemarks.setText("");
        }
        // An informational dialog with an "Ok" button and an empty second label; both callbacks
        // simply dismiss it.
        alertDialog = AlertDialog.getInstance("Ok", true, "", message, new AlertDialog.OnClickListener() {
            @Override
            public void onClickDialogNoButton() {
                alertDialog.dismiss();
            }

            @Override
            public void onClickDialogYesButton() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
    }
}
