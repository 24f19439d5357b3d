/*
 * Fetches the brief department list from the web API and passes it to the departments view on the
 * main thread. The constructor builds a DepartmentService against the company base URL from the
 * view's context. getBriefDepartmentList checks connectivity, shows loading and sends only the
 * stored token. resume calls it, so the list is fetched again each time the view resumes.
 * checkHTTP401 only logs.
 */
package bd.com.cslsoft.kormee.presenter;

import android.app.ProgressDialog;
import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.DepartmentService;
import bd.com.cslsoft.kormee.mvp.contractor.DepartmentsContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class DepartmentsPresenter implements DepartmentsContractor.DepartmentsPresenter {
    private static String TAG = DepartmentsPresenter.class.getName();

    private DepartmentsContractor.DepartmentsView departmentsView;
    private ProgressDialog progressDialog;
    private DepartmentService departmentService;
    private AlertDialogManager dialogManager;//To show error

    public DepartmentsPresenter(DepartmentsContractor.DepartmentsView departmentsView) {
        this.departmentsView = departmentsView;
        this.departmentService = ServiceFactory.createService(DepartmentService.class, ConnectionString.companyBaseUrl(departmentsView.context()));
        this.dialogManager = new AlertDialogManager(departmentsView.context());
    }

    /**
     * Unlike the department detail calls, this request has no JSON body; the token alone
     * identifies the caller.
     */
    @Override
    public void getBriefDepartmentList() {
        // Offline calls return before showLoading. Because resume calls this method, each resume
        // while offline shows the alert again.
        if (!Connection.isConnectingToInternet(departmentsView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        departmentsView.showLoading();

        departmentService.departmentList(departmentsView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    // A true status with content passes the list, a true status with null content
                    // reports "no record founds", and a false status reports failure with a null
                    // message.
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            departmentsView.loadBriefDepartmentList(true, response.getContent(), null);
                        } else {
                            departmentsView.hideLoading();
                            departmentsView.loadBriefDepartmentList(false, null, "no record founds");
                        }
                    } else {
                        departmentsView.loadBriefDepartmentList(false, null, null);
                    }
                }, throwable -> {
                    // An error skips the completion callback, so loading is hidden here before the
                    // 401 check and the failure callback.
                    departmentsView.hideLoading();
                    checkHTTP401(throwable);
                    departmentsView.loadBriefDepartmentList(false, null, throwable.getMessage());
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {

                    departmentsView.hideLoading();
                });
    }

    @Override
    public void checkHTTP401(Throwable t) {
        // A 401 is only logged; the view is not logged out and the stored user is left as it is.
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            Log.e(TAG, "sfgsg s 401");

        } else {
            Log.e(TAG, "others");
        }
    }

    /**
     * Every resume starts a new request, and earlier ones are not cancelled, so quick pause-resume
     * cycles can deliver several lists in turn.
     */
    @Override
    public void resume() {
        getBriefDepartmentList();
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
