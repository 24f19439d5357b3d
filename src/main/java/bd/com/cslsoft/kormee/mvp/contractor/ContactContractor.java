/*
 * Declares the contact screen contract: one request keyed by organization id, one list callback, a
 * logout callback and a Throwable check.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactInfoContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface ContactContractor {
    interface ContactView extends BaseView {
        void loadContactInfo(boolean isSuccessful, List<ContactInfoContentItem> contactInfoContentItemList, String message);

        void onLogout();
    }

    interface ContactPresenter extends BasePresenter {
        /**
         * The organization id is a string and is the only input this request takes.
         */
        void getContact(String organizationId);

        void checkHTTP401(Throwable t);
    }
}
