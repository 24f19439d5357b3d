/*
 * Loads overtime details for one department and passes them to the view on the main thread. The
 * constructor builds a DepartmentService against the company base URL from the view's context.
 * getOvertimeDetail checks connectivity, shows loading and posts the department ID with the stored
 * token. Its subscription is kept in a CompositeDisposable that destroy clears, so the view stops
 * receiving callbacks afterward. On a 401, checkHTTP401 shows an expiry message, clears the stored
 * user ID and logs out.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.DepartmentService;
import bd.com.cslsoft.kormee.mvp.contractor.DepartmentOvertimeDetailsContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class DepartmentOvertimeDetailsPresenter implements DepartmentOvertimeDetailsContractor.DepartmentOvertimeDetailsPresenter {
    private static String TAG = DepartmentOvertimeDetailsPresenter.class.getName();

    private DepartmentOvertimeDetailsContractor.DepartmentOvertimeDetailsView departmentOvertimeDetailsView;
    private DepartmentService departmentService;
    private AlertDialogManager dialogManager;//To show error
    /**
     * Holds every request subscription so destroy can cancel them together; it is final and
     * created once, so it survives repeated clear calls.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DepartmentOvertimeDetailsPresenter(DepartmentOvertimeDetailsContractor.DepartmentOvertimeDetailsView departmentOvertimeDetailsView) {
        this.departmentOvertimeDetailsView = departmentOvertimeDetailsView;
        this.departmentService = ServiceFactory.createService(DepartmentService.class, ConnectionString.companyBaseUrl(departmentOvertimeDetailsView.context()));
        this.dialogManager = new AlertDialogManager(departmentOvertimeDetailsView.context());
    }

    @Override
    public void getOvertimeDetail(String departmentId) {
        // When offline, the method returns before showLoading and before adding anything to
        // disposables, so only the alert is shown.
        if (!Connection.isConnectingToInternet(departmentOvertimeDetailsView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        departmentOvertimeDetailsView.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("departmentID", departmentId);
        // Adding the subscription to disposables ties the request to destroy; a response arriving
        // after destroy is dropped instead of reaching the view.
        disposables.add(departmentService.departmentOvertimeDetail(jsonObject, departmentOvertimeDetailsView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    // With a true status, content is passed with success true, and null content
                    // becomes the "no record founds" message. A false status gives failure with a
                    // null message.
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            departmentOvertimeDetailsView.loadDepartmentOvertimeDetail(true, response.getContent(), null);
                        } else {
                            departmentOvertimeDetailsView.hideLoading();
                            departmentOvertimeDetailsView.loadDepartmentOvertimeDetail(false, null, "no record founds");
                        }
                    } else {
                        departmentOvertimeDetailsView.loadDepartmentOvertimeDetail(false, null, null);
                    }
                }, throwable -> {
                    departmentOvertimeDetailsView.hideLoading();
                    // A 401 logs the user out here, before the failure callback below also reaches
                    // the view with the throwable's message.
                    checkHTTP401(throwable);
                    departmentOvertimeDetailsView.loadDepartmentOvertimeDetail(false, null, throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {

                    departmentOvertimeDetailsView.hideLoading();
                }));
    }

    @Override
    public void checkHTTP401(Throwable t) {
        // Only an HTTP 401 counts as token expiry; every other throwable is just logged.
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            Log.e(TAG, "checkHTTP401");
            departmentOvertimeDetailsView.showErrorMessage("Token expire!");
            departmentOvertimeDetailsView.sharedPrefsHandler().setUserID(null);
            departmentOvertimeDetailsView.onLogout();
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
        // clear disposes the held subscriptions but leaves the container usable, so
        // getOvertimeDetail can still be called after destroy and its new request will be tracked.
        disposables.clear();
    }
}
