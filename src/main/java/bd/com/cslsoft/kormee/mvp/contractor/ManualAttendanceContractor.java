/*
 * Declares the contract for submitting a manual attendance entry and receiving its result.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

public interface ManualAttendanceContractor {
    /**
     * The view declares no onLogout, unlike most views here, even though the presenter has
     * checkHTTP401.
     */
    interface ManualAttendanceView extends BaseView {
        void takeManualAttendanceResponse(boolean isSuccessful, String responseMessage);
    }

    interface ManualAttendancePresenter extends BasePresenter {
        /**
         * Latitude and longitude are strings here, unlike the doubles the home check-in takes.
         */
        void takeManualAttendance(String checkType, String checkTime, String latitude, String longitude, String reason);
        void checkHTTP401(Throwable t);
    }
}
