/*
 * Loads document categories, and the documents of one category, for the document view, sending the
 * saved token with each call. Each method checks connectivity, shows loading, subscribes on the io
 * scheduler and delivers on the main thread. It then reports a success flag, the content and a
 * message through the matching view callback. Subscriptions are not stored, so destroy and the
 * other lifecycle hooks do nothing to requests in flight. Errors hide loading, go through
 * checkHTTP401, which logs the user out on a 401, and only then reach the view as a failed load.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.DocumentService;
import bd.com.cslsoft.kormee.mvp.contractor.DocumentContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class DocumentPresenter implements DocumentContractor.DocumentPresenter {

    private static String TAG = DocumentPresenter.class.getName();

    private DocumentService documentService;

    private DocumentContractor.DocumentView documentView;

    private AlertDialogManager dialogManager;

    /**
     * The view's Context is needed at construction to pick the company base URL for the service
     * and to build the alert dialog manager.
     */
    public DocumentPresenter(DocumentContractor.DocumentView documentView) {

        this.documentView = documentView;
        this.documentService = ServiceFactory.createService(DocumentService.class,
                ConnectionString.companyBaseUrl(documentView.context()));

        this.dialogManager = new AlertDialogManager(documentView.context());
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
    public void getDocumentCategory() {
        // When offline, an alert is shown and the method returns with no loading indicator and no
        // view callback.
        if (!Connection.isConnectingToInternet(documentView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        documentView.showLoading();

        // Sends only the token; the response content is handed to loadDocumentCategory as is.
        documentService.documentCategories(documentView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        directoryListResponse -> {
                            Log.i(TAG,directoryListResponse.toString());
                            // A true status with content delivers it. A true status without
                            // content hides loading and reports "no record founds". A false status
                            // reports failure with a null message and leaves hiding to the
                            // completion callback.
                            if (directoryListResponse != null && directoryListResponse.isStatus()) {

                                if (directoryListResponse.getContent() != null) {
                                    documentView.loadDocumentCategory(true,
                                            directoryListResponse.getContent(),
                                            null);

                                } else {
                                    documentView.hideLoading();
                                    documentView.loadDocumentCategory(false, null,
                                            "no record founds");
                                }
                            }else {
                                documentView.loadDocumentCategory(false, null,
                                        null);
                            }

                        },
                        throwable -> {
                            documentView.hideLoading();
                            // The 401 check runs before the failure callback, so on an expired
                            // token the logout starts before the view gets the error message.
                            checkHTTP401(throwable);
                            documentView.loadDocumentCategory(false, null,
                                    throwable.getMessage());
                            Log.e("BulletinPresenter", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            documentView.hideLoading();
                        }
                );
    }

    @Override
    public void getDocumentListByCategory(String documentCategoryId) {

        if (!Connection.isConnectingToInternet(documentView.context())) {
            dialogManager.showAlertDialog("No Internet",
                    "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        documentView.showLoading();
        // Body example: category "4" becomes {"documentCategoryID":"4"}; Gson writes a null ID as
        // JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("documentCategoryID",documentCategoryId);


        documentService.documentListByCategory(jsonObject,documentView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        documentListByCategoryResponse -> {
                            Log.i(TAG,documentListByCategoryResponse.toString());
                            // The same three outcomes as getDocumentCategory, delivered through
                            // loadDocumentListByCategory.
                            if (documentListByCategoryResponse != null && documentListByCategoryResponse.isStatus()) {

                                if (documentListByCategoryResponse.getContent() != null) {
                                    documentView.loadDocumentListByCategory(true,
                                            documentListByCategoryResponse.getContent(),
                                            null);

                                } else {
                                    documentView.hideLoading();
                                    documentView.loadDocumentListByCategory(false, null,
                                            "no record founds");
                                }
                            }else {
                                documentView.loadDocumentListByCategory(false, null,
                                        null);
                            }

                        },
                        throwable -> {
                            documentView.hideLoading();
                            checkHTTP401(throwable);
                            documentView.loadDocumentListByCategory(false, null,
                                    throwable.getMessage());
                            Log.e("DocumentPresenter", String.valueOf(throwable.getMessage()));
                        },
                        () -> {
                            // Completion hides loading for the branches that do not hide it
                            // themselves.
                            documentView.hideLoading();
                        }
                );
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        // Only a Retrofit HttpException with code 401 triggers the logout sequence: error message,
        // user ID set to null, then onLogout. Other errors are only logged.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG,"sfgsg s 401");
            documentView.showErrorMessage("Token expire!");
            documentView.sharedPrefsHandler().setUserID(null);
            documentView.onLogout();
        } else {
            Log.e(TAG,"others");
        }
    }
}
