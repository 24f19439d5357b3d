/*
 * Declares two Retrofit POST endpoints for bulletins, one for categories and one for the bulletins
 * in a category. Each posts a JSON body with the token in the Authorization header and returns an
 * RxJava Observable.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinCategoriesResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface BulletinService
{
    @POST("pims/bulletinCategories")
    Observable<BulletinCategoriesResponse> bulletinCategories(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/bulletinListByCategory")
    Observable<BulletinListResponse> bulletinListCatagories(@Body JsonObject jsonObject, @Header("Authorization") String token);
}
