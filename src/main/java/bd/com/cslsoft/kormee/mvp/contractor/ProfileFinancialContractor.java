/*
 * Defines the view and presenter contracts for a member's pay-slip list. The presenter fetch takes
 * a member id, and the view receives a flag, the pay-slip items and an error message together,
 * plus an onLogout hook.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.PaySlipListItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface ProfileFinancialContractor {
    interface LoadProfileFinancialView extends BaseView {
        void loadProfileFinancial(boolean response, List<PaySlipListItem> contentItem, String errorMessage);

        void onLogout();
    }

    interface LoadProfileFinancialPresenter  extends BasePresenter {
        void getProfileFinancial(String memberId);

        void checkHTTP401(Throwable e);
    }
}
