/*
 * Defines the view and presenter contracts for a member's profile history. It is fetched by member
 * id and handed to the view as a flag, a list of history entries and an error message, with
 * onLogout alongside.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileHistoryContent;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface ProfileHistoryContractor {
    interface LoadProfileHistoryView extends BaseView {
        void loadProfileHistory(boolean response, List<ProfileHistoryContent> contentItem, String errorMessage);

        void onLogout();
    }

    interface LoadProfileHistoryPresenter extends BasePresenter {
        void getProfileHistory(String memberId);

        void checkHTTP401(Throwable e);
    }
}
