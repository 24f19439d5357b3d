/*
 * Declares a single call for the gender breakdown chart. OrganizationService also declares
 * loadOrganizationGenderBreakdown with the same path, body and return type, so either interface
 * produces the same request.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.OrganizationGenderBreakdownResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Takes a JsonObject body whose fields the caller supplies to shape the breakdown.
 */
public interface OrganizationGenderBreakdownService {
    @POST("pims/genderBreakdown")
    Observable<OrganizationGenderBreakdownResponse> loadOrganizationGenderBreakdown(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

}
