/*
 * Declares the attendance screen contract. The presenter requests today's, one month's or one
 * year's attendance for a user id. The view receives today's and yearly data as lists and monthly
 * data as a single object.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceTodayContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceYearlyContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface AttendanceContractor {
    /**
     * Unlike most view contracts here, these callbacks take only the payload, with no success flag
     * or message. Neither this view nor its presenter declares onLogout or checkHTTP401.
     */
    interface AttendanceView extends BaseView {
        void loadTodayAttendanceData(List<AttendanceTodayContentItem> attendanceTodayContentItemList);

        void loadMonthlyAttendanceData(AttendanceMonthlyContent attendanceMonthlyContent);

        void loadYearlyAttendanceData(List<AttendanceYearlyContentItem> attendanceYearlyContentItemList);
    }

    interface AttendancePresenter extends BasePresenter {
        void getTodayAttendanceData(String userId);

        /**
         * Month and year are ints while the user id is a string.
         */
        void getMonthlyAttendanceData(String userId, int month, int year);

        void getYearlyAttendanceData(String userId, int year);
    }
}
