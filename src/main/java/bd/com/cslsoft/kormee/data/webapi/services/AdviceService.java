/*
 * Declares three Retrofit POST endpoints for advice data: categories, advice filtered by category,
 * and buyer compliance entries. Each takes a caller-built JSON body and an Authorization header
 * token. Each returns an RxJava Observable that Retrofit fills with the Gson-mapped response, and
 * no request is sent until the Observable is subscribed.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceBuyerComplianceListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceCategoryListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AdviceListByCategoryIdResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AdviceService {

    @POST("pims/adviceCategoryList")
    Observable<AdviceCategoryListResponse> adviceCategoryList(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/adviceListByCategoryId")
    Observable<AdviceListByCategoryIdResponse> adviceListByCatagoryId(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/buyerComplianceList")
    Observable<AdviceBuyerComplianceListResponse> adviceBuyerComplianceList(@Body JsonObject jsonObject, @Header("Authorization") String token);

}
