/*
 * Backs the approval screen. It fetches pending approval lists: an outline, plus attendance,
 * leave, transfer, promotion and increment items. It also posts approve or reject decisions for
 * those five kinds, all through one ApprovalService built against the company base URL of the
 * view's context. Each fetch method checks connectivity first and shows a dialog instead of
 * calling out when offline; the update methods show the loading indicator and post a JSON body
 * without that check. Every request runs on the IO scheduler, delivers its result on the Android
 * main thread and is added to one shared CompositeDisposable, which destroy clears. Results reach
 * the view only through its callbacks, and update failures also pass through checkHTTP401, which
 * can log the user out.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.services.ApprovalService;
import bd.com.cslsoft.kormee.mvp.contractor.ApprovalContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ApprovalPresenter implements ApprovalContractor.ApprovalPresenter {
    /**
     * Built once in the constructor; every request in this class goes through it, carrying the
     * token read from the view's shared preferences at call time.
     */
    private ApprovalService approvalService;
    /**
     * Receives every result callback; all of them run on the main thread because each chain
     * observes on AndroidSchedulers.mainThread().
     */
    private ApprovalContractor.ApprovalView approvalView;
    private static String TAG = ApprovalPresenter.class.getName();
    private AlertDialogManager dialogManager;
    /**
     * Holds every subscription made in this class so destroy can release them together; all eleven
     * request methods add to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    public ApprovalPresenter(ApprovalContractor.ApprovalView approvalView){
        this.approvalView = approvalView;
        // The base URL is taken from the view's context once, so the view must already supply a
        // context when the presenter is built; later changes to that URL do not rebuild this
        // service.
        this.approvalService = ServiceFactory.createService(ApprovalService.class, ConnectionString.companyBaseUrl(approvalView.context() ));
        // Used only by the fetch methods to show the offline dialog.
        this.dialogManager = new AlertDialogManager(approvalView.context());

    }

    @Override
    public void getPendingApprovalOutline() {
        // When offline the method returns right after the dialog, so the view gets no
        // loadPendingApprovalOutline callback and no request is made.
        if(!Connection.isConnectingToInternet(approvalView.context())){
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        // The token is read at call time, so a token saved after construction is still the one
        // sent.
        disposables.add(approvalService.pendingApprovalOutline(approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payScaleResponse -> {

                            Log.i(TAG, payScaleResponse.toString());
                            // Unlike the other fetch methods, which test isStatus, this endpoint's
                            // success is judged by isSuccess.
                            if (payScaleResponse != null && payScaleResponse.isSuccess()) {
                                // Both the content and its item list must be non-null for a
                                // success callback; a missing list and a failed response both
                                // reach the view as false with the message "no record founds".
                                if (payScaleResponse.getContent() != null && payScaleResponse.getContent().getPendingApprovalOutlineItemList() != null) {
                                    approvalView.loadPendingApprovalOutline(true, payScaleResponse.getContent().getPendingApprovalOutlineItemList(), null);
                                } else {
                                    approvalView.loadPendingApprovalOutline(false, null, "no record founds");
                                }
                            } else {
                                approvalView.loadPendingApprovalOutline(false, null, "no record founds");
                            }
                        },
                        throwable -> {
                            // The throwable's message is forwarded as is and may be null; this
                            // path does not go through checkHTTP401, so a 401 here does not log
                            // the user out.
                            approvalView.loadPendingApprovalOutline(false, null, throwable.getMessage());
                            Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));

                        }, () -> {
                        }));
    }
    @Override
    public void getPendingAttendanceApproval() {
        // Same offline guard as the outline fetch: dialog, return, and no callback to the view.
        if(!Connection.isConnectingToInternet(approvalView.context())){
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

            // Result and error paths each call hideLoading before the view callback, and the
            // completion handler calls it again after a success.
            disposables.add(approvalService.pendingAttendanceApproval(approvalView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                Log.i(TAG, "pendingAttendanceApproval" +response.toString());
                                // Success here is judged by isStatus on a non-null response.
                                if (response != null && response.isStatus()) {
                                    approvalView.hideLoading();
                                    // A non-null content is enough: its data list is forwarded as
                                    // it comes, so the view receives whatever getDataList returns,
                                    // including null or an empty list.
                                    if (response.getContent() != null) {

                                        approvalView.loadPendingAttendanceApproval(true, response.getContent().getDataList(), null);
                                    } else {
                                        approvalView.loadPendingAttendanceApproval(false, null, "no record founds");
                                    }
                                } else {
                                    approvalView.hideLoading();

                                    // A failed status sends a null message, while null content
                                    // sends "no record founds", so the message tells the view
                                    // which of the two cases occurred.
                                    approvalView.loadPendingAttendanceApproval(false, null, null);
                                }
                            },
                            throwable -> {
                                approvalView.hideLoading();
                                // The throwable's message may be null; the error is only logged
                                // and not passed to checkHTTP401.
                                approvalView.loadPendingAttendanceApproval(false, null, throwable.getMessage());
                                Log.e(TAG, "pendingAttendanceApproval " + throwable.getMessage());

                            }, () -> {
                                // Runs after a successful emission, so on success hideLoading is
                                // called twice in a row.
                                approvalView.hideLoading();
                            }));
    }
    @Override
    public void getPendingLeaveApproval() {
        if(!Connection.isConnectingToInternet(approvalView.context())){
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }


        // Same flow as getPendingAttendanceApproval: offline guard, token from shared preferences,
        // isStatus decides success, a null message on a failed status and "no record founds" on
        // null content.
        disposables.add(approvalService.pendingLeaveApproval(approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.i(TAG, response.toString());
                            if (response != null && response.isStatus()) {
                                approvalView.hideLoading();
                                if (response.getContent() != null) {

                                    // The data list is forwarded as it comes and may be null or
                                    // empty.
                                    approvalView.loadPendingLeaveApproval(true, response.getContent().getDataList(), null);
                                } else {
                                    approvalView.loadPendingLeaveApproval(false, null, "no record founds");
                                }
                            } else {
                                approvalView.hideLoading();

                                approvalView.loadPendingLeaveApproval(false, null, null);
                            }
                        },
                        throwable -> {
                            approvalView.hideLoading();
                            // Errors reach the view with the throwable's message and are not
                            // passed to checkHTTP401.
                            approvalView.loadPendingLeaveApproval(false, null, throwable.getMessage());
                            Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));

                        }, () -> {
                            approvalView.hideLoading();
                        }));
    }
    @Override
    public void getPendingTransferApproval() {
        if(!Connection.isConnectingToInternet(approvalView.context())){
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }


        // Same flow as the attendance and leave fetches, reporting through
        // loadPendingTransferApproval.
        disposables.add(approvalService.pendingTransferApproval(approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.i(TAG, "PendingTransferApproval " + response.toString());
                            if (response != null && response.isStatus()) {
                                approvalView.hideLoading();
                                if (response.getContent() != null) {

                                    approvalView.loadPendingTransferApproval(true, response.getContent().getDataList(), null);
                                } else {
                                    approvalView.loadPendingTransferApproval(false, null, "no record founds");
                                }
                            } else {
                                approvalView.hideLoading();

                                // A failed status gives false with a null message, as in the other
                                // pending fetches.
                                approvalView.loadPendingTransferApproval(false, null, null);
                            }
                        },
                        throwable -> {
                            approvalView.hideLoading();
                            approvalView.loadPendingTransferApproval(false, null, throwable.getMessage());

                            Log.e(TAG, "PendingTransferApproval " + throwable.getMessage());

                        }, () -> {
                            approvalView.hideLoading();
                        }));

    }
    @Override
    public void getPendingPromotionApproval() {
        if(!Connection.isConnectingToInternet(approvalView.context())){
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }


        // Same flow as the other pending fetches, reporting through loadPendingPromotionApproval.
        disposables.add(approvalService.pendingPromotionApproval(approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.i(TAG, response.toString());
                            if (response != null && response.isStatus()) {
                                approvalView.hideLoading();
                                if (response.getContent() != null) {

                                    approvalView.loadPendingPromotionApproval(true, response.getContent().getDataList(), null);
                                } else {
                                    approvalView.loadPendingPromotionApproval(false, null, "no record founds");
                                }
                            } else {
                                approvalView.hideLoading();

                                approvalView.loadPendingPromotionApproval(false, null, null);
                            }
                        },
                        throwable -> {
                            approvalView.hideLoading();
                            approvalView.loadPendingPromotionApproval(false, null, throwable.getMessage());
                            Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));

                        }, () -> {
                            approvalView.hideLoading();
                        }));
    }
    @Override
    public void getPendingIncrementApproval() {
        if(!Connection.isConnectingToInternet(approvalView.context())){
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }


        // Same flow as the other pending fetches, reporting through loadPendingIncrementApproval.
        disposables.add(approvalService.pendingIncrementApproval(approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.i(TAG, response.toString());
                            if (response != null && response.isStatus()) {
                                approvalView.hideLoading();
                                if (response.getContent() != null) {

                                    approvalView.loadPendingIncrementApproval(true, response.getContent().getDataList(), null);
                                } else {
                                    approvalView.loadPendingIncrementApproval(false, null, "no record founds");
                                }
                            } else {
                                approvalView.hideLoading();

                                approvalView.loadPendingIncrementApproval(false, null, null);
                            }
                        },
                        throwable -> {
                            approvalView.hideLoading();
                            approvalView.loadPendingIncrementApproval(false, null, throwable.getMessage());
                            Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));

                        }, () -> {
                            approvalView.hideLoading();
                        }));
    }
    /**
     * Posts one approve or reject decision as JSON; for example, id "17", comment "ok" and true
     * give {"attendanceID":"17","comment":"ok","isApproved":true}, and a null id or comment
     * becomes a JSON null under Gson's addProperty.
     */
    @Override
    public void updateAttendanceStatus(String attendanceId, String comment, boolean isApproved) {
        // Loading is shown before the request and no connectivity check is made, so an offline
        // attempt ends in the error handler and reaches the view as "Failed".
        approvalView.showLoading();
        JsonObject postParams = new JsonObject();
        postParams.addProperty("attendanceID", attendanceId);
        postParams.addProperty("comment", comment);
        postParams.addProperty("isApproved", isApproved);

        disposables.add(approvalService.updateAttendanceStatus( postParams, approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            Log.d(TAG, "updateLeaveStatus " + response.toString());
                            approvalView.hideLoading();
                            // The server's success flag and action go to the view unchanged; the
                            // message comes from commonContent when present, and the fallback text
                            // is chosen only because commonContent is null, not because of the
                            // success flag.
                            approvalView.responseOfUpdatingTaskStatus(response.isSuccess(), response.getAction(), response.getCommonContent() !=null? response.getCommonContent().getMessage() : "Task status updated successfully");

                        },
                        throwable -> {
                            approvalView.hideLoading();
                            // On error the action is null and the message is always "Failed". The
                            // throwable's detail goes to the log and the 401 check.
                            approvalView.responseOfUpdatingTaskStatus(false, null,"Failed");

                            Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                            // Runs after the view has been told of the failure, so on a 401 the
                            // view first sees "Failed", then the token-expired message, then the
                            // logout.
                            checkHTTP401(throwable);
                        }, () -> {
                        }));
    }
    /**
     * Same as updateAttendanceStatus except that the id goes under the key leaveID; all five
     * update methods report through the single responseOfUpdatingTaskStatus callback.
     */
    @Override
    public void updateLeaveStatus(String leaveId, String comment, boolean isApproved) {
        approvalView.showLoading();
        JsonObject postParams = new JsonObject();
        postParams.addProperty("leaveID", leaveId);
        postParams.addProperty("comment", comment);
        postParams.addProperty("isApproved", isApproved);

        disposables.add(approvalService.updateLeaveStatus( postParams, approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            Log.d(TAG, "updateLeaveStatus " + response.toString());
                            approvalView.hideLoading();
                            approvalView.responseOfUpdatingTaskStatus(response.isSuccess(), response.getAction(), response.getCommonContent() !=null? response.getCommonContent().getMessage() : "Task status updated successfully");

                        },
                        throwable -> {
                            approvalView.hideLoading();
                            approvalView.responseOfUpdatingTaskStatus(false, null,"Failed");

                            Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                            // Only this update path and the other four reach checkHTTP401, so only
                            // a failed decision can trigger the logout.
                            checkHTTP401(throwable);
                        }, () -> {
                        }));
    }
    /**
     * Same as updateAttendanceStatus with the id under the key transferID.
     */
    @Override
    public void updateTransferStatus(String transferId, String comment, boolean isApproved) {
        approvalView.showLoading();
        JsonObject postParams = new JsonObject();
        postParams.addProperty("transferID", transferId);
        postParams.addProperty("comment", comment);
        postParams.addProperty("isApproved", isApproved);

        disposables.add(approvalService.updateTransferStatus( postParams, approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            Log.d(TAG, "updateTransferStatus " + response.toString());
                            approvalView.hideLoading();
                            approvalView.responseOfUpdatingTaskStatus(response.isSuccess(), response.getAction(), response.getCommonContent() !=null? response.getCommonContent().getMessage() : "Task status updated successfully");

                        },
                        throwable -> {
                            approvalView.hideLoading();
                            approvalView.responseOfUpdatingTaskStatus(false, null,"Failed");

                            Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                            checkHTTP401(throwable);
                        }, () -> {
                        }));
    }
    /**
     * Same as updateAttendanceStatus with the id under the key promotionID.
     */
    @Override
    public void updatePromotionStatus(String promotionID, String comment, boolean isApproved) {
        approvalView.showLoading();
        JsonObject postParams = new JsonObject();
        postParams.addProperty("promotionID", promotionID);
        postParams.addProperty("comment", comment);
        postParams.addProperty("isApproved", isApproved);

        disposables.add(approvalService.updatePromotionStatus( postParams, approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            Log.i(TAG, "updatePromotionStatus " + response.toString());
                            approvalView.hideLoading();
                            approvalView.responseOfUpdatingTaskStatus(response.isSuccess(), response.getAction(), response.getCommonContent() !=null? response.getCommonContent().getMessage() : "Task status updated successfully");

                        },
                        throwable -> {
                            approvalView.hideLoading();
                            approvalView.responseOfUpdatingTaskStatus(false, null,"Failed");
                            // Logged under the method name as the tag instead of TAG; the view
                            // still only gets "Failed".
                            Log.e("updatePromotionStatus", String.valueOf(throwable.getMessage()));
                            checkHTTP401(throwable);
                        }, () -> {
                        }));
    }
    /**
     * Same as updateAttendanceStatus with the id under the key incrementID.
     */
    @Override
    public void updateIncrementStatus(String incrementID, String comment, boolean isApproved) {
       approvalView.showLoading();
        JsonObject postParams = new JsonObject();
        postParams.addProperty("incrementID", incrementID);
        postParams.addProperty("comment", comment);
        postParams.addProperty("isApproved", isApproved);

        disposables.add(approvalService.updateIncrementStatus( postParams, approvalView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            Log.i(TAG, "updateIncrementStatus " + response.toString());
                            approvalView.hideLoading();
                            approvalView.responseOfUpdatingTaskStatus(response.isSuccess(), response.getAction(), response.getCommonContent() !=null? response.getCommonContent().getMessage() : "Task status updated successfully");

                        },
                        throwable -> {
                            approvalView.hideLoading();
                            approvalView.responseOfUpdatingTaskStatus(false, null,"Failed");
                            Log.e("updateIncrementStatus", String.valueOf(throwable.getMessage()));
                            checkHTTP401(throwable);
                        }, () -> {
                        }));
    }
    /**
     * Only a Retrofit HttpException with code 401 logs the user out. Every other throwable is only
     * logged. Only the update error handlers in this class call this method; other callers must
     * route errors here themselves.
     */
    @Override
    public void checkHTTP401(Throwable throwable) {
        // Only a Retrofit HttpException carries an HTTP status; network failures and parse errors
        // take the outer else branch and are only logged.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            int statusCode = httpException.code();

            // An expired token logs the user out
            if (statusCode == 401) {
                Log.e(TAG, "sfgsg s 401" );
                // The message is shown before the stored user id is cleared and onLogout is
                // called, so the view still has its state when it displays it.
                approvalView.showErrorMessage("Token expire!");
                // Only the stored user id is cleared here; the token in shared preferences is left
                // untouched.
                approvalView.sharedPrefsHandler().setUserID(null);
                approvalView.onLogout();
            } else {
                Log.e(TAG, "others" );
            }
        } else {
            Log.e(TAG, "others" );

        }

    }
    /**
     * Only destroy acts: it disposes requests still in flight, so they no longer call back into
     * the view. The other hooks do nothing.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // clear disposes every tracked request but leaves the container usable, so requests
        // started after destroy are tracked again.
        disposables.clear();
    }

    @Override
    public void strop() {

    }
}
