/*
 * Defines the view and presenter contracts for surveys, split into current and past lists. Each
 * list has its own no-argument presenter fetch and its own view callback with a flag, the list and
 * an error message. This lets the two lists load independently of each other.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CurrentSurveyListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PastSurveyListContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface SurveyContractor {
    interface SurveyView extends BaseView {
        void onLogout();

        void loadCurrentSurvey(boolean response, List<CurrentSurveyListContentItem> contentItem, String errorMessage);

        void loadPastSurvey(boolean response, List<PastSurveyListContentItem> contentItem, String errorMessage);
    }

    interface SurveyPresenter extends BasePresenter {

        void checkHTTP401(Throwable e);

        void getCurrentSurvey();

        void getPastSurvey();
    }
}
