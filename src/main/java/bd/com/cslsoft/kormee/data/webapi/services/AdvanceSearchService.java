/*
 * Declares the Retrofit endpoints for advanced search as POST calls that return RxJava
 * Observables, each sending the caller's token in the Authorization header. The search call also
 * posts a caller-built JSON body, while the category list call sends none.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchCategotyListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdvanceSearchResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AdvanceSearchService
{
    @POST("pims/advanceSearch")
    Observable<AdvanceSearchResponse> loadAdvanceSearch(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/advanceSearchCategotyList")
    Observable<AdvanceSearchCategotyListResponse> loadAdvanceSearchCategory(@Header("Authorization") String token);
}
