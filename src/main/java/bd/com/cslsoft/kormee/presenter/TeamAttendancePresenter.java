/*
 * Fetches the team attendance list for its view. After a connectivity check it shows loading,
 * calls the attendance service with the stored token on the IO scheduler and hands the result to
 * the view on the main thread. The subscription is kept in a CompositeDisposable that destroy
 * clears, and each resume starts a fresh load. An HTTP 401 clears the stored user ID and asks the
 * view to log out, while other errors are only logged before the view is told of the failure.
 */
package bd.com.cslsoft.kormee.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.TeamAttendanceService;
import bd.com.cslsoft.kormee.mvp.contractor.TeamAttendanceContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class TeamAttendancePresenter implements TeamAttendanceContractor.LoadTeamAttendancePresenter {

    private static String TAG = TeamAttendancePresenter.class.getName();
    private TeamAttendanceService teamAttendanceService;
    private TeamAttendanceContractor.LoadTeamAttendanceView loadTeamAttendanceView;
    private AlertDialogManager dialogManager;
    /**
     * clear() in destroy disposes running loads but keeps the container usable for later ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public TeamAttendancePresenter(TeamAttendanceContractor.LoadTeamAttendanceView loadTeamAttendanceView){
        this.loadTeamAttendanceView = loadTeamAttendanceView;
        this.teamAttendanceService = ServiceFactory.createService(TeamAttendanceService.class, ConnectionString.companyBaseUrl(loadTeamAttendanceView.context()));
        this.dialogManager=new AlertDialogManager(loadTeamAttendanceView.context());
    }


    @SuppressLint("CheckResult")
    @Override
    public void getTeamAttendance() {
        // When offline, only an alert is shown; no loading indicator appears and the view's load
        // callback is not called.
        if (!Connection.isConnectingToInternet(loadTeamAttendanceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion",false);
            return;
        }

        loadTeamAttendanceView.showLoading();
        disposables.add(teamAttendanceService.loadTeamAttendanceList(loadTeamAttendanceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(teamAttendanceResponse -> {
                    Log.i(TAG, teamAttendanceResponse.toString());
                    // status true with content gives (true, content, null); null content hides
                    // loading and gives (false, null, "no record founds"); status false gives
                    // (false, null, null), with hiding left to the completion handler.
                    if (teamAttendanceResponse!=null&& teamAttendanceResponse.isStatus()) {
                        if (teamAttendanceResponse.getContent() != null) {
                            loadTeamAttendanceView.loadTeamAttendance(true, teamAttendanceResponse.getContent(), null);

                        } else {
                            loadTeamAttendanceView.hideLoading();
                            loadTeamAttendanceView.loadTeamAttendance(false,null, "no record founds");
                        }
                    }else {
                        loadTeamAttendanceView.loadTeamAttendance(false,null,null);

                    }
                }, throwable -> {
                    // The 401 check runs before loading is hidden, so onLogout can be called while
                    // the indicator is still up; loadTeamAttendance still gets the error message
                    // afterwards.
                    checkHTTP401(throwable);

                    loadTeamAttendanceView.hideLoading();
                    loadTeamAttendanceView.loadTeamAttendance(false, null,throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {
                    loadTeamAttendanceView.hideLoading();
                }));

    }
    @Override
    public void checkHTTP401(Throwable throwable) {
        // Only a 401 HttpException ends the session by clearing the user ID and calling onLogout;
        // other errors just log.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG,"checkHTTP401");
            loadTeamAttendanceView.showErrorMessage("Token expire!");
            loadTeamAttendanceView.sharedPrefsHandler().setUserID(null);
            loadTeamAttendanceView.onLogout();

        } else {
            Log.e(TAG,"others");
        }
    }

    @Override
    public void resume() {
        getTeamAttendance();
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        disposables.clear();
    }

    @Override
    public void strop() {
    }
}
