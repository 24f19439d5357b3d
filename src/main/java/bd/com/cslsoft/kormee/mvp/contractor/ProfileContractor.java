/*
 * Defines the view and presenter contracts for a member profile screen that loads pending profile
 * changes and profile details and submits profile updates. Each load answers with a flag, one
 * content object and an error message. The update answers with only a flag and an error message.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ChangesPendingProfileInfoContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileInfoContent;
import bd.com.cslsoft.kormee.pojo.MemberProfileInfo;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

public interface ProfileContractor {
    interface ProfileView extends BaseView {
        void onBackPressed();

        void loadChangesPendingProfileInfo(boolean response, ChangesPendingProfileInfoContent result, String errorMessage);

        void loadMemberProfileDetails(boolean response, ProfileInfoContent result, String errorMessage);

        void onUpdateUserProfileResponse(boolean response, String errorMessage);

        void onLogout();

    }

    interface ProfilePresenter extends BasePresenter {
        /**
         * Unlike the void checkHTTP401 in sibling contracts, this returns an int, so the caller
         * can branch on the result.
         */
        int checkHTTP(Throwable e);

        void getChangesPendingProfileInfo();

        void getMemberProfileDetails(String memberId);

        void updateUserProfile(MemberProfileInfo memberProfileInfo);
    }
}
