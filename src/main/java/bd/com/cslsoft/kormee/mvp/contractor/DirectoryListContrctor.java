/*
 * Declares the contract for a directory listing. The presenter loads a company's departments, the
 * directory entries for chosen departments and the user's saved defaults, and it stores new
 * defaults. Each view data callback carries a success flag, a list and a message, and the update
 * callback carries only a flag and a message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentCompanyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DirectoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SelectedDepartmentListItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import com.google.gson.JsonArray;

import java.util.List;

public interface DirectoryListContrctor {
    interface DirectoryListView extends BaseView {
        void loadDepartmentList(boolean isSuccessful, List<DepartmentCompanyContentItem> departmentCompanyContentItemList, String message);

        void loadDirectoryList(boolean isSuccessful, List<DirectoryListContentItem> directoryListContentItem, String message);

        /**
         * Typed for SelectedDepartmentListItem, the same item type the directory selection
         * contract uses for user defaults.
         */
        void loadUserDefaults(boolean isSuccessful, List<SelectedDepartmentListItem> selectedDepartmentListItemList, String message);

        void updateDefaultDepartmentsResponse(boolean isSuccessful, String message);

        void onLogout();
    }

    interface DirectoryListPresenter extends BasePresenter {
        /**
         * Takes the company id as a string; the departments come back as
         * DepartmentCompanyContentItem lists.
         */
        void getDepartmentList(String companyId);

        /**
         * Takes a company id and a list of department ids; results arrive through
         * loadDirectoryList.
         */
        void getDirectoryList(String companyId, List<String> departmentIdListArg);

        /**
         * Takes no arguments, so the user whose defaults are read is not passed in by the caller.
         */
        void getUserDefaults();

        /**
         * Default and selected departments go together in one call as Gson arrays.
         */
        void updateDefaultDepartments(String companyId, JsonArray defaultDepartmentIds, JsonArray selectedDepartmentIds);

        void checkHTTP401(Throwable t);
    }
}
