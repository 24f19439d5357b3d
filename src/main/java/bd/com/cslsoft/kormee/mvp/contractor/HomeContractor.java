/*
 * Declares the home screen contract for reading the user's check-in state and submitting a
 * check-in or check-out with location and an image.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import okhttp3.MultipartBody;

public interface HomeContractor {

    interface HomeView extends BaseView {

        /**
         * Carries the check-in state as a separate boolean beside the success flag, so a failed
         * request can still be told apart from a checked-out user.
         */
        void userCheckInStatusResponse(boolean isSuccessful, boolean isCheckedIn, String responseMessage);

        void checkInCheckOutResponse(boolean isSuccessful, boolean isCheckIn, String responseMessage);

        void onLogout();

    }

    interface HomePresenter extends BasePresenter {

        void userCheckInStatus();

        /**
         * The image travels as an OkHttp multipart part, with latitude and longitude as doubles
         * and a flag choosing check-in or check-out.
         */
        void checkInCheckOut(boolean isCheckInArg, double latitudeArg, double longitudeArg, MultipartBody.Part imageArg);

        void checkHTTP401(Throwable t);

    }

}
