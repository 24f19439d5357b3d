/*
 * Defines the view and presenter contracts for team attendance. It has a no-argument presenter
 * fetch and a view callback with a flag, the attendance items and an error message, plus
 * checkHTTP401 on the presenter and onLogout on the view.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamAttendenceContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface TeamAttendanceContractor {
    interface LoadTeamAttendanceView extends BaseView {
        void loadTeamAttendance(boolean response, List<TeamAttendenceContentItem> contentItem, String errorMessage);

        void onLogout();
    }

    interface LoadTeamAttendancePresenter extends BasePresenter {
        void getTeamAttendance();

        void checkHTTP401(Throwable e);
    }
}
