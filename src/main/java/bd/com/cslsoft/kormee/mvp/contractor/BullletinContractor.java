/*
 * Declares the bulletin screen contract. The presenter fetches bulletin categories and the
 * bulletins under one category id. The view receives each as a list with a success flag and
 * message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface BullletinContractor {
    interface BulletinView extends BaseView {
        void loadBulletinCategories(boolean isSuccessful, List<BulletinCategoriesContentItem> bulletinCategoriesContentItemList,
                                    String message);

        void loadBulletinListByCategories(boolean isSuccessful, List<BulletinListContentItem> dataList,
                                          String message);

        void onLogout();
    }

    interface BulletinPresenter extends BasePresenter {
        void getBulletinCategories();

        /**
         * Takes the category id as a string. The view's loadBulletinListByCategories is the
         * callback typed for BulletinListContentItem lists.
         */
        void getBulletinListByCategoryId(String idArg);

        void checkHTTP401(Throwable t);
    }
}
