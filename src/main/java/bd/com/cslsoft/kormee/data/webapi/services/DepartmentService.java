/*
 * Declares the Retrofit endpoints for department and organization figures: a brief department
 * list, demographics by service length, age and gender, overtime totals and details, and late
 * attendance. The department list sends only the Authorization token. Every other call also posts
 * a JSON body whose keys the caller must supply. Each returns an RxJava Observable of the
 * Gson-mapped response type.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AverageDailyLateAttendanceResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BriefDepartmentListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentOvertimeDetailResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentOvertimeResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationAgeDemographyResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationGenderBreakdownResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ServiceLengthDemographyResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DepartmentService {

        @POST("pims/briefDepartmentList")
        Observable<BriefDepartmentListResponse> departmentList(@Header("Authorization") String token);

        @POST("pims/serviceLengthDemography")
        Observable<ServiceLengthDemographyResponse> serviceLengthDemography(@Body JsonObject jsonObject, @Header("Authorization") String token);

        @POST("pims/ageDemography")
        Observable<OrganizationAgeDemographyResponse> organizationAgeDemography(@Body JsonObject jsonObject, @Header("Authorization") String token);

        @POST("pims/genderBreakdown")
        Observable<OrganizationGenderBreakdownResponse> loadOrganizationGenderBreakdown(@Body JsonObject jsonObject, @Header("Authorization") String token);

        /**
         * The overtime summary and detail calls map to separate response types, so one result
         * handler cannot serve both without conversion.
         */
        @POST("pims/departmentOvertime")
        Observable<DepartmentOvertimeResponse> departmentOvertime(@Body JsonObject jsonObject, @Header("Authorization") String token);

        @POST("pims/departmentOvertimeDetail")
        Observable<DepartmentOvertimeDetailResponse> departmentOvertimeDetail(@Body JsonObject jsonObject, @Header("Authorization") String token);
        /**
         * Maps to the average daily late attendance response type, even though the path reads
         * departmentLateAttendance.
         */
        @POST("pims/departmentLateAttendance")
        Observable<AverageDailyLateAttendanceResponse> departmentLateAttendance(@Body JsonObject jsonObject, @Header("Authorization") String token);


}
