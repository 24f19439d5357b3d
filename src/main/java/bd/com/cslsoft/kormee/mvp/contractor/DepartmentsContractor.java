/*
 * Declares the contract for a brief department list: a no-argument request, a list callback and a
 * logout callback.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.BriefDepartmentContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface DepartmentsContractor {
    interface DepartmentsView extends BaseView {
        void loadBriefDepartmentList(boolean isSuccessful, List<BriefDepartmentContentItem> briefDepartmentContentItemList, String message);

        void onLogout();
    }

    interface DepartmentsPresenter extends BasePresenter {
        /**
         * Takes no arguments, unlike the directory contracts, whose department requests take a
         * company id.
         */
        void getBriefDepartmentList();

        void checkHTTP401(Throwable t);
    }
}
