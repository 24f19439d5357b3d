/*
 * Declares one call that posts a caller-built JsonObject to fetch profile history for the given
 * token. Like the other services here, the path is relative and is resolved against the Retrofit
 * base URL.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileHistoryResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoadProfileHistoryService {

    @POST("user/profileHistory")
    Observable<ProfileHistoryResponse> loadProfileHistoryList(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );
}
