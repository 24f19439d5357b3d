/*
 * Loads bulletin categories for the user's default company, then the bulletins of a chosen
 * category, through a BulletinService built from the company base URL. Both methods check
 * connectivity first and show a dialog instead of calling out when offline. Otherwise they show
 * loading, post a small JSON body with the stored token and deliver results on the main thread. On
 * error they hide loading, pass the throwable to checkHTTP401, which here only logs, and give the
 * view the throwable's message. The subscriptions are not stored in any field.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.BulletinService;
import bd.com.cslsoft.kormee.mvp.contractor.BullletinContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class BulletinPresenter implements BullletinContractor.BulletinPresenter {
    private BulletinService bulletinService;
    private BullletinContractor.BulletinView bulletinView;
    private static String TAG = BulletinPresenter.class.getName();

    /**
     * Used only to show the offline dialog in the two fetch methods.
     */
    private AlertDialogManager dialogManager;
    public BulletinPresenter( BullletinContractor.BulletinView bulletinView){
        this.bulletinView = bulletinView;
        this.bulletinService = ServiceFactory.createService(BulletinService.class, ConnectionString.companyBaseUrl(bulletinView.context() ));
        this.dialogManager = new AlertDialogManager(bulletinView.context());

    }
    @Override
    public void getBulletinCategories() {
        // When offline the method returns after the dialog, before showLoading, so the indicator
        // is never shown.
        if(!Connection.isConnectingToInternet(bulletinView.context())){
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        bulletinView.showLoading();
        JsonObject postParams = new JsonObject();
        // The company id comes from shared preferences, so the categories follow the user's stored
        // default company.
        postParams.addProperty("companyID", bulletinView.sharedPrefsHandler().getDefaultCompanyId());

        bulletinService.bulletinCategories( postParams,bulletinView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bulletinResponse -> {
                            Log.i(TAG, "BulletinCategories pre"+bulletinResponse);
                            // A null response or a false status sends nothing to the view; only
                            // the completion handler then hides the loading indicator.
                            if (bulletinResponse != null && bulletinResponse.isStatus()) {
                                if (bulletinResponse.getContent() != null) {


                                    // hideLoading is not called before this callback; the
                                    // completion handler hides it afterwards.
                                    bulletinView.loadBulletinCategories(true, bulletinResponse.getContent(), null);
                                } else {
                                    // Null content only hides loading; the view gets no categories
                                    // callback in that case.
                                    bulletinView.hideLoading();
                                }
                            }
                        },
                        throwable -> {
                            bulletinView.hideLoading();
                            // Called before the view callback; in this class it only logs, even
                            // for a 401, so no logout happens.
                            checkHTTP401(throwable);
                            bulletinView.loadBulletinCategories(false, null, throwable.getMessage());
                            Log.e(TAG, String.valueOf(throwable.getMessage()));

                        }, () -> {
                            bulletinView.hideLoading();
                        });
    }
    @Override
    public void getBulletinListByCategoryId(String bulletinCategoryID) {

        if(!Connection.isConnectingToInternet(bulletinView.context())){
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        bulletinView.showLoading();
        JsonObject postParams = new JsonObject();
        // The category id is posted as a JSON string exactly as passed.
        postParams.addProperty("bulletinCategoryID", bulletinCategoryID);

        bulletinService.bulletinListCatagories( postParams,bulletinView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bulletinResponse -> {
                            Log.i(TAG, "BulletinListByCategoryId "+bulletinResponse.toString());
                            if (bulletinResponse != null && bulletinResponse.isStatus()) {
                                if (bulletinResponse.getContent() != null) {


                                    bulletinView.loadBulletinListByCategories(true, bulletinResponse.getContent(), null);
                                } else {
                                    bulletinView.hideLoading();
                                    // Null content gives false with "no record founds", while a
                                    // failed status below gives a null message, so the view can
                                    // tell the two cases apart.
                                    bulletinView.loadBulletinListByCategories(false, null, "no record founds");
                                }
                            }
                            else{
                                // Loading is not hidden here before the callback; the completion
                                // handler does it afterwards.
                                bulletinView.loadBulletinListByCategories(false, null, null);
                            }
                        },
                        throwable -> {
                            bulletinView.hideLoading();
                            checkHTTP401(throwable);
                            // The throwable's message may be null and is forwarded as is.
                            bulletinView.loadBulletinListByCategories(false, null,throwable.getMessage());
                            Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));

                        }, () -> {
                            bulletinView.hideLoading();
                        });
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            int statusCode = httpException.code();

            // A 401 is only logged here, unlike ApprovalPresenter, where it clears the user id and
            // logs out.
            if (statusCode == 401) {
                Log.e(TAG, "checkHTTP401" );
            } else {
                Log.e(TAG, "others" );
            }
        } else {
            Log.e(TAG, "others" );

        }

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Requests are not tracked in this class, so destroy has nothing to dispose.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void strop() {

    }
}
