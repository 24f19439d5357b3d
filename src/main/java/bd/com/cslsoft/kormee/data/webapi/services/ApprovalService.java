/*
 * Declares the Retrofit endpoints for pending approvals: an outline call, five list calls for
 * increment, promotion, transfer, leave and attendance requests, and five matching update calls
 * that change a request's status. The outline and list calls send only the Authorization header.
 * Each update posts a caller-built JSON body and returns a CommonResponse. Every call returns an
 * RxJava Observable, so the request runs when it is subscribed and the result or failure arrives
 * through it.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingApprovalOutlineResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingAttendanceApprovalResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingIncrementApprovalResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingLeaveApprovalResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingPromotionApprovalResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PendingTransferApprovalResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApprovalService {
    /**
     * Sends no body, so the token is the only input the request carries.
     */
    @POST("pims/pendingApprovalOutline")
    Observable<PendingApprovalOutlineResponse> pendingApprovalOutline(@Header("Authorization") String token);

    @POST("pims/pendingIncrementApprovalList")
    Observable<PendingIncrementApprovalResponse> pendingIncrementApproval(@Header("Authorization") String token);

    @POST("pims/pendingPromotionApprovalList")
    Observable<PendingPromotionApprovalResponse> pendingPromotionApproval(@Header("Authorization") String token);

    @POST("pims/pendingTransferApprovalList")
    Observable<PendingTransferApprovalResponse> pendingTransferApproval(@Header("Authorization") String token);

    @POST("pims/pendingLeaveApprovalList")
    Observable<PendingLeaveApprovalResponse> pendingLeaveApproval(@Header("Authorization") String token);

    @POST("pims/pendingAttendanceApprovalList")
    Observable<PendingAttendanceApprovalResponse> pendingAttendanceApproval(@Header("Authorization") String token);

    /**
     * The update calls share the CommonResponse type, so callers tell their results apart only by
     * which method they invoked. The JSON body's keys are not defined here and must match what
     * each endpoint expects.
     */
    @POST("pims/updateAttendanceStatus")
    Observable<CommonResponse> updateAttendanceStatus(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/updatePromotionStatus")
    Observable<CommonResponse> updatePromotionStatus(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/updateTransferStatus")
    Observable<CommonResponse> updateTransferStatus(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/updateLeaveStatus")
    Observable<CommonResponse> updateLeaveStatus(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/updateIncrementStatus")
    Observable<CommonResponse> updateIncrementStatus(@Body JsonObject jsonObject, @Header("Authorization") String token);
}
