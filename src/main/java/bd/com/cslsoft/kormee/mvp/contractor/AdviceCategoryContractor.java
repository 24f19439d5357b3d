/*
 * Declares the contract for an advice screen that lists categories and then the advice under one
 * category. Each view data callback carries a success flag, a list and a message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceListByCategoryIdContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface AdviceCategoryContractor {
    interface AdviceCategoryView extends BaseView {
        void loadAdviceCategoryList(boolean isSuccessful, List<AdviceCategoryListContentItem> contentItemList, String responseMessage);

        void loadAdviceListByCategoryId(boolean isSuccessful, List<AdviceListByCategoryIdContentItem> contentItemList, String responseMessage);

        void onLogout();
    }

    interface AdviceCategoryPresenter extends BasePresenter {
        /**
         * The advice type is passed as a string, unlike the int page number used for buyer
         * compliance.
         */
        void getAdviceCategoryList(String adviceType);

        /**
         * Takes a category id as a string. The view's loadAdviceListByCategoryId is the callback
         * typed for AdviceListByCategoryIdContentItem results.
         */
        void getAdviceListByCategoryId(String idArg);

        void checkHTTP401(Throwable t);
    }
}
