/*
 * Loads the signed-in user's salary structure from the company web API and hands it to the view.
 * The constructor builds the service from the company base URL through the view's context.
 * getSalaryStructureData reads both the user id and the token from the view's shared preferences
 * and runs the call on the IO scheduler. It then maps the main-thread reply to a success flag,
 * data and a message. No alert manager is created here, and every lifecycle method is empty.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.ProfileFinancialService;
import bd.com.cslsoft.kormee.mvp.contractor.ProfileFinancialSalaryStructureContractor;
import bd.com.cslsoft.kormee.utility.Connection;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ProfileFinancialSalaryStructurePresenter implements ProfileFinancialSalaryStructureContractor.ProfileFinancialSalaryStructurePresenter{

    private static String TAG=ProfileFinancialSalaryStructurePresenter.class.getName();
    private ProfileFinancialSalaryStructureContractor.ProfileFinancialSalaryStructureView profileFinancialSalaryStructureView;
    private ProfileFinancialService profileFinancialService;

    public ProfileFinancialSalaryStructurePresenter(ProfileFinancialSalaryStructureContractor.ProfileFinancialSalaryStructureView profileFinancialSalaryStructureView) {
        this.profileFinancialSalaryStructureView = profileFinancialSalaryStructureView;
        profileFinancialService = ServiceFactory.createService(ProfileFinancialService.class, ConnectionString.companyBaseUrl(this.profileFinancialSalaryStructureView.context()));
    }

    @Override
    public void getSalaryStructureData() {
        if (!Connection.isConnectingToInternet(profileFinancialSalaryStructureView.context())) {
            // Offline: nothing is loaded and no dialog is shown
        } else {
            profileFinancialSalaryStructureView.showLoading();
            JsonObject jsonObject = new JsonObject();
            // The user id comes from stored preferences rather than a parameter, so this loads
            // whatever account is saved on the device.
            jsonObject.addProperty("userID",profileFinancialSalaryStructureView.sharedPrefsHandler().getUserID());
            // The subscription is not retained and destroy() does nothing, so a call still pending
            // when the view goes away will still invoke its callbacks.
            profileFinancialService.getSalaryStructureData(jsonObject,profileFinancialSalaryStructureView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        // Success needs isSuccess() and then a non-null
                        // getSalaryStructurecontent(). A true flag with null content yields
                        // (false, null, "no record founds"); a false flag yields (false, null,
                        // null).
                        if (response != null && response.isSuccess()) {
                            if (response.getSalaryStructurecontent() != null) {
                                profileFinancialSalaryStructureView.loadSalaryStructureData(true, response.getSalaryStructurecontent(), null);
                            } else {
                                profileFinancialSalaryStructureView.hideLoading();
                                profileFinancialSalaryStructureView.loadSalaryStructureData(false, null, "no record founds");
                            }
                        } else {
                            profileFinancialSalaryStructureView.loadSalaryStructureData(false, null, null);
                        }
                    }, throwable -> {
                        // The error path hides loading itself because the completion callback
                        // never follows an error; the view gets the exception message.
                        profileFinancialSalaryStructureView.hideLoading();
                        checkHTTP401(throwable);
                        profileFinancialSalaryStructureView.loadSalaryStructureData(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        profileFinancialSalaryStructureView.hideLoading();
                    });

        }
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        // A 401 HttpException logs "checkHTTP401", while any other status or a non-HTTP error logs
        // "others". The method changes no state; the caller handles the view.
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
