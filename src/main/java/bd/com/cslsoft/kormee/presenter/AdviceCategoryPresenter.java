/*
 * Fetches advice categories for an advice type and, separately, the advice items in one category,
 * reporting each to the view. Both requests share one path: a connectivity check that shows a
 * dialog and stops when offline, a loading indicator, a call on the IO scheduler with the stored
 * token, and results on the main thread. Its 401 handling only logs, so an expired token leaves
 * the user signed in and the view just receives the error message.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.AdviceService;
import bd.com.cslsoft.kormee.mvp.contractor.AdviceCategoryContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class AdviceCategoryPresenter implements AdviceCategoryContractor.AdviceCategoryPresenter {
    private  static String TAG=AdviceCategoryPresenter.class.getName();
    private AlertDialogManager dialogManager;
    private AdviceService adviceService;
    private AdviceCategoryContractor.AdviceCategoryView adviceCategoryView;

    public AdviceCategoryPresenter(AdviceCategoryContractor.AdviceCategoryView adviceCategoryView) {
        this.adviceCategoryView = adviceCategoryView;
        // The service and dialog helper are built once from the view's context at construction.
        adviceService = ServiceFactory.createService(AdviceService.class, ConnectionString.companyBaseUrl(adviceCategoryView.context()));
        dialogManager = new AlertDialogManager(adviceCategoryView.context());
    }

    @Override
    public void pause() {

    }

    /**
     * Resume does nothing, so the view must call the getters itself to load data.
     */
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
    public void getAdviceCategoryList(String adviceType) {
        if (!Connection.isConnectingToInternet(adviceCategoryView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        adviceCategoryView.showLoading();
        JsonObject jsonObject = new JsonObject();
        // The type is sent as given; a null type goes as JSON null.
        jsonObject.addProperty("adviceType", adviceType);
        // The subscription is not kept, so a pending request is not cancelled by destroy.
        adviceService.adviceCategoryList(jsonObject, adviceCategoryView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Logged before and after delivery, so the log shows whether the
                            // content branch was reached for this type.
                            Log.i(TAG,"First Found"+ adviceType);
                            // Status true with content gives (true, content, null); status true
                            // with null content gives (false, null, "no record founds"); a null
                            // response or false status gives (false, null, null).
                            if (response != null && response.isStatus()) {
                                if (response.getContent() != null) {
                                    adviceCategoryView.loadAdviceCategoryList(true, response.getContent(), null);
                                    Log.i(TAG,"Second Found"+ adviceType);
                                } else {

                                    // Loading is hidden before the empty result is reported; with
                                    // content it waits for the completion callback.
                                    adviceCategoryView.hideLoading();
                                    adviceCategoryView.loadAdviceCategoryList(false, null, "no record founds");

                                }
                            } else {
                                adviceCategoryView.loadAdviceCategoryList(false, null, null);
                            }

                        },
                        error -> {
                            // Loading is hidden first, then the 401 check runs, then the view gets
                            // the exception message, which can be null.
                            adviceCategoryView.hideLoading();
                            checkHTTP401(error);
                            adviceCategoryView.loadAdviceCategoryList(false, null, error.getMessage());
                            Log.e("AdviceCategoryPresenter", String.valueOf(error.getMessage()));
                        },
                        () -> adviceCategoryView.hideLoading()
                );
    }

    @Override
    public void getAdviceListByCategoryId(String catagoryId) {

        if (!Connection.isConnectingToInternet(adviceCategoryView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        adviceCategoryView.showLoading();
        JsonObject jsonObject = new JsonObject();
        // The id is sent under documentCategoryId, a key the parameter name does not match.
        jsonObject.addProperty("documentCategoryId", catagoryId);
        adviceService.adviceListByCatagoryId(jsonObject, adviceCategoryView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            Log.i(TAG, response.toString());
                            // Same three outcomes as the category list, delivered through
                            // loadAdviceListByCategoryId.
                            if (response != null && response.isStatus()) {
                                if (response.getContent() != null) {
                                    adviceCategoryView.loadAdviceListByCategoryId(true, response.getContent(), null);
                                } else {
                                    adviceCategoryView.hideLoading();
                                    adviceCategoryView.loadAdviceListByCategoryId(false, null, "no record founds");

                                }
                            } else {
                                adviceCategoryView.loadAdviceListByCategoryId(false, null, null);
                            }

                        },
                        error -> {
                            // Error order matches the category list: hide loading, check for 401,
                            // then report the message.
                            adviceCategoryView.hideLoading();
                            checkHTTP401(error);
                            adviceCategoryView.loadAdviceListByCategoryId(false, null, error.getMessage());
                            Log.e("AdviceCategoryPresenter", String.valueOf(error.getMessage()));
                        },
                        () -> adviceCategoryView.hideLoading()
                );
    }



    @Override
    public void checkHTTP401(Throwable e) {
        // A 401 is only logged here; no user data is cleared and no logout happens, and the caller
        // still reports the error to the view.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            Log.e(TAG, "checkHTTP401");
        } else {
            Log.e(TAG, "others");
        }
    }
}
