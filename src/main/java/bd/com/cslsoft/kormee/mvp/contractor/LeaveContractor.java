/*
 * Declares the leave screen contract. The presenter fetches leave types and leave history and
 * submits a leave application. The view receives the types as a list, the history as one object
 * and the application result as a flag and message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveHistoryContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveTypeListContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import com.google.gson.JsonObject;

import java.util.List;

public interface LeaveContractor {

    interface LeaveView extends BaseView {

        void loadLeaveTypeList(boolean isSuccessful, List<LeaveTypeListContentItem> leaveTypeListContentItemList,
                               String responseMessage);

        /**
         * Leave history arrives as a single LeaveHistoryContent object, not a list.
         */
        void loadLeaveHistory(boolean isSuccessful, LeaveHistoryContent leaveHistoryContent,
                              String responseMessage);

        void applyLeaveResponse(boolean isSuccessful, String responseMessage);

        void onLogout();
    }

    interface LeavePresenter extends BasePresenter {

        /**
         * Both fetch requests take a Gson JsonObject, so the request fields are assembled by the
         * caller rather than fixed by this signature.
         */
        void getLeaveTypeList(JsonObject jsonObjectArg);

        void getLeaveHistory(JsonObject jsonObjectArg);

        /**
         * Every field is a string, including dates and times; only isHourlyLeave is a boolean.
         */
        void applyLeave(String leaveTypeID, String startDate, String startTime,
                        String endDate, String endTime, String emergencyContact, String remarks, boolean isHourlyLeave);

        void checkHTTP401(Throwable t);
    }
}
