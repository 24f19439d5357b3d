/*
 * Defines the view and presenter contracts for raising a grievance. The presenter loads grievance
 * types and the users a grievance can go to, each delivered as a list with a flag and an error
 * message. It then submits the grievance with type, description, anonymity flag and addressee.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceSubmittedToUsersContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceTypesContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface RaisedGrievanceContractor {
    interface RaisedGrievanceView extends BaseView {
        void loadGrievanceType(boolean response, List<GrievanceTypesContentItem> contentItem, String errorMessage);

        void loadGrievanceSubmittedToUsers(boolean response, List<GrievanceSubmittedToUsersContentItem> contentItem, String errorMessage);

        void onLogout();

        /**
         * The submit result carries only a boolean, with no error message, unlike the two list
         * callbacks above.
         */
        void loadSubmitGrievance(boolean response);
    }

    interface RaisedGrievancePresenter extends BasePresenter {
        void getSubmitGrievance(String grievanceID, String grievanceTypeID, String description, boolean isAnonymous, String addressTo);

        void getGrievanceType();

        void getGrievanceSubmittedToUsers();

        void checkHTTP401(Throwable e);
    }
}
