/*
 * Fetches grievance types and the users a grievance can be submitted to, and submits a grievance,
 * each through a web service built from the company base URL and authorised with the token from
 * the view's shared preferences. Each call first checks connectivity and, when offline, shows an
 * alert dialog and makes no request and no view callback. Online calls show the loader, run on the
 * io scheduler and report back on the main thread, and their subscriptions are kept in one
 * CompositeDisposable that destroy clears. Errors pass through checkHTTP401, which logs the user
 * out on a 401, and then still reach the view as a failure.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.GrievanceService;
import bd.com.cslsoft.kormee.mvp.contractor.RaisedGrievanceContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class RaisedGrievancePresenter implements RaisedGrievanceContractor.RaisedGrievancePresenter {
    private static String TAG = RaisedGrievancePresenter.class.getName();
    private RaisedGrievanceContractor.RaisedGrievanceView raisedGrievanceView;
    private GrievanceService grievanceService;
    /**
     * Used only for the offline alert; built from the view's context in the constructor.
     */
    private AlertDialogManager dialogManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RaisedGrievancePresenter(RaisedGrievanceContractor.RaisedGrievanceView raisedGrievanceView) {
        this.raisedGrievanceView = raisedGrievanceView;
        grievanceService = ServiceFactory.createService(GrievanceService.class,
                ConnectionString.companyBaseUrl(raisedGrievanceView.context()));
        dialogManager = new AlertDialogManager(raisedGrievanceView.context());
    }

    @Override
    public void getGrievanceType() {
        if (!Connection.isConnectingToInternet(raisedGrievanceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            raisedGrievanceView.showLoading();
            disposables.add(grievanceService.grievanceType(raisedGrievanceView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listResponse -> {
                                Log.i(TAG, listResponse.toString());
                                // Three outcomes: status true with content gives (true, content,
                                // null); status true with null content hides the loader and gives
                                // (false, null, "no record founds"); a false status gives (false,
                                // null, null), leaving any message to the view.
                                if (listResponse != null && listResponse.isStatus()) {
                                    if (listResponse.getContent() != null) {
                                        raisedGrievanceView.loadGrievanceType(true, listResponse.getContent(), null);
                                    } else {
                                        raisedGrievanceView.hideLoading();
                                        raisedGrievanceView.loadGrievanceType(false, null, "no record founds");
                                    }
                                } else {
                                    raisedGrievanceView.loadGrievanceType(false, null, null);
                                }
                            },
                            e -> {
                                raisedGrievanceView.hideLoading();
                                // A 401 triggers the logout here, and the failure callback below
                                // is still made afterwards with the exception message.
                                checkHTTP401(e);
                                raisedGrievanceView.loadGrievanceType(false, null, e.getMessage());
                                Log.e("LoadGrievanceType", String.valueOf(e.getMessage()));
                            }, () -> raisedGrievanceView.hideLoading()));
        }
    }

    @Override
    public void getGrievanceSubmittedToUsers() {
        if (!Connection.isConnectingToInternet(raisedGrievanceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            raisedGrievanceView.showLoading();
            disposables.add(grievanceService.grievanceSubmittedToUser(raisedGrievanceView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listResponse -> {
                                Log.i(TAG, listResponse.toString());
                                // Same three outcomes as the grievance-type request: (true,
                                // content, null), (false, null, "no record founds") for missing
                                // content, or (false, null, null) for a false status.
                                if (listResponse != null && listResponse.isStatus()) {
                                    if (listResponse.getContent() != null) {
                                        raisedGrievanceView.loadGrievanceSubmittedToUsers(true, listResponse.getContent(), null);
                                    } else {
                                        raisedGrievanceView.hideLoading();
                                        raisedGrievanceView.loadGrievanceSubmittedToUsers(false, null, "no record founds");
                                    }
                                } else {
                                    raisedGrievanceView.loadGrievanceSubmittedToUsers(false, null, null);
                                }
                            },
                            e -> {
                                raisedGrievanceView.hideLoading();
                                // On 401 the view is logged out and then still receives the
                                // failure callback below.
                                checkHTTP401(e);
                                raisedGrievanceView.loadGrievanceSubmittedToUsers(false, null, e.getMessage());
                                Log.e("LoadGrievanceSubmitted", String.valueOf(e.getMessage()));
                            }, () -> raisedGrievanceView.hideLoading()));
        }
    }

    @Override
    public void getSubmitGrievance(String grievanceID, String grievanceTypeID, String description, boolean isAnonymous, String addressTo) {
        if (!Connection.isConnectingToInternet(raisedGrievanceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            // The IDs, description and addressee's name are sent as JSON strings, and isAnonymous
            // as a JSON boolean.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("grievanceID", grievanceID);
            jsonObject.addProperty("grievanceTypeID", grievanceTypeID);
            jsonObject.addProperty("description", description);
            jsonObject.addProperty("isAnonymous", isAnonymous);
            jsonObject.addProperty("addressTo", addressTo);

            raisedGrievanceView.showLoading();

            disposables.add(grievanceService.submitGrievance(jsonObject, raisedGrievanceView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(formElementResponse -> {
                                Log.i(TAG, formElementResponse.toString());
                                // Only the success flag reaches the view; the rest of the response
                                // is only logged.
                                raisedGrievanceView.loadSubmitGrievance(formElementResponse.isSuccess());
                            },
                            e -> {
                                // Unlike the list requests, the 401 check runs before hideLoading,
                                // and the view then receives false with no message.
                                checkHTTP401(e);
                                raisedGrievanceView.hideLoading();
                                raisedGrievanceView.loadSubmitGrievance(false);
                                Log.e("UserLoginPresenter", String.valueOf(e.getMessage()));
                            }, () -> raisedGrievanceView.hideLoading()));
        }
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 401) {
            Log.e(TAG, "checkHTTP401");
            raisedGrievanceView.showErrorMessage("Token expire!");
            raisedGrievanceView.sharedPrefsHandler().setUserID(null);
            raisedGrievanceView.onLogout();
        } else {
            Log.e(TAG, "others");
        }
    }

    /**
     * Running requests are disposed on destroy. The other lifecycle hooks are empty.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        // clear disposes the running requests so their callbacks no longer reach the view, and
        // leaves the container usable for later requests.
        disposables.clear();
    }

    @Override
    public void strop() {

    }
}
