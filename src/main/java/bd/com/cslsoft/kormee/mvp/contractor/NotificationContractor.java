/*
 * Declares the notification screen contract: a no-argument request, a list callback with a success
 * flag and message, and logout handling.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.NotificationContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface NotificationContractor {

    interface NotificationView extends BaseView {

        void loadNotification(boolean isSuccessful, List<NotificationContentItem> notificationContentItemList,
                              String responseMessage);

        void onLogout();

    }

    interface NotificationPresenter extends BasePresenter {

        /**
         * Takes no arguments, so no paging or filter is passed by the caller.
         */
        void getNotification();

        void checkHTTP401(Throwable t);

    }

}
