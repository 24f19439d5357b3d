/*
 * Declares the contract for a department detail view. The presenter requests gender breakdown, age
 * and service-length demography, current-month overtime and average daily late attendance for one
 * department. The view gets one callback per request, each with a success flag and message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AverageDailyLateAttendanceContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentOvertimeContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationAgeDemographyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationGenderBreakdownContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ServiceLengthDemographyContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface DepartmentNameContractor {
    interface DepartmentNameView extends BaseView {
        /**
         * Gender breakdown, overtime and late attendance arrive as single content objects, while
         * age and service-length demography arrive as lists.
         */
        void loadGenderBreakDownView(boolean isSuccessful, OrganizationGenderBreakdownContent organizationGenderBreakdownContent, String responseMessage);

        void loadAgeDemography(boolean isSuccessful, List<OrganizationAgeDemographyContentItem> contentItemList, String responseMessage);

        void loadServiceLengthDemography(boolean isSuccessful, List<ServiceLengthDemographyContentItem> contentItemList, String responseMessage);

        void loadCurrentMonthOvertime(boolean isSuccessful, DepartmentOvertimeContent departmentOvertimeContent, String responseMessage);

        void loadAveragaDailyLateAttendance(boolean isSuccessful, AverageDailyLateAttendanceContent averageDailyLateAttendanceContent, String responseMessage);

        void onLogout();
    }

    interface DepartmentNamePresenter extends BasePresenter {
        /**
         * Each of the five requests takes only a department id string.
         */
        void getGenderBreakdown(String departmentIdArg);

        void getAgeDemography(String departmentIdArg);

        void getServiceLengthDemography(String departmentIdArg);

        void getCurrentMonthOvertime(String departmentIdArg);

        void getAveragaDailyLateAttendance(String departmentIdArg);

        /**
         * Receives a Throwable; the view separately declares onLogout with no arguments.
         */
        void checkHTTP401(Throwable t);
    }
}
