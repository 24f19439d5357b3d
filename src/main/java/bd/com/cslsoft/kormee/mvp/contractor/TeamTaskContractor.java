/*
 * Defines the view and presenter contracts for team tasks, shaped like team attendance. It has one
 * no-argument fetch and one callback that receives a flag, the task items and an error message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamTaskContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface TeamTaskContractor {
    interface LoadTeamTaskView extends BaseView {
        void loadTeamTask(boolean response, List<TeamTaskContentItem> contentItem, String errorMessage);

        void onLogout();
    }

    interface LoadTeamTaskPresenter extends BasePresenter {
        void getTeamTask();

        void checkHTTP401(Throwable e);
    }
}
