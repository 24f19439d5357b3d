/*
 * Loads leave types and leave history and submits leave applications through a web service,
 * reporting each result to the view. getLeaveTypeList chains into getLeaveHistory: when the
 * leave-type request completes, the same request body is reused to fetch the history. Requests run
 * on the io scheduler, results arrive on the main thread, and the token is read from the view's
 * shared preferences at call time. No connectivity check is made before a request. Errors are
 * logged and passed to the view with the throwable's message.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.LeaveService;
import bd.com.cslsoft.kormee.mvp.contractor.LeaveContractor;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LeavePresenter implements LeaveContractor.LeavePresenter {
    private static String TAG = LeavePresenter.class.getName();
    private LeaveService mLeaveService;
    private LeaveContractor.LeaveView mLeaveView;
    private String mUserId;
    /**
     * Holds the leave-type and history subscriptions, and destroy clears them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public LeavePresenter(LeaveContractor.LeaveView LeaveView) {
        this.mLeaveView = LeaveView;
        // The service base URL comes from the view's context at construction and does not change
        // afterwards.
        this.mLeaveService =
                ServiceFactory.createService(
                        LeaveService.class, ConnectionString.companyBaseUrl(mLeaveView.context()));
    }

    @Override
    public void getLeaveTypeList(JsonObject object) {
        Log.d(TAG, "getLeaveTypeList " + object);
        mLeaveView.showLoading();
        mDisposables.add(mLeaveService.getLeaveTypeList(object, mLeaveView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d(TAG, "getLeaveTypeList " + response);
                    // On success the view gets the leave-type list content. A failed reply passes
                    // the server's error message and no list.
                    if (response.isSuccess()) {
                        this.mLeaveView.loadLeaveTypeList(true, response.getLeaveTypeListContent(), null);
                    } else {
                        this.mLeaveView.loadLeaveTypeList(false, null, response.getErrorContent().getErrorMessage());
                    }
                }, throwable -> {
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                    this.mLeaveView.hideLoading();
                    this.mLeaveView.loadLeaveTypeList(false, null, throwable.getMessage());
                }, () -> {
                    this.mLeaveView.hideLoading();
                    // History is requested only after the leave-type call completes normally,
                    // whether or not its reply was a success. An error skips completion, so no
                    // history is fetched.
                    getLeaveHistory(object);
                }));
    }

    @Override
    public void getLeaveHistory(JsonObject object) {
        Log.d(TAG, "getLeaveHistory");
        mLeaveView.showLoading();
        mDisposables.add(mLeaveService.getLeaveTypeHistory(object, mLeaveView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d(TAG, "getLeaveHistory " + response);
                    // Loading is hidden as soon as the reply arrives, before the view gets the
                    // data. The completion handler hides it again.
                    this.mLeaveView.hideLoading();
                    if (response.isSuccess()) {
                        this.mLeaveView.loadLeaveHistory(true, response.getLeaveHistoryContent(), null);
                    } else {
                        this.mLeaveView.loadLeaveHistory(false, null, response.getErrorContent().getErrorMessage());
                    }

                }, throwable -> {
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                    this.mLeaveView.hideLoading();
                    this.mLeaveView.loadLeaveHistory(false, null, throwable.getMessage());
                }, () -> {
                    this.mLeaveView.hideLoading();
                }));

    }

    @Override
    public void applyLeave(String leaveTypeID, String startDate, String startTime, String endDate, String endTime, String emergencyContact, String remarks, boolean isHourlyLeave) {
        Log.d(TAG, "applyLeave: " + leaveTypeID + ", " + startDate + "," + startTime + "," + endDate + "," + endTime + "," + emergencyContact + "," + remarks);
        // Builds the request body from the arguments. The emergency contact goes under the key
        // "emergencyContacts", and isHourlyLeave is added as a JSON boolean while the rest are
        // strings.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("leaveTypeID", leaveTypeID);
        jsonObject.addProperty("startDate", startDate);
        jsonObject.addProperty("startTime", startTime);
        jsonObject.addProperty("endDate", endDate);
        jsonObject.addProperty("endTime", endTime);
        jsonObject.addProperty("remarks", remarks);
        jsonObject.addProperty("emergencyContacts", emergencyContact);
        jsonObject.addProperty("isHourlyLeave", isHourlyLeave);
        Log.d(TAG, "Response:" + jsonObject);
        this.mLeaveView.showLoading();
        this.mLeaveService.applyLeave(jsonObject, this.mLeaveView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.d(TAG, "commonResponse " + response);
                    // Both branches pass the reply's own success flag. The message comes from the
                    // common content on success and from the error content otherwise.
                    if (response.isSuccess()) {
                        this.mLeaveView.applyLeaveResponse(response.isSuccess(), response.getCommonContent().getMessage());
                    } else {
                        this.mLeaveView.applyLeaveResponse(response.isSuccess(), response.getErrorContent().getErrorMessage());
                    }
                }, throwable -> {
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                    this.mLeaveView.hideLoading();
                    this.mLeaveView.applyLeaveResponse(false, throwable.getMessage());
                }, () -> {
                    // Loading is hidden only here or in the error handler, and not in onNext.
                    this.mLeaveView.hideLoading();
                });
    }

    @Override
    public void checkHTTP401(Throwable throwable) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Cancels pending leave-type and history requests, and the container stays usable
        // afterwards.
        mDisposables.clear();
    }

    @Override
    public void strop() {

    }
}
