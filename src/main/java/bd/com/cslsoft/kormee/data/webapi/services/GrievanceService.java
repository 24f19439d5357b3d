/*
 * Declares the Retrofit endpoints for grievances: lookup lists of statuses, types and submitted-to
 * users; the public, raised and reported grievance lists; and three actions that submit a
 * grievance, change its privacy or respond to a reported one. The lookup and list calls send only
 * the Authorization token. The three actions post a caller-built JSON body and return a
 * CommonResponse. Each call returns an RxJava Observable.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceStatusResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceSubmittedToUsersResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.GrievanceTypesResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PublicGrievancesResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.RaisedGrievancesResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ReportedGrievancesResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GrievanceService {


    @POST("pims/grievanceStatus")
    Observable<GrievanceStatusResponse> grievanceStatus(@Header("Authorization") String token);

    @POST("pims/grievanceTypes")
    Observable<GrievanceTypesResponse> grievanceType(@Header("Authorization") String token);

    @POST("pims/grievanceSubmittedToUsers")
    Observable<GrievanceSubmittedToUsersResponse> grievanceSubmittedToUser(@Header("Authorization") String token);

    /**
     * The three actions all return CommonResponse, so their outcome must be read from that shared
     * type rather than from a grievance-specific one.
     */
    @POST("pims/submitGrievance")
    Observable<CommonResponse> submitGrievance(@Body JsonObject jsonObject,@Header("Authorization") String token);

    @POST("pims/publicGrievances")
    Observable<PublicGrievancesResponse> publicGrievances(@Header("Authorization") String token);

    @POST("pims/raisedGrievances")
    Observable<RaisedGrievancesResponse> raisedGrievances(@Header("Authorization") String token);

    @POST("pims/updateGrievancePrivacy")
    Observable<CommonResponse> updateGrievancePrivacy(@Body JsonObject jsonObject,@Header("Authorization") String token);

    /**
     * Sends no body, so the list returned depends only on the token.
     */
    @POST("pims/reportedGrievances")
    Observable<ReportedGrievancesResponse> reportedGrievances(@Header("Authorization") String token);

    @POST("pims/responseToReportedGrievance")
    Observable<CommonResponse> responseToReportedGrievance(@Body JsonObject jsonObject,@Header("Authorization") String token);
}
