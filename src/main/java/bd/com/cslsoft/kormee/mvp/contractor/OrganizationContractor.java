/*
 * Defines paired view and presenter contracts for an organization dashboard built from several
 * separate datasets. Each presenter getter takes no arguments and has its own view callback that
 * receives a boolean, the payload and an error message. Because the calls are separate, the view
 * must accept each dataset on its own and in any order. The presenter also accepts Throwables
 * through checkHTTP401, which returns nothing, and the view offers onLogout.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.MigrationDataItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationAgeDemographyContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationDepartmentStrengthContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationDepartmentWiseEmployeeContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationEmployeeHistogramContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationGenderBreakdownContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationSalrySpreadContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RecruitmentDataItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface OrganizationContractor {
    interface OrganizationView extends BaseView {
        void loadAgeDemography(boolean response, List<OrganizationAgeDemographyContentItem> contentItem, String errorMessage);

        void onLogout();

        /**
         * Unlike the other callbacks here, the gender breakdown comes as one content object rather
         * than a list.
         */
        void loadGenderBreakDownView(boolean response, OrganizationGenderBreakdownContent organizationGenderBreakdownContent, String errorMessage);

        void loadEmployeeHistogram(boolean response, List<OrganizationEmployeeHistogramContentItem> contentItem, String errorMessage);

        void loadDepartmentStrength(boolean response, List<OrganizationDepartmentStrengthContentItem> contentItem, String errorMessage);

        void loadDepartmentWiseEmployee(boolean response, List<OrganizationDepartmentWiseEmployeeContentItem> contentItem, String errorMessage);

        void loadSalarySpread(boolean response, List<OrganizationSalrySpreadContentItem> contentItem, String errorMessage);

        /**
         * This is the only callback that carries two lists, migration items and recruitment items.
         * They arrive together under a single flag and a single error message that cover both.
         */
        void loadMigrationRecruitment(boolean response, List<MigrationDataItem> contentItem, List<RecruitmentDataItem> recruitmentItemList, String errorMessage);
    }

    interface OrganizationPresenter  extends BasePresenter {
        void getAgeDemography();
        /**
         * Returns void, so the caller gets no status back, and any handling happens inside the
         * implementation.
         */
        void checkHTTP401(Throwable e);
        void getGenderBreakdown();
        void getEmployeeHistogram();
        void getDepartmentStrength();
        void getDepartmentWiseEmployee();
        void getSalarySpread();
        void getMigrationRecruitment();
    }
}
