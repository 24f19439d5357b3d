/*
 * Serves the grievance detail screen by loading the available grievance statuses and by submitting
 * a comment with a grievance status ID as the response to a reported grievance. Both calls check
 * connectivity, show loading, run on the io scheduler and report on the main thread. Both
 * subscriptions go into one CompositeDisposable that destroy clears. Errors pass through
 * checkHTTP401, which on a 401 shows an error, clears the stored user ID and logs out.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.GrievanceService;
import bd.com.cslsoft.kormee.mvp.contractor.GrievanceDetailContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class GrievanceDetailPresenter implements GrievanceDetailContractor.GrievanceDetailPresenter {

    private static String TAG = GrievanceDetailPresenter.class.getName();

    private GrievanceService grievanceService;

    private GrievanceDetailContractor.GrievacneDetailView grievacneDetailView;

    private AlertDialogManager dialogManager;

    /**
     * Collects both request subscriptions. Clearing it in destroy disposes them, so no callback
     * reaches the view afterwards, while new ones can still be added.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public GrievanceDetailPresenter(GrievanceDetailContractor.GrievacneDetailView grievacneDetailView) {
        this.grievacneDetailView = grievacneDetailView;
        grievanceService = ServiceFactory.createService(GrievanceService.class, ConnectionString.companyBaseUrl(grievacneDetailView.context()));
        this.dialogManager = new AlertDialogManager(grievacneDetailView.context());
    }

    @Override
    public void resume() {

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


    @Override
    public void getGrievanceStatus() {
        // When offline, an alert is shown and the method returns before any loading indicator or
        // view callback.
        if (!Connection.isConnectingToInternet(grievacneDetailView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        grievacneDetailView.showLoading();

        // Sends only the token. Loading is hidden by the completion callback, or directly in the
        // no-content and error branches.
        disposables.add(grievanceService.grievanceStatus(grievacneDetailView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        directoryListResponse -> {
                            Log.i(TAG,directoryListResponse.toString());
                            // A true status with content delivers it. A true status without
                            // content hides loading and reports "no record founds". A false status
                            // reports failure with a null message.
                            if (directoryListResponse != null && directoryListResponse.isStatus()) {

                                if (directoryListResponse.getContent() != null) {
                                    grievacneDetailView.loadGrievanceStatus(true,
                                            directoryListResponse.getContent(),
                                            null);

                                } else {
                                    grievacneDetailView.hideLoading();
                                    grievacneDetailView.loadGrievanceStatus(false, null,
                                            "no record founds");
                                }
                            }else {
                                grievacneDetailView.loadGrievanceStatus(false, null,
                                        null);
                            }

                        },
                        throwable -> {
                            grievacneDetailView.hideLoading();
                            // Loading is hidden and the 401 check runs before the view receives
                            // the failure and its message.
                            checkHTTP401(throwable);
                            grievacneDetailView.loadGrievanceStatus(false, null,
                                    throwable.getMessage());
                            Log.e("LoadGrievanceType", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            grievacneDetailView.hideLoading();
                        }
                ));
    }

    @Override
    public void getResponseToReportedGrievance(String grievanceId, String comment, String grievanceStatusId) {

        if (!Connection.isConnectingToInternet(grievacneDetailView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        // Body example: grievance "12", comment "done" and status "3" become
        // {"grievanceID":"12","comment":"done","grievanceStatusID":"3"}. The body is built before
        // showLoading, and Gson sends any null argument as JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("grievanceID",grievanceId);
        jsonObject.addProperty("comment", comment);
        jsonObject.addProperty("grievanceStatusID", grievanceStatusId);
        grievacneDetailView.showLoading();


        disposables.add(grievanceService.responseToReportedGrievance(jsonObject,
                grievacneDetailView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        commonResponse -> {
                            Log.i(TAG,commonResponse.toString());
                            // Only the success flag reaches the view; the response's message is
                            // not passed on. Loading is hidden by the completion callback.
                            grievacneDetailView.responseToReportedGrievance(commonResponse.isSuccess());
                        },
                        throwable -> {
                            // On error the 401 check comes first, then loading is hidden and the
                            // view is told the response failed.
                            checkHTTP401(throwable);
                            grievacneDetailView.hideLoading();
                            grievacneDetailView.responseToReportedGrievance(false);
                            Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            grievacneDetailView.hideLoading();
                        }
                ));
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        // A Retrofit 401 shows "Token expire!", sets the stored user ID to null and calls
        // onLogout, in that order. Any other throwable is only logged.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG,"checkHTTP401");
            grievacneDetailView.showErrorMessage("Token expire!");
            grievacneDetailView.sharedPrefsHandler().setUserID(null);
            grievacneDetailView.onLogout();
        } else {
            Log.e(TAG,"others");
        }
    }
}
