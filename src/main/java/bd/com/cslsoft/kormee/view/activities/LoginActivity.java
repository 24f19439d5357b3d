/*
 * Runs a phone-number and one-time-code login screen as the view half of a presenter pair. Clicks
 * are forwarded to UserLoginPresenter, which calls back into the view methods here to read fields,
 * switch between the welcome, enter-code and splash panels, and report results. On creation, a
 * stored user ID, token and company base URL skip the form and go straight to loading user
 * defaults and the menu; otherwise the login layout is inflated and bound. While the activity is
 * resumed, countdown broadcasts update the resend timer. After a successful menu load, a delayed
 * post on homeHandler opens HomeActivity and finishes this activity.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.mvp.contractor.UserLoginContractor;
import bd.com.cslsoft.kormee.presenter.UserLoginPresenter;
import bd.com.cslsoft.kormee.services.TimerService;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.Device;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LoginActivity extends AppCompatActivity implements UserLoginContractor.LoginView {
    private static String TAG = "LoginActivity";
    /**
     * Set at the start of each lifecycle callback and returned by activityLifeCycle(). Because it
     * is static, it is shared by every instance of this activity.
     */
    private static String ACTIVITY_LIFE_CYCLE;
    private UserLoginContractor.LoginPresenter mLoginPresenter;
    @BindView(R.id.content_login_welcome)
    ConstraintLayout contentLoginWelcome;
    @BindView(R.id.et_login_welcome_phone)
    EditText edtLoginWelcomePhone;
    @BindView(R.id.et_login_welcome_company_code)
    EditText edtLoginWelcomeCompanyCode;
    @BindView(R.id.btn_login_welcome_continue)
    Button btnLoginWelcomeContinue;
    @BindView(R.id.ll_login_welcome_terms_conditions)
    LinearLayout llLoginWelcomeTermsConditions;
    @BindView(R.id.content_login_enterpin)
    ConstraintLayout contentLoginEnterPin;
    @BindView(R.id.ll_login_enterpin_edit_phone)
    LinearLayout llLoginEnterPinEditPhone;
    @BindView(R.id.tv_login_enterpin_phone)
    TextView tvLoginEnterPinPhone;
    @BindView(R.id.et_login_enterpin_otp)
    EditText edtLoginEnterPinOTP;
    @BindView(R.id.tv_login_enterpin_wrong_pin_error_message)
    TextView tvLoginEnterpinWrongPinErrorMessage;
    @BindView(R.id.tv_login_enterpin_resend_time)
    TextView tvLoginEnterpinResentime;
    @BindView(R.id.btn_login_enterpin_login)
    Button btnLoginEnterPinLogin;
    @BindView(R.id.ll_login_enterpin_code_resend_in)
    LinearLayout llLoginEnterPinCodeResendIn;
    @BindView(R.id.ll_login_enterpin_resend_code)
    LinearLayout llLoginEnterPinResendCode;
    @BindView(R.id.content_login_splash_screen)
    ConstraintLayout contentLoginSplashScreen;
    private SharedPrefsHandler mSharedPrefsHandler;
    private AlertDialog alertDialog;
    private ProgressDialog busyDialog;
    private Handler homeHandler;
    /**
     * Tracks how deep the user is in the login flow for onBackPressed. Continue sets it to 1 and
     * editing the phone sets it to 2, and each back press decrements it. Example: after Continue
     * it is 1, so Back shows the welcome screen and leaves 0; a second Back then falls through to
     * the default behavior and leaves -1.
     */
    private int backPressedCounter = 0;
    /**
     * True only when stored credentials were found in onCreate. It decides whether
     * recreateActivity restarts the whole activity or just resets the panels.
     */
    private boolean isLogedIn = false;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();

        // Must run before the credential check, because that check and both branches use the
        // presenter and prefs handler created here.
        initializeGlobalVariable();

        // All three stored values must be non-null to skip the form. In this branch no layout is
        // set and ButterKnife is not bound.
        if(mSharedPrefsHandler.getUserID()!=null&&mSharedPrefsHandler.getToken()!=null&&mSharedPrefsHandler.getCompanyBaseUrl()!=null){
            isLogedIn = true;
            mLoginPresenter.getUserDefault();
            mLoginPresenter.getMenuList();
        } else {
            isLogedIn = false;
            // The theme is applied before setContentView so that it takes effect on the inflated
            // layout.
            setTheme(R.style.AppTheme);
            setContentView(R.layout.activity_login);
            // Binding has to follow setContentView, because the annotated views must already exist
            // in the window.
            ButterKnife.bind(this);

            // Prefills the phone field with the last stored mobile number.
            setMobileNumber(mSharedPrefsHandler.getUserMobileNumber());

        }

    }

    @Override
    public void recreateActivity(){
        // With stored credentials the whole activity is recreated. Otherwise only the panels are
        // reset so that just the welcome screen shows.
        if(isLogedIn){
            recreate();
        } else {
            contentLoginWelcome.setVisibility(View.VISIBLE);
            contentLoginEnterPin.setVisibility(View.GONE);
            contentLoginSplashScreen.setVisibility(View.GONE);
        }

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
        // Listens for the countdown action on every resume. The matching unregister happens in
        // onStop.
        registerReceiver(br, new IntentFilter("bd.com.cslsoft.kormee.countdown_br"));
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
        if(br!=null){
            unregisterReceiver(br);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed navigation to HomeActivity, so it cannot start after this
        // activity is destroyed.
        homeHandler.removeCallbacksAndMessages(null);
        busyDialog.dismiss();
        super.onDestroy();
        // Releases the presenter after the framework teardown has run.
        mLoginPresenter.destroy();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
    }

    @Override
    public void onBackPressed() {
        // Counter 1 means the enter-code screen came from Continue: the timer is stopped and the
        // user returns to the welcome screen. Counter 2 means the user had gone back to edit the
        // phone, so Back reopens the enter-code screen.
        if(backPressedCounter == 1) {
            stopCountdownTimer();
            setVisibilityWelcomeScreen(true);
            setVisibilityEnterPinScreen(false);
        } else if(backPressedCounter == 2){
            setVisibilityWelcomeScreen(false);
            setVisibilityEnterPinScreen(true);
        } else {
            super.onBackPressed();
        }
        // Decrements in every case, including after the default back behavior, so the next press
        // moves one step further out.
        backPressedCounter--;
    }

    // Receives countdown ticks from TimerService and updates the resend timer
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String status = intent.getStringExtra("status");
            // The extra is read as an int with a default of 0 and widened to long.
            long countdown = intent.getIntExtra("countdown", 0);

            Log.i(TAG, " BroadcastReceiver " + status);

            // While running, single digits are zero-padded: a countdown of 7 shows "00:07", and 42
            // shows "00:42". Any other status stops the service and swaps the countdown row for
            // the resend link.
            if (status.equals("running")) {
                String s = "";
                if(countdown>9){
                    s = String.valueOf(countdown);
                } else {
                    s = "0" +countdown;
                }
                tvLoginEnterpinResentime.setText("00:" + s);
            } else  {
                stopCountdownTimer();
                setVisibilityResendCodeLayout(true);
            }

        }
    };

    @Override
    public void setdefaultCompanyName(boolean status, String defaultCompanyName, String extra) {
        // The name is stored only when the presenter reports success.
        if(status) {
            Log.d(TAG,"Statusss: "+status+"defaultCompanyNamexxxxx: "+defaultCompanyName);
            mSharedPrefsHandler.setDefaultCompanyname(defaultCompanyName);
        }
    }

    /**
     * Creates the presenter with this activity as its view, a Handler on the calling thread's
     * looper for the delayed home navigation, a reusable busy dialog, and the preferences wrapper.
     */
    private void initializeGlobalVariable() {

        mLoginPresenter = new UserLoginPresenter(this);
        homeHandler = new Handler();

        busyDialog = new ProgressDialog(this);
        busyDialog.setMessage("Please wait...");

        mSharedPrefsHandler = new SharedPrefsHandler(this);
    }

    @OnClick(R.id.btn_login_welcome_continue)
    public void onClickContinueButton() {
        // Sets the counter to 1 so that Back from the enter-code screen returns to the welcome
        // screen.
        backPressedCounter = 1;
        mLoginPresenter.sendOTP();
        Log.d(TAG, "Continue " + "btn_login_welcome_continue");
    }

    @OnClick(R.id.btn_login_enterpin_login)
    public void onClickLOginButton() {
        // Hides the keyboard before validation, so any dialog or error that follows is not
        // covered.
        onHideSoftKeyboard();
        mLoginPresenter.validateOTPAndLogin();
        Log.d(TAG, "Continue " + "btn_login_enterpin_login");

    }

    @OnClick(R.id.ll_login_enterpin_edit_phone)
    public void onClickEitPhoneNumber() {
        // Sets the counter to 2 so that Back from the welcome screen reopens the enter-code
        // screen.
        backPressedCounter = 2;
        mLoginPresenter.editMobileNumber();
        Log.d(TAG, "Continue " + "ll_login_enterpin_edit_phone");

    }

    @OnClick(R.id.ll_login_enterpin_resend_code)
    public void onClickResendCode() {
        // Clears the previously typed code before a new one is requested.
        edtLoginEnterPinOTP.setText("");
        mLoginPresenter.sendOTP();
    }

    @Override
    public String getMobileNumber() {
        return edtLoginWelcomePhone.getText().toString();
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        edtLoginWelcomePhone.setText(mobileNumber);
    }

    @Override
    public void setMobileNumberInEditField(String mobileNumber) {
        tvLoginEnterPinPhone.setText(mobileNumber);
    }


    @Override
    public String getCompanyCode() {
        return edtLoginWelcomeCompanyCode.getText().toString();
    }

    @Override
    public void setCompanyCode(String companyCode) {
        edtLoginWelcomeCompanyCode.setText(companyCode);
    }

    @Override
    public String getOTP() {
        return edtLoginEnterPinOTP.getText().toString();
    }

    @Override
    public void setOTP(String otp) {
        edtLoginEnterPinOTP.setText(otp);
    }

    @Override
    public void setVisibilityMobileNumberField(boolean visibility) {
        edtLoginWelcomePhone.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setErrorMobileNumberField(String errorMessage) {
        edtLoginWelcomePhone.setError(errorMessage);
    }

    @Override
    public void setVisibilityCompanyCodeField(boolean visibility) {
        edtLoginWelcomeCompanyCode.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setErrorCompanyCodeField(String errorMessage) {
        edtLoginWelcomeCompanyCode.setError(errorMessage);
    }

    @Override
    public void setVisibilityOTPField(boolean visibility) {
        edtLoginEnterPinOTP.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityResendCodeLayout(boolean visibility) {
        // The resend link and the countdown row are mutually exclusive: showing one always hides
        // the other.
        llLoginEnterPinResendCode.setVisibility(visibility ? View.VISIBLE : View.GONE);
        llLoginEnterPinCodeResendIn.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setErrorOTPField(String errorMessage) {
        edtLoginEnterPinOTP.setError(errorMessage);
    }

    @Override
    public void setVisibilityWelcomeScreen(boolean visibility) {
        contentLoginWelcome.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityEnterPinScreen(boolean visibility) {
        contentLoginEnterPin.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibilityWrongPinField(boolean visibility) {
        tvLoginEnterpinWrongPinErrorMessage.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccessLogin(boolean isLoggedIn) {
        // On a true result the splash panel is shown and the same user-defaults and menu loading
        // runs as in the stored-credentials path of onCreate.
        if(isLoggedIn){
            contentLoginWelcome.setVisibility(View.GONE);
            contentLoginEnterPin.setVisibility(View.GONE);
            contentLoginSplashScreen.setVisibility(View.VISIBLE);

            mLoginPresenter.getUserDefault();
            mLoginPresenter.getMenuList();
        }
    }

    @Override
    public void onGoingToHome(Intent intent) {
        startActivity(intent);
        // Finishes so that Back from HomeActivity does not return to the login screen.
        finish();
    }

    @Override
    public void startCountdownTimer() {
        // Stopped from the back handler, from the receiver on a non-running status, and through
        // the view interface.
        startService(new Intent(context(), TimerService.class));
    }

    @Override
    public void stopCountdownTimer() {
        stopService(new Intent(context(), TimerService.class));
    }

    @Override
    public void showFCMEmptyError() {

    }

    @Override
    public void setDeviceId(String deviceId) {

    }

    @Override
    public String getDeviceId_2() {
        return "test";
    }

    @Override
    public void retryGettingDeviceId() {

    }

    @Override
    public void onHideSoftKeyboard() {
        Device.hideSoftKeyboard(this, edtLoginEnterPinOTP);
    }

    @Override
    public void successLoadingMenuList(boolean status) {
        Log.i(TAG, " successLoadingMenuList " + status);
        Log.i(TAG, "getMenuList " + "380" + " Login Activity ");

        // Both branches wait 3000 ms on the splash screen before opening HomeActivity. When
        // loading fails, nothing is scheduled and the error is shown.
        if (status) {
            if (isLogedIn) {
                homeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onGoingToHome(HomeActivity.getCallingIntent(context()));

                    }
                }, 3000);
            } else {
                homeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onGoingToHome(HomeActivity.getCallingIntent(context()));

                    }
                }, 3000);

            }
        } else {
            // Dismisses the busy dialog before the alert so the two do not stack.
            hideLoading();
            showErrorMessage("Empty Menu, please try again.");
        }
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
        // Uses the same busy dialog as showLoading, so retry and loading states look the same.
        busyDialog.show();
    }

    @Override
    public void hideRetry() {
        busyDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // A fresh dialog is built on each call, replacing the previous alertDialog reference, made
        // non-cancelable, and shown under the tag FILTER_DIALOG.
        alertDialog = AlertDialog.getInstance("Ok", false, "", errorMessage);
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), "FILTER_DIALOG");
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
    public Context context() {
        // The activity itself serves as the Context for intents and services.
        return this;
    }
}
