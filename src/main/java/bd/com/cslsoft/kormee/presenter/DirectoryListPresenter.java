/*
 * Drives the directory screen by checking connectivity, building Gson request bodies and calling
 * the directory web service with the saved token. Results go back to the view through its load
 * callbacks. Every request runs on the RxJava io scheduler and delivers its callbacks on the
 * Android main thread, so the view is only touched from the UI thread. Each load method follows
 * the same order: connectivity check, showLoading, request, then a view callback. That callback's
 * first argument is the success flag, its second the content and its third a message or null.
 * Subscriptions are not stored, so the empty lifecycle hooks leave requests in flight untouched.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.pojo.DirectoryList;
import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.DirectoryService;
import bd.com.cslsoft.kormee.mvp.contractor.DirectoryListContrctor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

public class DirectoryListPresenter implements DirectoryListContrctor.DirectoryListPresenter {

    /**
     * Log tag; it is the name of the DirectoryList data class, not of this presenter.
     */
    private static String TAG = DirectoryList.class.getName();

    private DirectoryService directoryService;
    private DirectoryListContrctor.DirectoryListView directoryListView;

    private AlertDialogManager dialogManager;


    /**
     * Needs a view that can already supply a Context, because the Context is used both to resolve
     * the company base URL the service is built against and to create the alert dialog manager.
     */
    public DirectoryListPresenter(DirectoryListContrctor.DirectoryListView directoryListView) {
        this.directoryListView = directoryListView;
        this.directoryService = ServiceFactory.createService(DirectoryService.class, ConnectionString.companyBaseUrl(directoryListView.context()));
        this.dialogManager = new AlertDialogManager(directoryListView.context());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void strop() {

    }

    @Override
    public void getDirectoryList(String companyId, List<String> departmentIds) {

        // When offline, the method shows an alert and returns before showLoading, so no loading
        // indicator is left to hide and the view gets no load callback.
        if (!Connection.isConnectingToInternet(directoryListView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        directoryListView.showLoading();
        // Copies the department IDs into a JSON array in list order. An empty list sends an empty
        // array, and a null list throws NullPointerException in the loop before any request is
        // made.
        JsonArray jsonArray = new JsonArray();
        for (String id: departmentIds){
            jsonArray.add(id);
        }

        // Request body example: companyId "7" with departments ["2","5"] becomes
        // {"companyID":"7","departmentIDs":["2","5"]}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("companyID" , companyId);
        jsonObject.add("departmentIDs",jsonArray);


        // The saved token is read once, when the call is built, and passed to the service
        // alongside the body.
        directoryService.directoryList(jsonObject, directoryListView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        directoryListResponse -> {
                            Log.i(TAG,directoryListResponse.toString());
                            // There are three outcomes. A true status with content passes the list
                            // and a null message. A true status without content hides the loading
                            // indicator and reports "no record founds". A false status reports
                            // failure with a null message and leaves hiding to the completion
                            // callback.
                            if (directoryListResponse != null && directoryListResponse.isStatus()) {

                                if (directoryListResponse.getContent() != null) {
                                    directoryListView.loadDirectoryList(true,
                                            directoryListResponse.getContent(),
                                            null);

                                } else {
                                    directoryListView.hideLoading();
                                    directoryListView.loadDirectoryList(false, null,
                                            "no record founds");
                                }
                            }else {
                                directoryListView.loadDirectoryList(false, null,
                                        null);
                            }

                        },
                        throwable -> {
                            // Errors, including HTTP failures, hide the loading indicator and pass
                            // the throwable's message, which may be null, to the view. No 401
                            // check happens on this path, so an expired token does not log the
                            // user out here.
                            directoryListView.hideLoading();
                            directoryListView.loadDirectoryList(false, null,
                                    throwable.getMessage());
                            Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            // Completion hides the loading indicator, covering the success
                            // branches that do not hide it themselves.
                            directoryListView.hideLoading();
                        }
                );
    }

    /**
     * This sends no connectivity check and shows no loading indicator. On failure a 401 logs out,
     * and the view receives false with the message "Fail".
     */
    @Override
    public void updateDefaultDepartments(String companyId, JsonArray defaultDepartmentIds,
                                         JsonArray selectedDepartmentIds) {

        // Body example: companyId "7" with default ["1"] and selected ["1","3"] becomes
        // {"companyID":"7","selectedDepartmentIDs":["1","3"],"defaultDepartmentIDs":["1"]}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("companyID",companyId);
        jsonObject.add("selectedDepartmentIDs",selectedDepartmentIds);
        jsonObject.add("defaultDepartmentIDs",defaultDepartmentIds);
        Log.i(TAG,"updateDefaultDepartments "+jsonObject.toString());

        directoryService.updateDefaultDepartment(jsonObject,
                directoryListView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        commonResponse -> {
                            // The view receives the response's success flag together with the
                            // message held in its common content.
                            directoryListView.updateDefaultDepartmentsResponse(commonResponse.isSuccess(),
                                    commonResponse.getCommonContent().getMessage());
                        },
                        throwable -> {
                            // The 401 check runs before the view is told of the failure, so on an
                            // expired token the logout sequence starts first and the "Fail"
                            // callback still follows.
                            checkHTTP401(throwable);
                            Log.e(TAG,"updateDefaultCompany"+throwable.getMessage());
                            directoryListView.updateDefaultDepartmentsResponse(false, "Fail");

                        }
                );
    }

    @Override
    public void getDepartmentList(String companyId) {

        // Same pattern as getDirectoryList, but the body carries only the company ID, for example
        // {"companyID":"7"}, and results go to loadDepartmentList.
        if (!Connection.isConnectingToInternet(directoryListView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        directoryListView.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("companyID" , companyId);

        directoryService.departmentList(jsonObject, directoryListView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        departmentList -> {
                            Log.i(TAG,departmentList.toString());
                            if (departmentList != null && departmentList.isStatus()) {

                                if (departmentList.getContent() != null) {
                                    directoryListView.loadDepartmentList(true,
                                            departmentList.getContent(),
                                            null);

                                } else {
                                    directoryListView.hideLoading();
                                    directoryListView.loadDepartmentList(false, null,
                                            "no record founds");
                                }
                            }else {
                                directoryListView.loadDepartmentList(false, null,
                                        null);
                            }

                        },
                        throwable -> {
                            // As in getDirectoryList, errors here never reach checkHTTP401.
                            directoryListView.hideLoading();
                            directoryListView.loadDepartmentList(false, null,
                                    throwable.getMessage());
                            Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            directoryListView.hideLoading();
                        }
                );

    }

    @Override
    public void getUserDefaults() {

        if (!Connection.isConnectingToInternet(directoryListView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        directoryListView.showLoading();


        // This request sends only the token, with no body.
        directoryService.userDefaults(directoryListView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userDefaultsResponse -> {
                            Log.i(TAG,userDefaultsResponse.toString());
                            // Unlike the other loads, success here is read from isSuccess rather
                            // than isStatus, and only the selected department list from the
                            // content is passed to the view.
                            if (userDefaultsResponse != null && userDefaultsResponse.isSuccess()) {

                                if (userDefaultsResponse.getContent() != null) {
                                    directoryListView.loadUserDefaults(true,
                                            userDefaultsResponse.getContent().getSelectedDepartmentList(),
                                            null);

                                } else {
                                    directoryListView.hideLoading();
                                    directoryListView.loadUserDefaults(false, null,
                                            "no record founds");
                                }
                            }else {
                                directoryListView.loadUserDefaults(false, null,
                                        null);
                            }

                        },
                        throwable -> {
                            directoryListView.hideLoading();
                            directoryListView.loadUserDefaults(false, null,
                                    throwable.getMessage());
                            Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            directoryListView.hideLoading();
                        }
                );
    }

    @Override
    public void checkHTTP401(Throwable throwable) {

        // Only a Retrofit HttpException with code 401 counts as an expired session. In that case
        // the view shows "Token expire!", the stored user ID is set to null and onLogout is
        // called, in that order. Any other throwable is only logged. In this class it is called
        // only from the updateDefaultDepartments error path.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG,"checkHTTP401");
            directoryListView.showErrorMessage("Token expire!");
            directoryListView.sharedPrefsHandler().setUserID(null);
            directoryListView.onLogout();
        } else {
            Log.e(TAG,"others");
        }

    }
}
