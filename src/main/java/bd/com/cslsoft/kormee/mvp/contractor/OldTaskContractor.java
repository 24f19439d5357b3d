/*
 * Defines the view and presenter contracts for an old-task list. The presenter fetch takes no
 * arguments, and the view gets a flag, the task items and an error message in one callback.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.OldTaskListContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface OldTaskContractor {
    interface LoadOldTaskView extends BaseView {
        void loadOldTaskList(boolean response, List<OldTaskListContentItem> contentItem, String errorMessage);

        void onLogout();
    }

    interface LoadOldTaskPresenter extends BasePresenter {
        void getOldTaskList();

        void checkHTTP401(Throwable e);
    }
}
