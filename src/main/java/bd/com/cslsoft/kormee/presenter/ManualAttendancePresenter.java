/*
 * Sends a manual attendance record, made of check type, time, coordinates and reason, to the
 * attendance web API and passes the outcome to the attached view. The constructor builds the
 * service from the company base URL, which it reads from the view's context, so the view must
 * already return a context when the presenter is created. Apart from the constructor,
 * takeManualAttendance is the only member with behaviour. The lifecycle callbacks and checkHTTP401
 * do nothing.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.services.AttendanceService;
import bd.com.cslsoft.kormee.mvp.contractor.ManualAttendanceContractor;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManualAttendancePresenter implements ManualAttendanceContractor.ManualAttendancePresenter {
    private static String TAG = ManualAttendancePresenter.class.getName();

    private ManualAttendanceContractor.ManualAttendanceView mView;
    private String mUserId;
    private AttendanceService mAttendanceService;

    public ManualAttendancePresenter(ManualAttendanceContractor.ManualAttendanceView mView) {
        this.mView = mView;
        mAttendanceService = ServiceFactory.createService(AttendanceService.class, ConnectionString.companyBaseUrl(mView.context()));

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
    public void takeManualAttendance(String checkType, String checkTime, String latitude, String longitude, String reason) {
        Log.d(TAG, "takeManualAttendance: " + checkType + ", " + checkTime + "," + latitude + "," + longitude + "," + reason);

        // All five values go into the body as JSON strings, so latitude and longitude arrive as
        // text rather than numbers. Gson stores a null argument as a JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("checkType", checkType);
        jsonObject.addProperty("checkTime", checkTime);
        jsonObject.addProperty("reason", reason);

        Log.d(TAG, "Response:" + jsonObject);
        // The request runs on the IO scheduler and every callback runs on the Android main thread,
        // so the callbacks can touch the view directly.
        mView.showLoading();
        mAttendanceService.takeManualAttendance(jsonObject, mView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonResponse commonResponse) -> {
                    Log.d(TAG, "commonResponse " + commonResponse);
                    // The message comes from a different part of the response depending on the
                    // flag: commonContent when it succeeds, errorContent when it fails.
                    if (commonResponse.isSuccess()) {
                        mView.takeManualAttendanceResponse(commonResponse.isSuccess(), commonResponse.getCommonContent().getMessage());
                    }else {
                        mView.takeManualAttendanceResponse(commonResponse.isSuccess(), commonResponse.getErrorContent().getErrorMessage());
                    }
                }, error -> {
                    // String.valueOf keeps the log line from failing on a null message, but the
                    // view still receives the raw getMessage(), which can be null.
                    Log.e(TAG, String.valueOf(error.getMessage()));
                    mView.hideLoading();
                    mView.takeManualAttendanceResponse(false, error.getMessage());
                }, () -> {
                    // Only this callback and the error callback hide the loader; the result
                    // callback above leaves it showing.
                    mView.hideLoading();
                });
    }

    @Override
    public void checkHTTP401(Throwable t) {

    }
}
