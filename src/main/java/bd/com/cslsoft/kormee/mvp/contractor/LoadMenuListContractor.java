/*
 * Declares the contract for loading the menu list, with a success callback and logout handling.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

public interface LoadMenuListContractor {
    interface LoadMenuListView extends BaseView {
        /**
         * Reports only a success flag; no menu data passes through this callback.
         */
        void successLoadingMenuList(boolean isSuccessful);

        void onLogout();
    }

    interface LoadMenuListPresenter extends BasePresenter {
        void loadMenuList();

        void checkHTTP401(Throwable t);
    }
}
