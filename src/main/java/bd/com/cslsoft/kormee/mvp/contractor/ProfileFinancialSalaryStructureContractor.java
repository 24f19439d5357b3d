/*
 * Defines the view and presenter contracts for salary structure data. Unlike the pay-slip and
 * history contracts, the presenter fetch takes no member id. The view receives a flag, the
 * structure items and an error message in one callback.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.SalaryStructureContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface ProfileFinancialSalaryStructureContractor {
    interface ProfileFinancialSalaryStructureView extends BaseView {
        void loadSalaryStructureData(boolean response, List<SalaryStructureContentItem> contentItem, String errorMessage);

        void onLogout();
    }

    interface ProfileFinancialSalaryStructurePresenter  extends BasePresenter {
        void getSalaryStructureData();

        void checkHTTP401(Throwable e);
    }
}
