/*
 * Declares the contract between an advanced search view and its presenter. The presenter's
 * requests return nothing. Each of the view's two data callbacks carries a success flag, a list of
 * items and a message string, and the view also declares a no-argument onLogout.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchCategotyListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface AdvanceSearchContractor {
    interface LoadAdvanceSearchView extends BaseView {
        void loadAdvanceSearch(boolean isSuccessful, List<AdvanceSearchContentItem> contentItemList, String message);

        void loadAdvanceSearchCategoryList(boolean isSuccessful, List<AdvanceSearchCategotyListContentItem> contentItemList, String message);

        void onLogout();
    }

    interface LoadAdvanceSearchPresenter extends BasePresenter {
        /**
         * All search arguments travel as strings, including the category ids.
         */
        void getAdvanceSearch(String firstCategoryId, String firstKeyWord, String secondCategoryId, String secondKeyWord);

        /**
         * Takes no arguments. Of the view's callbacks, only loadAdvanceSearchCategoryList is typed
         * for AdvanceSearchCategotyListContentItem values.
         */
        void getAdvanceSearchCategoryList();

        void checkHTTP401(Throwable t);
    }
}
