/*
 * Declares the Retrofit POST endpoints for attendance: status for today, for a month and for a
 * year, plus a manual check-in or check-out. Each posts a caller-built JSON body with the token in
 * the Authorization header. Each returns an RxJava Observable of the Gson-mapped response.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceMonthlyResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceTodayResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AttendanceYearlyResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AttendanceService {

    @POST("pims/attendanceStatusForToday")
    Observable<AttendanceTodayResponse> loadTodayAttendanceData(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/attendanceStatusByMonth")
    Observable<AttendanceMonthlyResponse> loadMonthlyAttendanceData(@Body JsonObject jsonObject, @Header("Authorization") String token);

    /**
     * Unlike the two calls above, this path starts with getAttendanceStatus, and it must be kept
     * exactly as written.
     */
    @POST("pims/getAttendanceStatusForYear")
    Observable<AttendanceYearlyResponse> loadYearlyAttendanceData(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/manualCheckInCheckOut")
    Observable<CommonResponse> takeManualAttendance(@Body JsonObject jsonObject, @Header("Authorization") String token);
}
