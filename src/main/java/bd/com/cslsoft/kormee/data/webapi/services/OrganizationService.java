/*
 * Declares the organisation dashboard calls, each returning its own chart response type. The calls
 * for age demography and gender breakdown take a caller-built JsonObject body, while salary
 * spread, department-wise employees, migration and recruitment, department strength and the
 * employee histogram send only the token. Nothing is shared between calls, so they can be
 * subscribed in any order or together. Paths are relative and sent exactly as written, so each
 * must match the server route character for character.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationAgeDemographyResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationDepartmentStrengthResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationDepartmentWiseEmployeeResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationEmployeeHistogramResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationGenderBreakdownResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationMigrationAndRecruitmentResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationSalarySpreadResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OrganizationService {
    /**
     * Has a JsonObject body in addition to the Authorization header.
     */
    @POST("pims/ageDemography")
    Observable<OrganizationAgeDemographyResponse> organizationAgeDemography(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    @POST("pims/salarySpreadForOrganization")
    Observable<OrganizationSalarySpreadResponse> organizationSalarySpread(
            @Header("Authorization") String token
    );

    /**
     * The method returns department-wise employee data for the token's scope, since it sends no
     * body.
     */
    @POST("pims/deparmentwiseEmployee")
    Observable<OrganizationDepartmentWiseEmployeeResponse> organizationDepartmentWiseEmployee(
            @Header("Authorization") String token
    );

    @POST("pims/migrationAndRecruitment")
    Observable<OrganizationMigrationAndRecruitmentResponse> organizationMigrationAndRecruitment(
            @Header("Authorization") String token
    );

    /**
     * The Java method name keeps its own spelling, and callers must use it as written.
     */
    @POST("pims/departmentStrenthInOrganization")
    Observable<OrganizationDepartmentStrengthResponse> organizationDepartmentStrenght(
            @Header("Authorization") String token
    );

    @POST("pims/employeeHistogram")
    Observable<OrganizationEmployeeHistogramResponse> organizationEmployeeHistogram(
            @Header("Authorization") String token
    );

    /**
     * Its path, body and return type match OrganizationGenderBreakdownService, so either interface
     * produces the same request.
     */
    @POST("pims/genderBreakdown")
    Observable<OrganizationGenderBreakdownResponse> loadOrganizationGenderBreakdown(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

}
