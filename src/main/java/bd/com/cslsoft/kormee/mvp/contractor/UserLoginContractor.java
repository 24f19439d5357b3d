/*
 * Defines the view and presenter contracts for a login flow with company code, mobile number and
 * OTP steps. None of the presenter methods take arguments. Instead, the view exposes getters for
 * company code, OTP, mobile number and device id, along with visibility toggles, field-error
 * setters and countdown-timer controls. The presenter also covers sending and resending codes,
 * loading user defaults and loading the menu list.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import android.content.Intent;

import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

public interface UserLoginContractor {
    interface LoginView extends BaseView {
        void onSuccessLogin(boolean response);

        void recreateActivity();

        void onHideSoftKeyboard();

        void stopCountdownTimer();

        void startCountdownTimer();

        void retryGettingDeviceId();

        void setdefaultCompanyName(boolean response, String company, String errorMessage);

        void setMobileNumberInEditField(String mobileNumber);

        /**
         * Takes a ready Intent, so the caller builds the navigation target before handing it over.
         */
        void onGoingToHome(Intent intent);

        void setErrorOTPField(String errorMessage);

        void setErrorMobileNumberField(String errorMessage);

        void setErrorCompanyCodeField(String errorMessage);

        void setVisibilityWelcomeScreen(boolean isVisible);

        void setVisibilityEnterPinScreen(boolean isVisible);

        void setVisibilityWrongPinField(boolean isVisible);

        void setVisibilityMobileNumberField(boolean isVisible);

        void setVisibilityOTPField(boolean isVisible);

        void setVisibilityCompanyCodeField(boolean isVisible);

        void setVisibilityResendCodeLayout(boolean isVisible);

        String getCompanyCode();

        String getOTP();

        String getMobileNumber();

        String getDeviceId_2();

        void setCompanyCode(String companyCode);

        void setMobileNumber(String mobileNumber);

        void setDeviceId(String deviceId);

        void setOTP(String otp);

        /**
         * This has no parameters, unlike the other error setters, which each take a message
         * string.
         */
        void showFCMEmptyError();

        void successLoadingMenuList(boolean response);

        void onBackPressed();
    }

    interface LoginPresenter extends BasePresenter {

        void resendCode();

        void editMobileNumber();

        void hideSoftKeyboard();

        /**
         * Returns an int, unlike the void checkHTTP401 in most sibling contracts, so the caller
         * can act on the outcome.
         */
        int checkHTTP401(Throwable e);

        void sendOTP();

        void validateOTPAndLogin();

        void getUserDefault();

        void getMenuList();
    }
}
