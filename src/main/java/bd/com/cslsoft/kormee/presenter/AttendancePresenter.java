/*
 * Loads one user's attendance for today, for a given month and for a given year through one
 * AttendanceService built from the company base URL. Each call posts the user id, plus month and
 * year where needed, as JSON together with the stored token. Requests run on the IO scheduler and
 * deliver results on the main thread, and each subscription is kept in a CompositeDisposable that
 * destroy clears. The today call answers from the attendanceTodayContentItems field instead of the
 * service whenever that field is non-null, and the yearly call stores each successful result in
 * attendanceYearlyContentItems.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceTodayContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceYearlyContentItem;
import bd.com.cslsoft.kormee.data.webapi.services.AttendanceService;
import bd.com.cslsoft.kormee.mvp.contractor.AttendanceContractor;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AttendancePresenter implements AttendanceContractor.AttendancePresenter {
    private static String TAG = AttendancePresenter.class.getName();
    private AttendanceContractor.AttendanceView mAttendanceView;
    /**
     * While this stays null, every getTodayAttendanceData call goes to the server.
     */
    private List<AttendanceTodayContentItem> attendanceTodayContentItems = null;
    /**
     * Replaced by each successful yearly response; a failed one leaves the earlier list in place.
     */
    private List<AttendanceYearlyContentItem> attendanceYearlyContentItems = null;

    private AttendanceService mAttendanceService;
    /**
     * Holds the three request subscriptions so destroy can dispose them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    public AttendancePresenter(AttendanceContractor.AttendanceView attendanceView){
        Log.i(TAG,"Company base url : "+ConnectionString.companyBaseUrl(attendanceView.context()));
        this.mAttendanceView = attendanceView;
        // The base URL is read from the view's context once, so the view must supply a context at
        // construction.
        this.mAttendanceService = ServiceFactory.createService(AttendanceService.class, ConnectionString.companyBaseUrl(attendanceView.context()));

    }
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mDisposables.clear();
    }

    @Override
    public void strop() {

    }

    @Override
    public void getTodayAttendanceData(String userId) {

        Log.i(TAG,"TodayAttendanceData API Called");
        // Serve cached items when present
        if(attendanceTodayContentItems != null) {
            mAttendanceView.loadTodayAttendanceData(attendanceTodayContentItems);
            return;
        }
        // Reached only when the field is null, so an answer taken from the field never toggles the
        // loading indicator.
        mAttendanceView.showLoading();

        JsonObject postParams = new JsonObject();
        postParams.addProperty("userID", userId);

        mDisposables.add(mAttendanceService.loadTodayAttendanceData(postParams, mAttendanceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.i(TAG, "Attendance data: " + response.toString());
                            // A false status sends nothing to the view; loading is then hidden
                            // only by the completion handler.
                            if (response.isStatus()){
                                mAttendanceView.loadTodayAttendanceData(response.getContent());
                            }
                        },
                        throwable -> {
                            // Errors show a fixed retry message, and the throwable is not logged
                            // on this path.
                            mAttendanceView.hideLoading();
                            mAttendanceView.showErrorMessage("Please try again");
                        }, () -> {
                            mAttendanceView.hideLoading();
                        }));
    }


    @Override
    public void getMonthlyAttendanceData(String userId, int month, int year) {
        Log.d(TAG,"getData getMonthlyAttendanceData "+month+", "+year);

        // Month and year are posted as JSON numbers exactly as passed, with no range check here.
        JsonObject postParams = new JsonObject();
        postParams.addProperty("userID", userId);
        postParams.addProperty("month",month);
        postParams.addProperty("year",year);

        mAttendanceView.showLoading();
        mDisposables.add(mAttendanceService.loadMonthlyAttendanceData(postParams, mAttendanceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Log.d(TAG, "loadMonthlyAttendanceData " );
                            // No status check is made: whatever getAttendanceMonthlyContent
                            // returns goes straight to the view.
                            mAttendanceView.loadMonthlyAttendanceData(response.getAttendanceMonthlyContent());

                        },
                        throwable -> {
                            mAttendanceView.hideLoading();
                            mAttendanceView.showErrorMessage("Please try again");
                            Log.e(TAG, String.valueOf(throwable.getMessage()));
                        }, () -> {
                            mAttendanceView.hideLoading();

                        }));

    }
    @Override
    public void getYearlyAttendanceData(String userId, int year) {

        JsonObject postParams = new JsonObject();
        postParams.addProperty("userID", userId);
        postParams.addProperty("year",year);

        mAttendanceView.showLoading();
        mDisposables.add(mAttendanceService.loadYearlyAttendanceData(postParams, mAttendanceView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            Log.i(TAG, "Attendance data: " + response.toString());
                            // The yearly endpoint reports success through isSuccess, while the
                            // today endpoint uses isStatus.
                            if (response.isSuccess()) {
                                attendanceYearlyContentItems = response.getAttendanceYearlyContent();
                                mAttendanceView.loadYearlyAttendanceData(response.getAttendanceYearlyContent());
                            } else {
                                // A failed flag shows the retry message, and loading is hidden
                                // afterwards by the completion handler.
                                mAttendanceView.showErrorMessage("Please try again");
                            }
                        },
                        throwable -> {
                            mAttendanceView.hideLoading();
                            mAttendanceView.showErrorMessage("Please try again");
                            Log.e(TAG, String.valueOf(throwable.getMessage()));
                        }, () -> {
                            mAttendanceView.hideLoading();

                        }));
    }
}
