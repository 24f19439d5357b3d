/*
 * Fetches three grievance lists (raised, public and reported) and changes a grievance's privacy
 * through a web service, then passes each result to the view. Each request first checks
 * connectivity; when offline it shows an alert dialog and makes no request. Requests run on the io
 * scheduler and deliver on the Android main thread, where the view is updated. The view supplies
 * the context for the service base URL and the dialog manager at construction, and the token from
 * its shared preferences on each call. Every error handler passes the throwable to checkHTTP401,
 * which on a 401 clears the stored user ID and logs the user out.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.GrievanceService;
import bd.com.cslsoft.kormee.mvp.contractor.GrievanceContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class GrievancePresenter implements GrievanceContractor.GrievancePresenter {
    private static String TAG = GrievancePresenter.class.getName();

    /**
     * Created once in the constructor against the company base URL read from the view's context,
     * so that URL is fixed for the presenter's lifetime.
     */
    private GrievanceService grievanceService;

    private GrievanceContractor.GrievanceView grievanceView;

    private AlertDialogManager dialogManager;

    /**
     * Holds the raised-grievances subscription so that destroy can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The view must already be able to return a context, because both the service URL and the
     * dialog manager are derived from it here.
     */
    public GrievancePresenter(GrievanceContractor.GrievanceView grievanceView) {
        this.grievanceView = grievanceView;
        this.grievanceService = ServiceFactory.createService(GrievanceService.class, ConnectionString.companyBaseUrl(grievanceView.context()));
        this.dialogManager = new AlertDialogManager(grievanceView.context());
    }


    @Override
    public void getRaisedGrievances() {
        // The connectivity check comes before showLoading, so a skipped request never leaves a
        // loading indicator on screen.
        if (!Connection.isConnectingToInternet(grievanceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        grievanceView.showLoading();

        // The token is read at call time rather than cached, so a token stored after construction
        // is the one that gets sent.
        disposables.add(grievanceService.raisedGrievances(grievanceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    // A reply counts as a success only when status is true. A true status with
                    // null content is reported as a failure with the message "no record founds",
                    // after loading is hidden.
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            grievanceView.loadRaisedGrievances(true, response.getContent(), null);
                        } else {
                            grievanceView.hideLoading();
                            grievanceView.loadRaisedGrievances(false, null, "no record founds");
                        }
                    } else {
                        // A false status reports failure with a null message. Hiding the loader is
                        // left to the completion handler.
                        grievanceView.loadRaisedGrievances(false, null, null);
                    }
                }, throwable -> {
                    // After onError the completion handler never runs, so loading must be hidden
                    // here.
                    grievanceView.hideLoading();
                    // On a 401 the logout happens before the view is told about the failure, and
                    // the view still receives the throwable's message.
                    checkHTTP401(throwable);
                    grievanceView.loadRaisedGrievances(false, null, throwable.getMessage());
                    Log.e("LoadRaisedGrievance", String.valueOf(throwable.getMessage()));
                }, () -> {
                    // On the data path onNext does not hide loading, so this is the point where
                    // the loader goes away after the list is shown.
                    grievanceView.hideLoading();
                }));
    }

    @Override
    public void getPublicGrievances() {
        // Uses the same offline, status and content branching as getRaisedGrievances, but reports
        // through loadPublicGrievances.
        if (!Connection.isConnectingToInternet(grievanceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        grievanceView.showLoading();
        grievanceService.publicGrievances(grievanceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            grievanceView.loadPublicGrievances(true, response.getContent(), null);
                        } else {
                            grievanceView.hideLoading();
                            grievanceView.loadPublicGrievances(false, null, "no record founds");
                        }
                    } else {
                        grievanceView.loadPublicGrievances(false, null, null);
                    }
                }, throwable -> {
                    grievanceView.hideLoading();
                    checkHTTP401(throwable);
                    grievanceView.loadPublicGrievances(false, null, throwable.getMessage());
                    Log.e("LoadRaisedGrievance", String.valueOf(throwable.getMessage()));
                }, () -> {
                    grievanceView.hideLoading();
                });
    }

    @Override
    public void getReportedGrievances() {
        // Follows the same flow as the other list calls, with results sent to
        // loadReportedGrievances.
        if (!Connection.isConnectingToInternet(grievanceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        grievanceView.showLoading();
        grievanceService.reportedGrievances(grievanceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    if (response != null && response.isStatus()) {
                        if (response.getContent() != null) {
                            grievanceView.loadReportedGrievances(true, response.getContent(), null);
                        } else {
                            grievanceView.hideLoading();
                            grievanceView.loadReportedGrievances(false, null, "no record founds");
                        }
                    } else {
                        grievanceView.loadReportedGrievances(false, null, null);
                    }
                }, throwable -> {
                    grievanceView.hideLoading();
                    checkHTTP401(throwable);
                    grievanceView.loadReportedGrievances(false, null, throwable.getMessage());
                    Log.e("LoadRaisedGrievance", String.valueOf(throwable.getMessage()));
                }, () -> {
                    grievanceView.hideLoading();
                });
    }

    @Override
    public void getGrievancePrivacy(String grievanceID, boolean isPublic) {
        if (!Connection.isConnectingToInternet(grievanceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        // The request body looks like {"grievanceID":"7","isPublic":true}. isPublic is added as a
        // JSON boolean, not as a string.
        JsonObject obj = new JsonObject();
        obj.addProperty("grievanceID", grievanceID);
        obj.addProperty("isPublic", isPublic);

        grievanceView.showLoading();
        Log.d(TAG, "getGrievancePrivacy  " + grievanceID + " " + isPublic);
        grievanceService.updateGrievancePrivacy(obj, grievanceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, response.toString());
                    // Unlike the list calls, the reply's success flag goes straight to the view,
                    // and content is not checked.
                    grievanceView.updateGrievancePrivacy(response.isSuccess());
                }, throwable -> {
                    // Here checkHTTP401 runs before hideLoading. A 401 still ends with
                    // updateGrievancePrivacy(false) after the logout request.
                    checkHTTP401(throwable);
                    grievanceView.hideLoading();
                    grievanceView.updateGrievancePrivacy( false);
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {
                    grievanceView.hideLoading();
                });
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        // Only an HttpException with code 401 triggers logout. Any other throwable, including
        // other HTTP status codes, is only logged.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401)
        {
            Log.e(TAG, "checkHTTP401");
            grievanceView.showErrorMessage("Token expire!");
            // The stored user ID is set to null first, and then the view is asked to log out.
            grievanceView.sharedPrefsHandler().setUserID(null);
            grievanceView.onLogout();
        }else {
            Log.e(TAG, "others");
        }
    }

    @Override
    public void resume() {
        // Each resume fetches the raised grievances again, so that list reloads every time the
        // screen returns.
        getRaisedGrievances();
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // clear disposes the held subscriptions and keeps the container usable for later
        // additions.
        disposables.clear();
    }

    @Override
    public void strop() {

    }


}
