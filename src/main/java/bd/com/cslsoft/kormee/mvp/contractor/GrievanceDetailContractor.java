/*
 * Declares the grievance detail contract. The presenter fetches the grievance status options and
 * sends a response to a reported grievance. The view receives the status list with a flag and
 * message, and it gets the response result as a bare flag.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceStatusContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface GrievanceDetailContractor {

    interface GrievacneDetailView extends BaseView {

        void loadGrievanceStatus(boolean isSuccessful, List<GrievanceStatusContentItem> contentItemList, String responseMessage);

        /**
         * Carries only a success flag, with no message.
         */
        void responseToReportedGrievance(boolean isSuccessful);

        void onLogout();

    }

    interface GrievanceDetailPresenter extends BasePresenter {

        /**
         * Takes no arguments, so the status list does not depend on a particular grievance.
         */
        void getGrievanceStatus();

        /**
         * Takes the grievance id, the comment and the grievance status id, all as strings.
         */
        void getResponseToReportedGrievance(String grievanceId, String comment, String grievanceStatusId);

        void checkHTTP401(Throwable t);

    }

}
