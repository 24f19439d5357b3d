/*
 * Loads five department statistics from the web API for one department and passes each to its own
 * view callback. The constructor builds a DepartmentService against the company base URL from the
 * view's context. Every getter follows the same path: a connectivity check, showLoading, and a
 * body holding the department ID posted with the stored token. The result comes back on the main
 * thread. Failures go through checkHTTP401, which on a 401 logs the user out via the view before
 * the failed load callback runs. The lifecycle methods are empty.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.DepartmentService;
import bd.com.cslsoft.kormee.mvp.contractor.DepartmentNameContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class DepartmentNamePresenter implements DepartmentNameContractor.DepartmentNamePresenter {
    private static String TAG = DepartmentNamePresenter.class.getName();

    private DepartmentNameContractor.DepartmentNameView departmentNameView;
    private DepartmentService departmentService;
    private AlertDialogManager dialogManager;//To show error

    /**
     * Both the service and the alert dialog manager depend on the view's context, so the view must
     * be attached to a context before the presenter is created.
     */
    public DepartmentNamePresenter(DepartmentNameContractor.DepartmentNameView departmentNameView) {
        this.departmentNameView = departmentNameView;
        this.departmentService = ServiceFactory.createService(DepartmentService.class, ConnectionString.companyBaseUrl(departmentNameView.context()));
        this.dialogManager = new AlertDialogManager(departmentNameView.context());
    }

    /**
     * Requests the gender breakdown. Note that success is judged by isSuccess on this response,
     * while the other four getters use isStatus.
     */
    @Override
    public void getGenderBreakdown(String departmentId) {
        // Offline calls return before showLoading, so no load callback fires and the view keeps
        // whatever it showed before.
        if (!Connection.isConnectingToInternet(departmentNameView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        departmentNameView.showLoading();

        JsonObject jsonObject = new JsonObject();
        // The body is {"departmentID": departmentId}; all five getters send this same shape to
        // different service methods.
        jsonObject.addProperty("departmentID", departmentId);
        departmentService.loadOrganizationGenderBreakdown(jsonObject, departmentNameView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    // The three outcomes are: success with content passes data, success with null
                    // content reports "no record founds", and any other response reports failure
                    // with a null message.
                    if (response != null && response.isSuccess()) {
                        if (response.getContent() != null) {
                            // Loading is left visible here and hidden by the completion callback
                            // after the single response.
                            departmentNameView.loadGenderBreakDownView(true, response.getContent(), null);
                        } else {
                            // Loading is hidden before the empty-result callback, so the view's
                            // handler runs with the indicator already gone.
                            departmentNameView.hideLoading();
                            departmentNameView.loadGenderBreakDownView(false, null, "no record founds");
                        }
                    } else {
                        departmentNameView.loadGenderBreakDownView(false, null, null);
                    }
                }, throwable -> {
                    // Order matters: loading is hidden, then a 401 may clear the user and trigger
                    // onLogout, and only then does the view receive the failure with the
                    // throwable's message.
                    departmentNameView.hideLoading();
                    checkHTTP401(throwable);
                    departmentNameView.loadGenderBreakDownView(false, null, throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {

                    departmentNameView.hideLoading();
                });
    }

    /**
     * Requests age demography using the same flow as the gender breakdown, judged by isStatus and
     * reported to loadAgeDemography.
     */
    @Override
    public void getAgeDemography(String departmentId) {
        if (!Connection.isConnectingToInternet(departmentNameView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        departmentNameView.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("departmentID", departmentId);
        departmentService.organizationAgeDemography(jsonObject, departmentNameView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    // A false status reaches loadAgeDemography with a null message, which the view
                    // cannot tell apart from other failures without text.
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            departmentNameView.loadAgeDemography(true, response.getContent(), null);
                        } else {
                            departmentNameView.hideLoading();
                            departmentNameView.loadAgeDemography(false, null, "no record founds");
                        }
                    } else {
                        departmentNameView.loadAgeDemography(false, null, null);
                    }
                }, throwable -> {
                    departmentNameView.hideLoading();
                    checkHTTP401(throwable);
                    departmentNameView.loadAgeDemography(false, null, throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {

                    departmentNameView.hideLoading();
                });
    }

    /**
     * Requests service length demography; the body, threading and outcome handling match the other
     * getters, and results go to loadServiceLengthDemography.
     */
    @Override
    public void getServiceLengthDemography(String departmentId) {
        if (!Connection.isConnectingToInternet(departmentNameView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        departmentNameView.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("departmentID", departmentId);
        // Subscribing on the io scheduler keeps the network call off the main thread, and
        // observeOn returns the callbacks to the main thread so they can touch the view.
        departmentService.serviceLengthDemography(jsonObject, departmentNameView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            departmentNameView.loadServiceLengthDemography(true, response.getContent(), null);
                        } else {
                            departmentNameView.hideLoading();
                            departmentNameView.loadServiceLengthDemography(false, null, "no record founds");
                        }
                    } else {
                        departmentNameView.loadServiceLengthDemography(false, null, null);
                    }
                }, throwable -> {
                    departmentNameView.hideLoading();
                    checkHTTP401(throwable);
                    departmentNameView.loadServiceLengthDemography(false, null, throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {

                    departmentNameView.hideLoading();
                });
    }

    /**
     * Requests average daily late attendance for the department and reports it to
     * loadAveragaDailyLateAttendance through the same three outcomes.
     */
    @Override
    public void getAveragaDailyLateAttendance(String departmentId) {
        if (!Connection.isConnectingToInternet(departmentNameView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        departmentNameView.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("departmentID", departmentId);
        departmentService.departmentLateAttendance(jsonObject, departmentNameView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            departmentNameView.loadAveragaDailyLateAttendance(true, response.getContent(), null);
                        } else {
                            departmentNameView.hideLoading();
                            departmentNameView.loadAveragaDailyLateAttendance(false, null, "no record founds");
                        }
                    } else {
                        departmentNameView.loadAveragaDailyLateAttendance(false, null, null);
                    }
                }, throwable -> {
                    departmentNameView.hideLoading();
                    checkHTTP401(throwable);
                    departmentNameView.loadAveragaDailyLateAttendance(false, null, throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {

                    departmentNameView.hideLoading();
                });
    }

    /**
     * Requests current-month overtime for the department. Like the others, the subscription is not
     * kept, so a response arriving after the view is gone still calls into it.
     */
    @Override
    public void getCurrentMonthOvertime(String departmentId) {
        if (!Connection.isConnectingToInternet(departmentNameView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        departmentNameView.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("departmentID", departmentId);
        departmentService.departmentOvertime(jsonObject, departmentNameView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            departmentNameView.loadCurrentMonthOvertime(true, response.getContent(), null);
                        } else {
                            departmentNameView.hideLoading();
                            departmentNameView.loadCurrentMonthOvertime(false, null, "no record founds");
                        }
                    } else {
                        departmentNameView.loadCurrentMonthOvertime(false, null, null);
                    }
                }, throwable -> {
                    departmentNameView.hideLoading();
                    checkHTTP401(throwable);
                    departmentNameView.loadCurrentMonthOvertime(false, null, throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {

                    departmentNameView.hideLoading();
                });
    }

    /**
     * Only an HttpException with code 401 triggers logout; network failures, parse errors and
     * other HTTP codes are just logged, and their message still reaches the view.
     */
    @Override
    public void checkHTTP401(Throwable t) {
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            Log.e(TAG, "sfgsg s 401");
            // The message is shown before the user ID is cleared and onLogout is called, so the
            // view reports the reason before leaving.
            departmentNameView.showErrorMessage("Token expire!");
            // Clearing the stored user ID before onLogout means any screen reached after logout
            // finds no signed-in user.
            departmentNameView.sharedPrefsHandler().setUserID(null);
            departmentNameView.onLogout();
        } else {
            Log.e(TAG, "others");
        }
    }

    /**
     * The lifecycle hooks are empty; data is loaded only when a getter is called explicitly.
     */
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
