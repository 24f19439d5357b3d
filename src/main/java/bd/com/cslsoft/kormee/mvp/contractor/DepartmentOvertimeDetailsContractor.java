/*
 * Declares the contract for a department overtime detail screen: one request by department id and
 * one list callback carrying a success flag and message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentOvertimeDetailContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface DepartmentOvertimeDetailsContractor {
    interface DepartmentOvertimeDetailsView extends BaseView {
        void loadDepartmentOvertimeDetail(boolean isSuccessful, List<DepartmentOvertimeDetailContentItem> contentItemList, String responseMessage);

        void onLogout();
    }

    interface DepartmentOvertimeDetailsPresenter extends BasePresenter {
        /**
         * The department id is a string, matching the id type the department detail contract uses.
         */
        void getOvertimeDetail(String departmentIdArg);

        void checkHTTP401(Throwable t);
    }
}
