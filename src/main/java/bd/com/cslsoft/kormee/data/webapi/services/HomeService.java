/*
 * Declares the attendance calls: one reads the user's current check-in status, and two upload a
 * check-in or check-out with coordinates and a photo. Each method returns a cold Observable, so
 * nothing is sent until it is subscribed, and each subscription sends a new request carrying the
 * given token as its Authorization header.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserCheckInResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HomeService {

    @POST("pims/userCheckInStatus")
    Observable<UserCheckInResponse> userCheckInStatus(@Header("Authorization") String token);

    /**
     * The coordinates go as parts named latitude and longitude. The image part has no name in the
     * annotation because Retrofit requires a MultipartBody.Part to carry its own name and headers.
     */
    @Multipart
    @POST("pims/checkIn")
    Observable<CommonResponse> checkIn(
            @Part("latitude") double latitude,
            @Part("longitude") double longitude,
            @Part MultipartBody.Part image,
            @Header("Authorization") String token
    );

    /**
     * Builds the same multipart shape as checkIn and differs only in the path it posts to.
     */
    @Multipart
    @POST("pims/checkOut")
    Observable<CommonResponse> checkOut(
            @Part("latitude") double latitude,
            @Part("longitude") double longitude,
            @Part MultipartBody.Part image,
            @Header("Authorization") String token
    );
}
