/*
 * Loads one page of buyer compliance advice from the company server and hands it to the view. A
 * request checks connectivity first, showing a dialog and stopping when offline, then shows
 * loading, sends the page number with the stored token on the IO scheduler and reports back on the
 * main thread. Errors pass through checkHTTP401, which on a 401 logs the user out through the
 * view. The lifecycle hooks do nothing.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.AdviceService;
import bd.com.cslsoft.kormee.mvp.contractor.AdviceBuyerComplianceContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class AdviceBuyerCompliancePresenter implements AdviceBuyerComplianceContractor.AdviceBuyerCompliancePresenter {
    private static String TAG = AdviceBuyerCompliancePresenter.class.getName();
    private AlertDialogManager dialogManager;
    private AdviceService adviceService;
    private AdviceBuyerComplianceContractor.AdviceBuyerComplianceView adviceBuyerComplianceView;


    /**
     * Builds the service and dialog helper from the view's context once; the same view receives
     * every later callback.
     */
    public AdviceBuyerCompliancePresenter(AdviceBuyerComplianceContractor.AdviceBuyerComplianceView adviceBuyerComplianceView) {
        this.adviceBuyerComplianceView = adviceBuyerComplianceView;
        adviceService = ServiceFactory.createService(AdviceService.class, ConnectionString.companyBaseUrl(adviceBuyerComplianceView.context()));
        dialogManager = new AlertDialogManager(adviceBuyerComplianceView.context());
    }

    /**
     * All four lifecycle hooks are empty, so showing or leaving the screen neither starts nor
     * cancels a request.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void strop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getAdviceBuyerComplianceList(int pageCount) {
        if (!Connection.isConnectingToInternet(adviceBuyerComplianceView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        adviceBuyerComplianceView.showLoading();
        JsonObject jsonObject = new JsonObject();
        // The caller chooses the page; for example passing 2 sends {"page":2} as a JSON number.
        jsonObject.addProperty("page", pageCount);
        // The returned subscription is not kept, so nothing here can cancel a request once it is
        // sent.
        adviceService.adviceBuyerComplianceList(jsonObject, adviceBuyerComplianceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Status true with content gives (true, content, null); status true
                            // with null content hides loading and gives (false, null, "no record
                            // founds"); a null response or false status gives (false, null, null).
                            if (response != null && response.isStatus()) {
                                if (response.getContent() != null) {
                                    // Loading stays visible here until the completion callback
                                    // hides it.
                                    adviceBuyerComplianceView.loadAdviceBuyerComplianceList(true, response.getContent(), null);
                                } else {
                                    adviceBuyerComplianceView.hideLoading();
                                    adviceBuyerComplianceView.loadAdviceBuyerComplianceList(false, null, "no record founds");
                                }
                            } else {
                                adviceBuyerComplianceView.loadAdviceBuyerComplianceList(false, null, null);
                            }

                        },
                        error -> {
                            // Loading is hidden before the 401 check, and the view gets the
                            // failure with the exception message even after a logout.
                            adviceBuyerComplianceView.hideLoading();
                            checkHTTP401(error);
                            adviceBuyerComplianceView.loadAdviceBuyerComplianceList(false, null, error.getMessage());
                            Log.e("AdviceCategoryPresenter", String.valueOf(error.getMessage()));
                        },
                        () -> adviceBuyerComplianceView.hideLoading()
                );
    }


    @Override
    public void checkHTTP401(Throwable e) {
        // A 401 shows an expiry message, sets the stored user ID to null and asks the view to log
        // out; other errors are only logged.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            Log.e(TAG, "sfgsg s 401");
            adviceBuyerComplianceView.showErrorMessage("Token expire!");
            adviceBuyerComplianceView.sharedPrefsHandler().setUserID(null);
            adviceBuyerComplianceView.onLogout();
        } else {
            Log.e(TAG, "others");
        }
    }
}
