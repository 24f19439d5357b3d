/*
 * Declares the leave calls: reading leave history, listing leave types and submitting an
 * application. The caller builds each JsonObject body and passes the token, which is sent verbatim
 * as the Authorization header.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveHistoryResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LeaveTypeListResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LeaveService {

    @POST("pims/leaveHistory")
    Observable<LeaveHistoryResponse> getLeaveTypeHistory(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    @POST("pims/leaveTypeList")
    Observable<LeaveTypeListResponse> getLeaveTypeList(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    /**
     * Returns only a CommonResponse, so the caller learns the outcome from that response and
     * receives no record of the new application.
     */
    @POST("pims/applyForLeave")
    Observable<CommonResponse> applyLeave(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );
}
