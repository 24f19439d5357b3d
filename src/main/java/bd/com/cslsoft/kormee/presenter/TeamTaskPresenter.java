/*
 * Fetches the team task list for its view. It checks connectivity, shows loading, calls the task
 * service with the stored token on the IO scheduler and reports the outcome to the view on the
 * main thread. The subscription lives in a CompositeDisposable that destroy disposes for good. An
 * HTTP 401 clears the stored user ID and asks the view to log out.
 */
package bd.com.cslsoft.kormee.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.TeamTaskService;
import bd.com.cslsoft.kormee.mvp.contractor.TeamTaskContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class TeamTaskPresenter implements TeamTaskContractor.LoadTeamTaskPresenter {

    private static String TAG = TeamTaskPresenter.class.getName();
    private TeamTaskService teamTaskService;
    private TeamTaskContractor.LoadTeamTaskView loadTeamTaskView;
    private AlertDialogManager dialogManager;
    /**
     * dispose() in destroy closes this container permanently; anything added afterwards is
     * disposed at once, so a getTeamTask after destroy delivers no result.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public TeamTaskPresenter(TeamTaskContractor.LoadTeamTaskView loadTeamTaskView){
        this.loadTeamTaskView = loadTeamTaskView;
        this.teamTaskService = ServiceFactory.createService(TeamTaskService.class, ConnectionString.companyBaseUrl(loadTeamTaskView.context()));
        this.dialogManager=new AlertDialogManager(loadTeamTaskView.context());
    }


    @SuppressLint("CheckResult")
    @Override
    public void getTeamTask() {
        // When offline, an alert replaces the request, and neither the loading indicator nor
        // loadTeamTask is touched.
        if (!Connection.isConnectingToInternet(loadTeamTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion",false);
            return;
        }

        loadTeamTaskView.showLoading();
        compositeDisposable.add(teamTaskService.loadTeamTaskList(loadTeamTaskView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(teamTaskResponse -> {
                    Log.i(TAG, teamTaskResponse.toString());
                    // Same three outcomes as the other list presenters: (true, content, null),
                    // then (false, null, "no record founds") with loading hidden, then (false,
                    // null, null) for status false.
                    if (teamTaskResponse!=null&& teamTaskResponse.isStatus()) {
                        if (teamTaskResponse.getContent() != null) {
                            loadTeamTaskView.loadTeamTask(true, teamTaskResponse.getContent(), null);

                        } else {
                            loadTeamTaskView.hideLoading();
                            loadTeamTaskView.loadTeamTask(false,null, "no record founds");
                        }
                    }else {
                        loadTeamTaskView.loadTeamTask(false,null,null);

                    }
                }, throwable -> {
                    // The 401 check comes before hiding the indicator, and loadTeamTask is still
                    // given the throwable's message afterwards.
                    checkHTTP401(throwable);

                    loadTeamTaskView.hideLoading();
                    loadTeamTaskView.loadTeamTask(false, null,throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {
                    loadTeamTaskView.hideLoading();
                }));

    }
    @Override
    public void checkHTTP401(Throwable throwable) {
        // Only a 401 HttpException clears the user ID and calls onLogout; any other error is only
        // logged.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG,"sfgsg s 401");
            loadTeamTaskView.showErrorMessage("Token expire!");
            loadTeamTaskView.sharedPrefsHandler().setUserID(null);

            loadTeamTaskView.onLogout();
        } else {
            Log.e(TAG,"others");
        }

    }

    @Override
    public void resume() {
        // Each resume reloads the list, and the new subscription joins the same container.
        getTeamTask();
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        compositeDisposable.dispose();
    }

    @Override
    public void strop() {
    }
}
