/*
 * Fetches organization dashboard data from a company web API and hands each result to a view, one
 * endpoint per public method. The constructor builds the service from the company base URL read
 * through the view's context, so the view must already be able to supply a context. Each load
 * method checks connectivity and shows loading. It then sends the stored token, and for two
 * endpoints a body, switches to the main thread, and maps the reply into a success flag, data and
 * a message for the matching view callback. Every subscription goes into one shared
 * CompositeDisposable that destroy() clears, and resume() starts four of the loads at once.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.OrganizationService;
import bd.com.cslsoft.kormee.mvp.contractor.OrganizationContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class OrganizationPresenter implements OrganizationContractor.OrganizationPresenter {
    public static String TAG = OrganizationPresenter.class.getName();
    public OrganizationContractor.OrganizationView organizationView;
    public OrganizationService organizationService;
    private AlertDialogManager dialogManager;
    /**
     * Holds every request started by this presenter so destroy() can dispose them together;
     * clear() leaves the container usable, so loads started after destroy() are still registered
     * and cancellable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The view is stored first because both the service base URL and the dialog manager are
     * derived from its context.
     */
    public OrganizationPresenter(OrganizationContractor.OrganizationView view) {
        this.organizationView = view;
        organizationService = ServiceFactory.createService(OrganizationService.class, ConnectionString.companyBaseUrl(organizationView.context()));
        dialogManager = new AlertDialogManager(view.context());
    }

    @Override
    public void getGenderBreakdown() {
        // Offline, no request is sent and showLoading is never called, so the view gets no data
        // callback at all; the alert is the only feedback.
        if (!Connection.isConnectingToInternet(organizationView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            organizationView.showLoading();
            JsonObject jsonObject = new JsonObject();
            // The body is always {"departmentID":"all"}; this method offers no way to ask for a
            // single department.
            jsonObject.addProperty("departmentID", "all");
            // Network work runs on the IO scheduler and callbacks on the Android main thread, so
            // the view methods below may touch UI; the Disposable is added to disposables so
            // destroy() can cancel a pending call.
            disposables.add(organizationService.loadOrganizationGenderBreakdown(jsonObject, organizationView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        // Three outcomes: flag true with content gives (true, content, null); flag
                        // true with null content gives (false, null, "no record founds"); a false
                        // flag gives (false, null, null), leaving the view to choose its own
                        // message. This endpoint's response type exposes its flag as isSuccess().
                        if (response != null && response.isSuccess()) {
                            if (response.getContent() != null) {
                                // Loading is not hidden here; the completion callback does that
                                // after the view already has the data.
                                organizationView.loadGenderBreakDownView(true, response.getContent(), null);
                            } else {
                                organizationView.hideLoading();
                                organizationView.loadGenderBreakDownView(false, null, "no record founds");
                            }
                        } else {
                            organizationView.loadGenderBreakDownView(false, null, null);
                        }
                    }, throwable -> {
                        // In RxJava onError and onComplete are exclusive, so the error path must
                        // hide loading itself. The view then receives the exception message, which
                        // may be null.
                        organizationView.hideLoading();
                        checkHTTP401(throwable);
                        organizationView.loadGenderBreakDownView(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        // Runs after the response has been handled and hides loading for every
                        // non-error outcome, including the success case above.
                        organizationView.hideLoading();
                    }));

        }
    }

    @Override
    public void getSalarySpread() {
        // Same flow as getGenderBreakdown, but only the token is sent with no request body, and
        // success is read from isStatus().
        if (!Connection.isConnectingToInternet(organizationView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            organizationView.showLoading();
            disposables.add(organizationService.organizationSalarySpread(organizationView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        // The flag here is isStatus(); the null-content and false-flag cases map
                        // to the same three view results as the gender breakdown.
                        if (response != null && response.isStatus()) {
                            if (response.getContent() != null) {
                                organizationView.loadSalarySpread(true, response.getContent(), null);
                            } else {
                                organizationView.hideLoading();
                                organizationView.loadSalarySpread(false, null, "no record founds");
                            }
                        } else {
                            organizationView.loadSalarySpread(false, null, null);
                        }
                    }, throwable -> {
                        organizationView.hideLoading();
                        checkHTTP401(throwable);
                        organizationView.loadSalarySpread(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        organizationView.hideLoading();
                    }));

        }
    }

    @Override
    public void getAgeDemography() {
        if (!Connection.isConnectingToInternet(organizationView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            organizationView.showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("departmentID", "all");
            // Sends the same all-departments body as the gender breakdown, paired with the stored
            // token.
            disposables.add(organizationService.organizationAgeDemography(jsonObject, organizationView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        if (response != null && response.isStatus()) {
                            if (response.getContent() != null) {
                                organizationView.loadAgeDemography(true, response.getContent(), null);
                            } else {

                                organizationView.hideLoading();
                                organizationView.loadAgeDemography(false, null, "no record founds");
                            }
                        } else {
                            organizationView.loadAgeDemography(false, null, null);
                        }
                    }, throwable -> {
                        organizationView.hideLoading();
                        checkHTTP401(throwable);
                        organizationView.loadAgeDemography(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        organizationView.hideLoading();
                    }));
        }
    }

    @Override
    public void getEmployeeHistogram() {
        if (!Connection.isConnectingToInternet(organizationView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            organizationView.showLoading();
            // Token-only request; the reply is mapped to loadEmployeeHistogram with the same three
            // success, empty and failure results as the other loads.
            disposables.add(organizationService.organizationEmployeeHistogram(organizationView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        if (response != null && response.isStatus()) {
                            if (response.getContent() != null) {
                                organizationView.loadEmployeeHistogram(true, response.getContent(), null);
                            } else {
                                organizationView.hideLoading();
                                organizationView.loadEmployeeHistogram(false, null, "no record founds");
                            }
                        } else {
                            organizationView.loadEmployeeHistogram(false, null, null);
                        }
                    }, throwable -> {
                        organizationView.hideLoading();
                        checkHTTP401(throwable);
                        organizationView.loadEmployeeHistogram(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        organizationView.hideLoading();
                    }));
        }
    }

    @Override
    public void getDepartmentWiseEmployee() {
        if (!Connection.isConnectingToInternet(organizationView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            organizationView.showLoading();
            // Token-only request; there is no department filter, and the whole content object is
            // passed on unchanged.
            disposables.add(organizationService.organizationDepartmentWiseEmployee(organizationView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        if (response != null && response.isStatus()) {
                            if (response.getContent() != null) {
                                organizationView.loadDepartmentWiseEmployee(true, response.getContent(), null);
                            } else {
                                organizationView.hideLoading();
                                organizationView.loadDepartmentWiseEmployee(false, null, "no record founds");
                            }
                        } else {
                            organizationView.loadDepartmentWiseEmployee(false, null, null);
                        }

                    }, throwable -> {
                        organizationView.hideLoading();
                        checkHTTP401(throwable);
                        organizationView.loadDepartmentWiseEmployee(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        organizationView.hideLoading();
                    }));
        }
    }

    @Override
    public void getMigrationRecruitment() {
        if (!Connection.isConnectingToInternet(organizationView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            organizationView.showLoading();
            // Token-only request whose content carries two datasets delivered together.
            disposables.add(organizationService.organizationMigrationAndRecruitment(organizationView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        if (response != null && response.isStatus()) {
                            if (response.getContent() != null) {
                                // The single content object is split into its migration and
                                // recruitment parts, so this view callback takes two data
                                // arguments; every failure case below passes null for both.
                                organizationView.loadMigrationRecruitment(true, response.getContent().getMigrationData(), response.getContent().getRecruitmentData(), null);
                            } else {
                                organizationView.hideLoading();
                                organizationView.loadMigrationRecruitment(false, null, null, "no record founds");
                            }
                        } else {
                            organizationView.loadMigrationRecruitment(false, null, null, null);
                        }
                    }, throwable -> {
                        organizationView.hideLoading();
                        checkHTTP401(throwable);
                        organizationView.loadMigrationRecruitment(false, null, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        organizationView.hideLoading();
                    }));
        }
    }

    @Override
    public void getDepartmentStrength() {
        if (!Connection.isConnectingToInternet(organizationView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            organizationView.showLoading();
            // Token-only request; its response type exposes the success flag as issuccess(),
            // checked on the next line.
            disposables.add(organizationService.organizationDepartmentStrenght(organizationView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Log.i(TAG, response.toString());
                        if (response != null && response.issuccess()) {
                            if (response.getContent() != null) {
                                organizationView.loadDepartmentStrength(true, response.getContent(), null);
                            } else {
                                organizationView.hideLoading();
                                organizationView.loadDepartmentStrength(false, null, "no record founds");
                            }
                        } else {
                            organizationView.loadDepartmentStrength(false, null, null);
                        }

                    }, throwable -> {
                        organizationView.hideLoading();
                        checkHTTP401(throwable);
                        organizationView.loadDepartmentStrength(false, null, throwable.getMessage());
                        Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                    }, () -> {
                        organizationView.hideLoading();
                    }));
        }
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        // Only the log message differs by case: an HttpException with code 401 logs
        // "checkHTTP401", one with any other code such as 500 logs "others", and a non-HTTP
        // failure such as a connection error also logs "others". Nothing is returned or shown, and
        // the callers still report the error to the view themselves.
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            if (ex.code() == 401) {
                Log.e(TAG, "checkHTTP401");
            } else {
                Log.e(TAG, "others");
            }
        } else {
            Log.e(TAG, "others");
        }
    }

    /* App LifeCycle  */
    @Override
    public void resume() {
        // Starts four requests that run concurrently, so results can arrive in any order, and each
        // one's completion hides loading on its own. Employee histogram, department-wise employee
        // and migration/recruitment are not loaded here and need explicit calls.
        getGenderBreakdown();
        getDepartmentStrength();
        getSalarySpread();
        getAgeDemography();
    }

    @Override
    public void pause() {

    }

    @Override
    public void strop() {

    }

    @Override
    public void destroy() {
        // Disposes every request still pending so no callback reaches the view after it is gone.
        disposables.clear();
    }
/* App LifeCycle Close */
}
