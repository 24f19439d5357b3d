/*
 * Loads one user's financial records from the company web API and passes the pay-slip list to the
 * view. The constructor builds the service from the company base URL via the view's context and
 * creates an alert manager for the offline case. getProfileFinancial posts the user id with the
 * stored token on the IO scheduler and maps the main-thread reply to a success flag, data and a
 * message. checkHTTP401 only logs whether a failure was an HTTP 401, and the lifecycle methods do
 * nothing.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileFinancialContent;
import bd.com.cslsoft.kormee.data.webapi.services.ProfileFinancialService;
import bd.com.cslsoft.kormee.mvp.contractor.ProfileFinancialContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ProfileFinancialPresenter implements ProfileFinancialContractor.LoadProfileFinancialPresenter{

    private ProfileFinancialContractor.LoadProfileFinancialView loadProfileFinancialView;
    private ProfileFinancialService loadProfileFinancialService;
    private static String TAG = ProfileFinancialPresenter.class.getName();
    private AlertDialogManager dialogManager;

    public ProfileFinancialPresenter(ProfileFinancialContractor.LoadProfileFinancialView view) {
        this.loadProfileFinancialView = view;
        loadProfileFinancialService = ServiceFactory.createService(ProfileFinancialService.class, ConnectionString.companyBaseUrl(loadProfileFinancialView.context()));
        dialogManager = new AlertDialogManager(view.context());
    }

    @Override
    public void getProfileFinancial(String userId) {
        if (!Connection.isConnectingToInternet(loadProfileFinancialView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            loadProfileFinancialView.showLoading();
            JsonObject object = new JsonObject();
            // The id sent is the caller's argument, not the one held in shared preferences; the
            // body is {"userID": userId}.
            object.addProperty("userID", userId);
            // The returned subscription is not stored, so destroy() has no handle to cancel it and
            // the callbacks run whenever the reply arrives.
            loadProfileFinancialService.getProfileFinancialList(object, loadProfileFinancialView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        // Flag true with content succeeds; flag true with null content reports "no
                        // record founds"; a false flag gives a null message.
                        if (response != null && response.isStatus()) {
                            if (response.getContent() != null) {
                                ProfileFinancialContent data = response.getContent();
                                // Only the pay-slip list reaches the view; the completion callback
                                // hides loading afterwards.
                                loadProfileFinancialView.loadProfileFinancial(true, data.getPaySlipList(), null);
                            } else {
                                loadProfileFinancialView.hideLoading();
                                loadProfileFinancialView.loadProfileFinancial(false, null, "no record founds");
                            }
                        } else {
                            loadProfileFinancialView.loadProfileFinancial(false, null, null);
                        }
                    }, throwable -> {
                        // Completion does not run after an error, so loading is hidden here before
                        // the message, which may be null, goes to the view.
                        loadProfileFinancialView.hideLoading();
                        checkHTTP401(throwable);
                        loadProfileFinancialView.loadProfileFinancial(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        loadProfileFinancialView.hideLoading();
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
