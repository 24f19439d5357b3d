/*
 * Connects LoginActivity's view fields to views found under a root view and routes clicks on four
 * of those views to the activity's handlers; unbind reverses both. Each lookup fails with the
 * quoted field description if the id is missing or the view has the wrong type, so the layout must
 * contain every listed id. Clicks go through DebouncingOnClickListener, which collapses rapid
 * repeated taps. The four clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bd.com.cslsoft.kormee.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks that the bindings have been cleared.
     */
    private LoginActivity target;

    /**
     * Each click-bound view is kept here only so that unbind can remove its listener.
     */
    private View viewContinue;
    private View viewEditPhone;
    private View viewLogin;
    private View viewResendCode;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Using the decor view as the root lets the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped, cast into the typed field,
        // remembered, and then given a listener that calls the matching handler on the target.
        View view;
        target.contentLoginWelcome = Utils.findRequiredViewAsType(source, R.id.content_login_welcome, "field 'contentLoginWelcome'", ConstraintLayout.class);
        target.edtLoginWelcomePhone = Utils.findRequiredViewAsType(source, R.id.et_login_welcome_phone, "field 'edtLoginWelcomePhone'", EditText.class);
        target.edtLoginWelcomeCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_login_welcome_company_code, "field 'edtLoginWelcomeCompanyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login_welcome_continue, "field 'btnLoginWelcomeContinue' and method 'onClickContinueButton'");
        target.btnLoginWelcomeContinue = Utils.castView(view, R.id.btn_login_welcome_continue, "field 'btnLoginWelcomeContinue'", Button.class);
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContinueButton();
            }
        });
        target.llLoginWelcomeTermsConditions = Utils.findRequiredViewAsType(source, R.id.ll_login_welcome_terms_conditions, "field 'llLoginWelcomeTermsConditions'", LinearLayout.class);
        target.contentLoginEnterPin = Utils.findRequiredViewAsType(source, R.id.content_login_enterpin, "field 'contentLoginEnterPin'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_login_enterpin_edit_phone, "field 'llLoginEnterPinEditPhone' and method 'onClickEitPhoneNumber'");
        target.llLoginEnterPinEditPhone = Utils.castView(view, R.id.ll_login_enterpin_edit_phone, "field 'llLoginEnterPinEditPhone'", LinearLayout.class);
        viewEditPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEitPhoneNumber();
            }
        });
        target.tvLoginEnterPinPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_enterpin_phone, "field 'tvLoginEnterPinPhone'", TextView.class);
        target.edtLoginEnterPinOTP = Utils.findRequiredViewAsType(source, R.id.et_login_enterpin_otp, "field 'edtLoginEnterPinOTP'", EditText.class);
        target.tvLoginEnterpinWrongPinErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_login_enterpin_wrong_pin_error_message, "field 'tvLoginEnterpinWrongPinErrorMessage'", TextView.class);
        target.tvLoginEnterpinResentime = Utils.findRequiredViewAsType(source, R.id.tv_login_enterpin_resend_time, "field 'tvLoginEnterpinResentime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_enterpin_login, "field 'btnLoginEnterPinLogin' and method 'onClickLOginButton'");
        target.btnLoginEnterPinLogin = Utils.castView(view, R.id.btn_login_enterpin_login, "field 'btnLoginEnterPinLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLOginButton();
            }
        });
        target.llLoginEnterPinCodeResendIn = Utils.findRequiredViewAsType(source, R.id.ll_login_enterpin_code_resend_in, "field 'llLoginEnterPinCodeResendIn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_login_enterpin_resend_code, "field 'llLoginEnterPinResendCode' and method 'onClickResendCode'");
        target.llLoginEnterPinResendCode = Utils.castView(view, R.id.ll_login_enterpin_resend_code, "field 'llLoginEnterPinResendCode'", LinearLayout.class);
        viewResendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickResendCode();
            }
        });
        target.contentLoginSplashScreen = Utils.findRequiredViewAsType(source, R.id.content_login_splash_screen, "field 'contentLoginSplashScreen'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a failure partway through cannot leave the
        // binder looking active.
        this.target = null;

        target.contentLoginWelcome = null;
        target.edtLoginWelcomePhone = null;
        target.edtLoginWelcomeCompanyCode = null;
        target.btnLoginWelcomeContinue = null;
        target.llLoginWelcomeTermsConditions = null;
        target.contentLoginEnterPin = null;
        target.llLoginEnterPinEditPhone = null;
        target.tvLoginEnterPinPhone = null;
        target.edtLoginEnterPinOTP = null;
        target.tvLoginEnterpinWrongPinErrorMessage = null;
        target.tvLoginEnterpinResentime = null;
        target.btnLoginEnterPinLogin = null;
        target.llLoginEnterPinCodeResendIn = null;
        target.llLoginEnterPinResendCode = null;
        target.contentLoginSplashScreen = null;

        // Removing the listeners releases the references each anonymous listener holds to the
        // activity through the captured target.
        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewEditPhone.setOnClickListener(null);
        viewEditPhone = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewResendCode.setOnClickListener(null);
        viewResendCode = null;
    }
}
