/*
 * Drives the advance search screen: it fetches the search category list and runs a two-criteria
 * search against the company server, passing each result back to the view. Both requests follow
 * the same path: a connectivity check that shows a dialog and stops when offline, a loading
 * indicator, a call on the IO scheduler with the stored token, and results delivered on the main
 * thread. Each subscription goes into one shared container so destroy can drop pending work. An
 * HTTP 401 error logs the user out through the view before the error is reported.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.AdvanceSearchService;
import bd.com.cslsoft.kormee.mvp.contractor.AdvanceSearchContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class AdvanceSearchPresenter implements AdvanceSearchContractor.LoadAdvanceSearchPresenter {
    private static String TAG = AdvanceSearchPresenter.class.getName();
    private AlertDialogManager dialogManager;
    private AdvanceSearchService advanceSearchService;
    private AdvanceSearchContractor.LoadAdvanceSearchView loadAdvanceSearchView;
    /**
     * Holds every request started here; destroy clears it so callbacks stop reaching the view
     * after teardown.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public AdvanceSearchPresenter(AdvanceSearchContractor.LoadAdvanceSearchView loadAdvanceSearchView) {
        this.loadAdvanceSearchView = loadAdvanceSearchView;
        // The service and dialog helper are built once from the view's context, so the view must
        // supply a context when the presenter is created.
        advanceSearchService = ServiceFactory.createService(AdvanceSearchService.class, ConnectionString.companyBaseUrl(loadAdvanceSearchView.context()));
        dialogManager = new AlertDialogManager(loadAdvanceSearchView.context());
    }

    @Override
    public void resume() {
        // Each resume reloads the category list, so returning to the screen issues a fresh
        // request.
        getAdvanceSearchCategoryList();
    }

    @Override
    public void pause() {

    }

    @Override
    public void strop() {

    }

    @Override
    public void destroy() {
        // Disposes the tracked subscriptions; clear leaves the container usable, so later requests
        // can still be added.
        disposables.clear();
    }

    @Override
    public void getAdvanceSearch(String firstCategoryId, String firstKeyWord, String secondCategoryId, String secondKeyWord) {
        // When offline only the dialog shows; the view gets no result callback and loading is
        // never started.
        if (!Connection.isConnectingToInternet(loadAdvanceSearchView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        loadAdvanceSearchView.showLoading();
        // A null argument is stored in the body as JSON null rather than left out.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("firstCategoryID", firstCategoryId);
        jsonObject.addProperty("firstKeyWord", firstKeyWord);
        jsonObject.addProperty("secondCategoryID", secondCategoryId);
        jsonObject.addProperty("secondKeyWord", secondKeyWord);
        // The call runs on the IO scheduler and results are observed on the main thread, so the
        // view callbacks below may touch the UI.
        disposables.add(advanceSearchService.loadAdvanceSearch(jsonObject, loadAdvanceSearchView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            Log.i(TAG, response.toString());
                            // Three outcomes: status true with content gives (true, content,
                            // null); status true with null content hides loading and gives (false,
                            // null, "no record founds"); anything else gives (false, null, null),
                            // leaving the view to pick its own message.
                            if (response != null && response.isStatus()) {
                                if (response.getContent() != null) {
                                    // Loading is not hidden on this path; the completion callback
                                    // does that.
                                    loadAdvanceSearchView.loadAdvanceSearch(true, response.getContent(), null);
                                } else {
                                    loadAdvanceSearchView.hideLoading();
                                    loadAdvanceSearchView.loadAdvanceSearch(false, null, "no record founds");

                                }
                            } else {
                                loadAdvanceSearchView.loadAdvanceSearch(false, null, null);
                            }

                        },
                        error -> {
                            // Loading is hidden first, then a 401 may log out, and the view still
                            // receives the failure with the exception message, which can be null.
                            loadAdvanceSearchView.hideLoading();
                            checkHTTP401(error);
                            loadAdvanceSearchView.loadAdvanceSearch(false, null, error.getMessage());
                            Log.e("UserLoginPresenter", String.valueOf(error.getMessage()));

                        },
                        () -> loadAdvanceSearchView.hideLoading()
                ));
    }

    @Override
    public void getAdvanceSearchCategoryList() {

        if (!Connection.isConnectingToInternet(loadAdvanceSearchView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        loadAdvanceSearchView.showLoading();
        // Same flow as the search, but the only input is the stored token.
        disposables.add(advanceSearchService.loadAdvanceSearchCategory(loadAdvanceSearchView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            Log.i(TAG, response.toString());
                            if (response != null && response.isStatus()) {
                                if (response.getContent() != null) {
                                    loadAdvanceSearchView.loadAdvanceSearchCategoryList(true, response.getContent(), null);
                                } else {
                                    loadAdvanceSearchView.hideLoading();
                                    loadAdvanceSearchView.loadAdvanceSearchCategoryList(false, null, "no record founds");

                                }
                            } else {
                                loadAdvanceSearchView.loadAdvanceSearchCategoryList(false, null, null);
                            }

                        },
                        error -> {
                            loadAdvanceSearchView.hideLoading();
                            checkHTTP401(error);
                            loadAdvanceSearchView.loadAdvanceSearchCategoryList(false, null, error.getMessage());
                            Log.e("UserLoginPresenter", String.valueOf(error.getMessage()));
                        },
                        () -> loadAdvanceSearchView.hideLoading()
                ));
    }

    @Override
    public void checkHTTP401(Throwable e) {
        // On a 401 the view shows an expiry message, the stored user ID is set to null and the
        // view logs out; any other error is only logged. Example: a 500 response takes the else
        // branch and changes nothing.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            Log.e(TAG, "sfgsg s 401");
            loadAdvanceSearchView.showErrorMessage("Token expire!");
            loadAdvanceSearchView.sharedPrefsHandler().setUserID(null);
            loadAdvanceSearchView.onLogout();
        } else {
            Log.e(TAG, "others");
        }
    }
}
