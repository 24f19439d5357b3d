/*
 * Sends attendance check-in and check-out requests carrying a location and a photo, and asks the
 * server whether the user is currently checked in. Each call returns silently when there is no
 * internet. Otherwise it shows loading, sends the request on the io scheduler and reports to the
 * view on the main thread. checkInCheckOut chooses checkIn or checkOut from its flag. Both report
 * through checkInCheckOutResponse, whose first argument tells the view which action the result
 * belongs to. Every subscription is added to disposables so that destroy can cancel pending
 * requests.
 */
package bd.com.cslsoft.kormee.presenter;

import android.location.Location;
import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.HomeService;
import bd.com.cslsoft.kormee.mvp.contractor.HomeContractor;
import bd.com.cslsoft.kormee.utility.Connection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import retrofit2.HttpException;

public class HomePresenter implements HomeContractor.HomePresenter {
    private static String TAG = HomePresenter.class.getName();

    private HomeService homeService;

    private HomeContractor.HomeView homeView;

    private Location location;

    /**
     * Holds the check-in, check-out and status subscriptions, and destroy clears them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public HomePresenter(HomeContractor.HomeView homeView) {
        this.homeView = homeView;
        this.homeService = ServiceFactory.createService(HomeService.class, ConnectionString.companyBaseUrl(homeView.context()));
    }

    @Override
    public void checkInCheckOut(boolean isCheckIn, double latitude, double longitude, MultipartBody.Part photo) {

        Log.d(TAG,"isCheckIn: " + isCheckIn + " latitude: " + latitude + " longitude: " + longitude);

        if (isCheckIn){
            checkIn(latitude, longitude, photo);
        }else {
            checkOut(latitude, longitude, photo);
        }
    }


    @Override
    public void userCheckInStatus() {
        // Without a connection the method returns before showLoading, and the view is not called
        // at all.
        if (!Connection.isConnectingToInternet(homeView.context())) return;

        homeView.showLoading();

        disposables.add(homeService.userCheckInStatus(homeView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG,"checkInCheckOut " + response.toString());
                    // On success the message is the fixed text "Successfull". On failure it is the
                    // server's error message. In both branches the checked-in flag is read from
                    // the reply's content.
                    if (response.isStatus()){
                        homeView.userCheckInStatusResponse(true, response.getContent().isIsCheckedIn(), "Successfull");
                    }else {
                        homeView.userCheckInStatusResponse(false, response.getContent().isIsCheckedIn(), response.getErrorContent().getErrorMessage());
                    }
                }, throwable -> {
                    homeView.hideLoading();
                    // An error reports failure, treats the user as not checked in, and passes the
                    // throwable's message.
                    homeView.userCheckInStatusResponse(false, false, throwable.getMessage());
                    Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {
                    homeView.hideLoading();
                }));

    }

    /**
     * Uploads the latitude, longitude and photo as a multipart request. The view hears the result
     * with the first argument true, which marks it as a check-in.
     */
    private void checkIn(double latitude, double longitude, MultipartBody.Part photo) {
        if (!Connection.isConnectingToInternet(homeView.context())) return;

        homeView.showLoading();
        Log.i(TAG,"checkInCheckOut checkIn");

        Log.i(TAG,"checkInCheckOut checkIn " +  homeView.sharedPrefsHandler().getCompanyBaseUrl());
        Log.e(TAG,"checkInCheckOut checkIn " + latitude + ", " + longitude);

        disposables.add(homeService.checkIn(latitude, longitude, photo, homeView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG,"checkInCheckOut " + response.toString());
                    if (response.isSuccess()){
                        // The second argument is the server's success flag. On success the message
                        // comes from the common content, and otherwise from the error content.
                        homeView.checkInCheckOutResponse(true, true, response.getCommonContent().getMessage());
                    }else {
                        homeView.checkInCheckOutResponse(true, false, response.getErrorContent().getErrorMessage());
                    }
                }, throwable -> {
                    homeView.hideLoading();
                    homeView.checkInCheckOutResponse(true, false, throwable.getMessage());
                    Log.e("BulletinPresenter", "checkInCheckOut " + throwable.getMessage());
                }, () -> {
                    homeView.hideLoading();
                }));
    }

    /**
     * Mirrors checkIn against the check-out endpoint, reporting with the first argument false.
     */
    private void checkOut(double latitude, double longitude, MultipartBody.Part photo) {
        if (!Connection.isConnectingToInternet(homeView.context())) return;

        homeView.showLoading();
        Log.i(TAG,"checkInCheckOut checkIn");
        disposables.add(homeService.checkOut(latitude, longitude, photo, homeView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG,"checkInCheckOut " + response.toString());
                    if (response.isSuccess()){
                        homeView.checkInCheckOutResponse(false, true, response.getCommonContent().getMessage());
                    }else {
                        homeView.checkInCheckOutResponse(false, false, response.getErrorContent().getErrorMessage());
                    }
                }, throwable -> {
                    homeView.hideLoading();
                    homeView.checkInCheckOutResponse(false, false, throwable.getMessage());
                    Log.e("BulletinPresenter", "checkInCheckOut " + throwable.getMessage());
                }, () -> {
                    homeView.hideLoading();
                }));
    }


    @Override
    public void checkHTTP401(Throwable throwable) {
        // In this presenter a 401 only shows the message "Token expire!". Stored user data is not
        // cleared and no logout is requested.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401)
        {
            Log.e(TAG, "checkHTTP401");
            homeView.showErrorMessage("Token expire!");
        }else {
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
    public void destroy() {
        // Cancels any pending check-in, check-out or status request. The container stays usable
        // afterwards.
        disposables.clear();
    }

    @Override
    public void strop() {

    }
}
