/*
 * Fetches the notification list and hands it to the view with a success flag and an optional
 * message. The constructor derives both the service base URL and the alert dialog from the view's
 * context. getNotification checks connectivity, shows the loader, sends the token-authenticated
 * request on the IO scheduler and handles the results on the main thread. Its subscription joins a
 * CompositeDisposable that destroy() clears.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.NotificationResponse;
import bd.com.cslsoft.kormee.data.webapi.services.NotificationService;
import bd.com.cslsoft.kormee.mvp.contractor.NotificationContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class NotificationPresenter implements NotificationContractor.NotificationPresenter {

    private static String TAG = NotificationPresenter.class.getName();
    private AlertDialogManager dialogManager;
    private NotificationService notificationService;
    private NotificationContractor.NotificationView notificationView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public NotificationPresenter(NotificationContractor.NotificationView notificationView) {
        this.notificationView = notificationView;
        this.notificationService = ServiceFactory.createService(NotificationService.class, ConnectionString.companyBaseUrl(notificationView.context()));
        dialogManager = new AlertDialogManager(this.notificationView.context());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // clear() disposes a pending notification request so its callbacks stop reaching the view,
        // while still allowing later calls to getNotification.
        disposables.clear();
    }

    @Override
    public void strop() {

    }

    @Override
    public void getNotification() {

        // When offline, only the dialog is shown: there is no loader and no loadNotification
        // callback.
        if (!(Connection.isConnectingToInternet(this.notificationView.context()))) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            notificationView.showLoading();
            disposables.add(notificationService.notificationList(notificationView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((NotificationResponse notificationResponse) -> {

                                Log.i(TAG, notificationResponse.toString());
                                // There are three outcomes. Status true with content delivers the
                                // list. Status true with null content fails with a fixed
                                // no-records message. Status false fails with null content and a
                                // null message.
                                if (notificationResponse != null && notificationResponse.isStatus()) {

                                    if (notificationResponse.getContent() != null) {
                                        notificationView.loadNotification(true, notificationResponse.getContent(), null);
                                    } else {
                                        // The loader is hidden here directly, in addition to the
                                        // completion callback, so the view may see hideLoading
                                        // twice.
                                        notificationView.hideLoading();
                                        notificationView.loadNotification(false, null, "no record founds");
                                    }
                                } else {
                                    notificationView.loadNotification(false, null, null);
                                }


                            }, error -> {
                                // Here the loader is hidden before checkHTTP401 runs. The order
                                // has no effect on the view, because checkHTTP401 only logs.
                                notificationView.hideLoading();
                                checkHTTP401(error);
                                notificationView.loadNotification(false, null, error.getMessage());
                                Log.e("BulletinPresenter", String.valueOf(error.getMessage()));
                            },
                            () -> notificationView.hideLoading()));
        }

    }

    @Override
    public void checkHTTP401(Throwable t) {
        // Only logs, so the caller handles a 401 exactly like any other error: the loader is
        // hidden and the view gets a failure with the exception message.
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            Log.e(TAG, "checkHTTP401");
        } else {
            Log.e(TAG, "others");
        }
    }

}
