/*
 * Loads the department list and the user's saved department defaults for the directory view,
 * checking connectivity first and sending the saved token with each request. Requests run on the
 * io scheduler and report on the main thread. Both subscriptions are added to one
 * CompositeDisposable that destroy clears, so results arriving after destroy are not delivered to
 * the view. Failures hide the loading indicator, report the error message to the view, and then
 * pass through checkHTTP401, which logs the user out on a 401.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.DirectoryService;
import bd.com.cslsoft.kormee.mvp.contractor.DirectoryContrctor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class DirectoryPresenter implements DirectoryContrctor.DirectoryPresenter{

    private static String TAG = DirectoryPresenter.class.getName();

    private DirectoryService directoryService;
    private DirectoryContrctor.DirectoryView directoryView;

    private AlertDialogManager dialogManager;

    /**
     * Holds each subscription started by the load methods so that destroy can cancel them
     * together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public DirectoryPresenter(DirectoryContrctor.DirectoryView directoryView) {
        this.directoryView = directoryView;
        this.directoryService = ServiceFactory.createService(DirectoryService.class,
                ConnectionString.companyBaseUrl(directoryView.context()));
        this.dialogManager = new AlertDialogManager(directoryView.context());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // clear disposes the outstanding requests but, unlike dispose, leaves the container able
        // to accept new subscriptions, so a later load call still works.
        compositeDisposable.clear();
    }

    @Override
    public void strop() {

    }

    /**
     * Does nothing: no request is sent and the view gets no callback.
     */
    @Override
    public void updateDefaultDepartments(String companyId, JsonArray defaultDepartmentIds, JsonArray selectedDepartmentIds) {

    }

    @Override
    public void getDepartmentList(String companyId) {

        // Offline calls show an alert and return before showLoading, so the view receives no load
        // callback.
        if (!Connection.isConnectingToInternet(directoryView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        directoryView.showLoading();

        JsonObject jsonObject = new JsonObject();
        // Body example: companyId "7" becomes {"companyID":"7"}.
        jsonObject.addProperty("companyID" , companyId);

        compositeDisposable.add(directoryService.departmentList(jsonObject, directoryView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        departmentList -> {
                            Log.i(TAG,departmentList.toString());
                            // A true status with content delivers the list. A true status without
                            // content hides loading and reports "no record founds". A false status
                            // reports failure with a null message and relies on the completion
                            // callback to hide loading.
                            if (departmentList != null && departmentList.isStatus()) {

                                if (departmentList.getContent() != null) {
                                    directoryView.loadDepartmentList(true,
                                            departmentList.getContent(),
                                            null);

                                } else {
                                    directoryView.hideLoading();
                                    directoryView.loadDepartmentList(false, null,
                                            "no record founds");
                                }
                            }else {
                                directoryView.loadDepartmentList(false, null,
                                        null);
                            }

                        },
                        throwable -> {
                            directoryView.hideLoading();
                            directoryView.loadDepartmentList(false, null,
                                    throwable.getMessage());
                            // The view hears of the failure before checkHTTP401 runs, so on a 401
                            // the failed-load callback comes first and the logout follows.
                            checkHTTP401(throwable);
                            Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            directoryView.hideLoading();
                        }
                ));
    }

    @Override
    public void getUserDefaults() {

        if (!Connection.isConnectingToInternet(directoryView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        directoryView.showLoading();


        // Only the token is sent, and the subscription joins the same container that destroy
        // clears.
        compositeDisposable.add(directoryService.userDefaults(directoryView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userDefaultsResponse -> {
                            Log.i(TAG,userDefaultsResponse.toString());
                            // Success is read from isSuccess here rather than isStatus, and only
                            // the content's selected department list reaches the view.
                            if (userDefaultsResponse != null && userDefaultsResponse.isSuccess()) {

                                if (userDefaultsResponse.getContent() != null) {
                                    directoryView.loadUserDefaults(true,
                                            userDefaultsResponse.getContent().getSelectedDepartmentList(),
                                            null);

                                } else {
                                    directoryView.hideLoading();
                                    directoryView.loadUserDefaults(false, null,
                                            "no record founds");
                                }
                            }else {
                                directoryView.loadUserDefaults(false, null,
                                        null);
                            }

                        },
                        throwable -> {
                            directoryView.hideLoading();
                            directoryView.loadUserDefaults(false, null,
                                    throwable.getMessage());
                            checkHTTP401(throwable);
                            Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            directoryView.hideLoading();
                        }
                ));
    }

    @Override
    public void checkHTTP401(Throwable throwable) {

        // A Retrofit 401 shows "Token expire!", sets the stored user ID to null and calls
        // onLogout. Every other error is only logged.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG,"checkHTTP401");
            directoryView.showErrorMessage("Token expire!");
            directoryView.sharedPrefsHandler().setUserID(null);
            directoryView.onLogout();
        } else {
            Log.e(TAG,"others");
        }

    }
}
