/*
 * Declares the grievance screen contract. The presenter fetches raised, reported and public
 * grievances and sets one grievance's privacy. The view receives each list with a success flag and
 * message, gets the privacy result as a bare flag, and declares a logout callback.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.PublicGrievancesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReportedGrievancesContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface GrievanceContractor {
    interface GrievanceView extends BaseView {
        void loadRaisedGrievances(boolean isSuccessful, List<RaisedGrievancesContentItem> dataList,
                                  String messgae);

        void loadReportedGrievances(boolean isSuccessful, List<ReportedGrievancesContentItem> dataList,
                                    String messgae);

        void loadPublicGrievances(boolean isSuccessful, List<PublicGrievancesContentItem> dataList,
                                  String messgae);

        /**
         * Carries only a success flag, with no message, unlike the three list callbacks.
         */
        void updateGrievancePrivacy(boolean isSuccessful);

        void onLogout();
    }

    interface GrievancePresenter extends BasePresenter {
        /**
         * The three list requests take no arguments, and raised, reported and public grievances
         * each have their own item type.
         */
        void getRaisedGrievances();

        void getReportedGrievances();

        void getPublicGrievances();

        /**
         * grievanceID and isPublic set one grievance's privacy; the outcome arrives through
         * updateGrievancePrivacy.
         */
        void getGrievancePrivacy(String grievanceID, boolean isPublic);

        void checkHTTP401(Throwable t);
    }
}
