/*
 * Loads the current and past survey lists for the survey screen. Each load checks connectivity,
 * shows loading, calls the survey service with the stored token on the IO scheduler and gives the
 * outcome to the view on the main thread. Both subscriptions are held in one CompositeDisposable
 * that destroy clears, so requests still running then stop reporting back. An HTTP 401 from either
 * call clears the stored user ID and asks the view to log out.
 */
package bd.com.cslsoft.kormee.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.SurveyService;
import bd.com.cslsoft.kormee.mvp.contractor.SurveyContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class SurveyPresenter implements SurveyContractor.SurveyPresenter {

    private static String TAG = SurveyPresenter.class.getName();
    private SurveyService surveyService;
    private SurveyContractor.SurveyView surveyView;
    private AlertDialogManager dialogManager;
    /**
     * Holds both survey subscriptions; clear() in destroy disposes them but leaves the container
     * usable, so a later resume can add new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SurveyPresenter(SurveyContractor.SurveyView surveyView){
        this.surveyView = surveyView;
        this.surveyService = ServiceFactory.createService(SurveyService.class, ConnectionString.companyBaseUrl(surveyView.context()));
        this.dialogManager=new AlertDialogManager(surveyView.context());
    }

    @SuppressLint("CheckResult")
    @Override
    public void getCurrentSurvey() {
        // When offline, only an alert is shown: no loading indicator appears and loadCurrentSurvey
        // is not called.
        if (!Connection.isConnectingToInternet(surveyView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion",false);
            return;
        }

        surveyView.showLoading();
        disposables.add(surveyService.currentService(surveyView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentSurveyListResponse -> {
                    Log.i(TAG, currentSurveyListResponse.toString());
                    // status true with content gives (true, content, null); status true with null
                    // content hides loading and gives (false, null, "no record founds"); status
                    // false gives (false, null, null) and leaves hiding to the completion handler.
                    if (currentSurveyListResponse!=null&&currentSurveyListResponse.isStatus()) {
                        if (currentSurveyListResponse.getContent() != null) {
                            surveyView.loadCurrentSurvey(true, currentSurveyListResponse.getContent(), null);

                        } else {
                            surveyView.hideLoading();
                            surveyView.loadCurrentSurvey(false,null, "no record founds");
                        }
                    }else {
                        surveyView.loadCurrentSurvey(false,null,null);

                    }
                }, throwable -> {

                    // The error goes through checkHTTP401 first, and the view still receives the
                    // failure with the throwable's message, even after a 401 has logged it out.
                    surveyView.hideLoading();
                    checkHTTP401(throwable);
                    surveyView.loadCurrentSurvey(false, null,throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {
                    surveyView.hideLoading();
                }));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPastSurvey() {
        // Mirrors getCurrentSurvey against the past-survey endpoint, and loadPastSurvey receives
        // the same three outcome shapes.
        if (!Connection.isConnectingToInternet(surveyView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion",false);
            return;
        }

        surveyView.showLoading();
        disposables.add(surveyService.pastService(surveyView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pastSurvayListResponse -> {
                    Log.i(TAG, pastSurvayListResponse.toString());
                    if (pastSurvayListResponse!=null&& pastSurvayListResponse.isStatus()) {
                        if (pastSurvayListResponse.getContent() != null) {
                            surveyView.loadPastSurvey(true, pastSurvayListResponse.getContent(), null);

                        } else {
                            surveyView.hideLoading();
                            surveyView.loadPastSurvey(false,null, "no record founds");
                        }
                    }else {
                        surveyView.loadPastSurvey(false,null,null);

                    }
                }, throwable -> {

                    surveyView.hideLoading();
                    checkHTTP401(throwable);
                    surveyView.loadPastSurvey(false, null,throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {
                    surveyView.hideLoading();
                }));
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        // Only a 401 HttpException clears the user ID and calls onLogout; any other error is just
        // logged and leaves the session alone.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG,"checkHTTP401");
            surveyView.showErrorMessage("Token expire!");
            surveyView.sharedPrefsHandler().setUserID(null);
            surveyView.onLogout();

        } else {
            Log.e(TAG,"others");
        }
    }

    @Override
    public void resume() {
        // Both requests start together on each resume, and each one shows and hides the view's
        // loading indicator on its own.
        getCurrentSurvey();
        getPastSurvey();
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
