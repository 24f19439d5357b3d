/*
 * Declares the view and presenter contract for a paged advice buyer compliance list, plus a logout
 * callback and a Throwable check.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceBuyerComplianceListContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface AdviceBuyerComplianceContractor {
    interface AdviceBuyerComplianceView extends BaseView {
        void loadAdviceBuyerComplianceList(boolean isSuccessful, List<AdviceBuyerComplianceListContentItem> contentItemList, String responseMessage);

        void onLogout();
    }

    interface AdviceBuyerCompliancePresenter extends BasePresenter {
        /**
         * The page number is an int, and nothing here fixes whether paging starts at zero or one.
         */
        void getAdviceBuyerComplianceList(int pageNumber);

        void checkHTTP401(Throwable t);
    }
}
