/*
 * Declares the profile calls: reading a member's profile, reading changes still pending, and
 * submitting edits.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ChangesPendingProfileInfoResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileInfoResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserProfileService {
    /**
     * The JsonObject body names whose profile to read, while the token authorises the request.
     */
    @POST("user/profileInfo")
    Observable<ProfileInfoResponse> memberProfileInfo(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    @POST("user/changesPendingProfileInfo")
    Observable<ChangesPendingProfileInfoResponse> getChangesPendingProfileInfo(
            @Header("Authorization") String token
    );

    /**
     * This is the only call in these services whose body is a JSON array, so it sends all edited
     * entries in one request. Each element's shape is up to the caller.
     */
    @POST("user/editProfileInfo")
    Observable<CommonResponse> updateProfileInfo(
            @Body JsonArray jsonArray,
            @Header("Authorization") String token
    );
}
