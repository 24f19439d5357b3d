/*
 * Declares the contract for choosing directory departments. The presenter loads a company's
 * departments and the user's saved defaults, and it stores new default and selected departments.
 * The view receives lists, a default department name and an update result.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentCompanyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SelectedDepartmentListItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import com.google.gson.JsonArray;

import java.util.List;

public interface DirectoryContrctor {
    interface DirectoryView extends BaseView {
        void loadDepartmentList(boolean isSuccessful, List<DepartmentCompanyContentItem> departmentCompanyContentItemList, String message);

        /**
         * setDefaultDepartmentName and setDepartmentList carry data with no success flag or
         * message, unlike the other callbacks.
         */
        void setDefaultDepartmentName(String defaultDepartment);

        void setDepartmentList(List<DepartmentItem> departmentList);

        void loadUserDefaults(boolean isSuccessful, List<SelectedDepartmentListItem> selectedDepartmentList, String message);

        /**
         * Carries only a success flag and a message, with no data.
         */
        void updateDefaultDepartmentsResponse(boolean isSuccessful, String message);

        void onLogout();
    }

    interface DirectoryPresenter extends BasePresenter {
        void getDepartmentList(String companyId);

        /**
         * Takes no arguments. The view's loadUserDefaults is typed for SelectedDepartmentListItem
         * lists.
         */
        void getUserDefaults();

        /**
         * Both the default and the selected departments are sent as Gson arrays, so the caller
         * supplies both sets in one call.
         */
        void updateDefaultDepartments(String companyId, JsonArray defaultDepartmentIds, JsonArray selectedDepartmentIds);

        void checkHTTP401(Throwable t);
    }
}
