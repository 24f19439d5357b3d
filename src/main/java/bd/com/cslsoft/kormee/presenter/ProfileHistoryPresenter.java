/*
 * Loads a user's profile history list from the company web API for the view. The constructor
 * derives the service and the alert manager from the view's context. getProfileHistory posts the
 * given user id with the stored token on the IO scheduler and reports on the main thread. Unlike
 * the other presenters here, it checks only the status flag, not whether the content is null.
 * checkHTTP401 logs whether a failure was an HTTP 401, and the lifecycle methods do nothing.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.LoadProfileHistoryService;
import bd.com.cslsoft.kormee.mvp.contractor.ProfileHistoryContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ProfileHistoryPresenter implements ProfileHistoryContractor.LoadProfileHistoryPresenter{

    private ProfileHistoryContractor.LoadProfileHistoryView mloadProfileHistoryView;
    private LoadProfileHistoryService loadProfileHistoryService;
    private static String TAG = ProfileHistoryPresenter.class.getName();
    private AlertDialogManager dialogManager;

    public ProfileHistoryPresenter(ProfileHistoryContractor.LoadProfileHistoryView view) {
        this.mloadProfileHistoryView = view;
        loadProfileHistoryService = ServiceFactory.createService(LoadProfileHistoryService.class, ConnectionString.companyBaseUrl(mloadProfileHistoryView.context()));
        dialogManager = new AlertDialogManager(mloadProfileHistoryView.context());
    }

    @Override
    public void getProfileHistory(String userId) {
        if (!Connection.isConnectingToInternet(mloadProfileHistoryView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            mloadProfileHistoryView.showLoading();
            JsonObject object = new JsonObject();
            // The body is {"userID": userId}, taken from the argument rather than from stored
            // preferences.
            object.addProperty("userID", userId);
            // The subscription is not kept, so nothing here can cancel it once started.
            loadProfileHistoryService.loadProfileHistoryList(object, mloadProfileHistoryView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        // A true status passes getContent() to the view with success true even if
                        // it is null. A false status is reported as "no record founds" rather than
                        // with a null message.
                        if (response.isStatus()) {
                            mloadProfileHistoryView.loadProfileHistory(true, response.getContent(), null);
                        } else {
                            mloadProfileHistoryView.hideLoading();
                            mloadProfileHistoryView.loadProfileHistory(false, null, "no record founds");
                        }
                    }, throwable -> {
                        // The error path hides loading itself, since the completion callback does
                        // not run after an error, then forwards the exception message.
                        mloadProfileHistoryView.hideLoading();
                        checkHTTP401(throwable);
                        mloadProfileHistoryView.loadProfileHistory(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        // On success the view already has the list when loading is hidden here.
                        mloadProfileHistoryView.hideLoading();
                    });
        }
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            if (ex.code() == 401) {
                Log.e(TAG, "checkHTTP401");
            } else {
                Log.e(TAG, "others");
            }
        } else {
            Log.e(TAG, "others");
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void strop() {

    }

    @Override
    public void destroy() {

    }
}
