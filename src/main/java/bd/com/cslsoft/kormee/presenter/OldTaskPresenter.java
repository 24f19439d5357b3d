/*
 * Loads the old task list and reports it through loadOldTaskList with a success flag and an
 * optional message. An HTTP 401 from that request ends the session: it clears the stored user ID
 * and calls the view's onLogout. The request runs on the IO scheduler and the results arrive on
 * the main thread. The subscription is held in a CompositeDisposable that destroy() clears.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OldTaskListResponse;
import bd.com.cslsoft.kormee.data.webapi.services.MyTaskService;
import bd.com.cslsoft.kormee.mvp.contractor.OldTaskContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class OldTaskPresenter implements OldTaskContractor.LoadOldTaskPresenter{

    private static String TAG = OldTaskPresenter.class.getName();
    private OldTaskContractor.LoadOldTaskView loadOldTaskView;
    private AlertDialogManager dialogManager;
    private MyTaskService myTaskService;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OldTaskPresenter(OldTaskContractor.LoadOldTaskView loadOldTaskView) {
        this.loadOldTaskView = loadOldTaskView;
        this.myTaskService = ServiceFactory.createService(MyTaskService.class,
                ConnectionString.companyBaseUrl(loadOldTaskView.context()));
        dialogManager = new AlertDialogManager(loadOldTaskView.context());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Disposes a pending old-task request so no result or logout callback reaches a view that
        // is being destroyed. The container stays usable for later calls.
        disposables.clear();
    }

    @Override
    public void strop() {

    }



    @Override
    public void getOldTaskList() {
        // When offline, only the alert appears: no loader is shown and loadOldTaskList is not
        // called.
        if (!Connection.isConnectingToInternet(loadOldTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection Plase check your Internet Connetion", false);
        } else {
            loadOldTaskView.showLoading();
            disposables.add(myTaskService.loadoldTaskList(loadOldTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((OldTaskListResponse oldTaskListResponse) -> {

                                Log.i(TAG, oldTaskListResponse.toString());
                                // There are three outcomes. Content present is a success. Null
                                // content is a failure with a fixed no-records message. Status
                                // false is a failure with no message. None of these branches hides
                                // the loader; that is left to the error and completion callbacks.
                                if(oldTaskListResponse!=null && oldTaskListResponse.isStatus()){
                                    if(oldTaskListResponse.getContent()!=null){
                                        loadOldTaskView.loadOldTaskList(true,oldTaskListResponse.getContent(),null);
                                    }else {
                                        loadOldTaskView.loadOldTaskList(false,null,"no record founds");
                                    }
                                }else {
                                    loadOldTaskView.loadOldTaskList(false,null,null);
                                }
                            }, error ->{
                                // checkHTTP401 runs first, so on a 401 the view is told to log out
                                // before hideLoading and loadOldTaskList(false, ...) are called on
                                // it. Anything onLogout tears down must leave those later calls
                                // harmless.
                                checkHTTP401(error);
                                loadOldTaskView.hideLoading();
                                loadOldTaskView.loadOldTaskList(false,null,error.getMessage());
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadOldTaskView.hideLoading() ));
        }
    }



    @Override
    public void checkHTTP401(Throwable t) {
        // Only an HttpException whose code is exactly 401 triggers the logout. Network failures,
        // parse errors and other HTTP codes such as 403 are only logged.
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            Log.e(TAG, "sfgsg s 401");
            // Expired token: clear the stored user and log out
            loadOldTaskView.showErrorMessage("Token expire!");
            // The user ID is cleared before onLogout is called, so whatever onLogout starts
            // already finds no stored user.
            loadOldTaskView.sharedPrefsHandler().setUserID(null);
            loadOldTaskView.onLogout();
        } else {
            Log.e(TAG, "others");
        }
    }
}
