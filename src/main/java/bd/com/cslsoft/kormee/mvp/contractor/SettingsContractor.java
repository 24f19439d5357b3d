/*
 * Defines the view and presenter contracts for a settings screen covering default company,
 * departments and language. The presenter fetches companies, departments for a given company id
 * and languages, reads user defaults and sends updated defaults back. The view receives lists,
 * update results, the current default names and an open/closed state for each of the three
 * dropdowns.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CompanyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LanguageContentListItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import com.google.gson.JsonArray;

import java.util.List;

public interface SettingsContractor {
    interface SettingsView extends BaseView {
        void onBackPressed();

        void changeDefaultCompanyDropDownImage(boolean isOpen);

        void setLanguageList(boolean response, List<LanguageContentListItem> contentItem, String errorMessage);

        void updateDefaultLanguageResponse(boolean response, String errorMessage);

        /**
         * Unlike setLanguageList, the department list arrives with no flag or error message.
         */
        void setDepartmentList(List<DepartmentItem> departments);

        void updateDefaultDepartmentsResponse(boolean response, String errorMessage);

        void setDefaultCompanyName(String company_name);

        void setDefaultLanguage(String language);

        void setDefaultDepartmentName(String departmentName);

        void onGoingToLogin();

        /**
         * The company list also arrives with no flag or error message, and it goes to a dialog
         * rather than a plain setter.
         */
        void setCompanyListInDialog(List<CompanyContentItem> companyContentItem);

        void changeDefaultDepartmentDropDownImage(boolean isOpen);

        void changeDefaultLanguageDropDownImage(boolean isOpen);
    }

    interface SettingsPresenter extends BasePresenter {
        void getCompanyList();

        void checkHTTP401(Throwable e);

        void getDepartmentList(String selectedCompanyId);

        void getLanguageList();

        /**
         * Takes separate default and selected department arrays, both sent for the company in one
         * request.
         */
        void updateDefaultDepartments(String companyId, JsonArray defaultDepartmentsArray, JsonArray selectedDepartmentsArray);

        void updateDefaultLanguage(String defaultLanguageId);

        void getUserDefault();

        void getUserDefaultAndSaveToDB();

        void updateDefaultCompany(String selectedCompanyId);

        void logOut();
    }
}
