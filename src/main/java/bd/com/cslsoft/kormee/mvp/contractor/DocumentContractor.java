/*
 * Declares the document screen contract. The presenter fetches document categories and the
 * documents under one category id. The view receives each as a list with a success flag and
 * message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DocumentListByCategoryContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface DocumentContractor {

    interface DocumentView extends BaseView {

        void loadDocumentCategory(boolean isSuccessful, List<DocumentCategoriesContentItem> documentCategoriesContentItemList,
                                  String responseMessage);

        void loadDocumentListByCategory(boolean isSuccessful, List<DocumentListByCategoryContentItem> documentListByCategoryContentItemList,
                                        String responseMessage);

        void onLogout();

    }

    interface DocumentPresenter extends BasePresenter {

        void getDocumentCategory();

        /**
         * Takes the category id as a string. The view's loadDocumentListByCategory is the callback
         * typed for DocumentListByCategoryContentItem lists.
         */
        void getDocumentListByCategory(String idArg);

        void checkHTTP401(Throwable t);

    }

}
