/*
 * Declares one Retrofit POST endpoint that posts a JSON body with the Authorization token and
 * returns contact information as an RxJava Observable.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactInfoResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ContactService {
    @POST("pims/contactInfo")
    Observable<ContactInfoResponse> contactInfoList(@Body JsonObject jsonObject, @Header("Authorization") String token);

}
