/*
 * Declares the sign-in calls: requesting an OTP, logging in with it, then loading the menu and
 * user defaults and logging out with the token. sendOTP and login are the only methods in these
 * services that send no Authorization header. They post typed request objects rather than a
 * JsonObject.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.reqmodel.LoginRequest;
import bd.com.cslsoft.kormee.data.webapi.reqmodel.SendOtpRequest;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LoginResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MenuListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SendOTPResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserDefaultsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserLoginService {
    /**
     * Must run before login, since the OTP sent here is what LoginRequest carries.
     */
    @POST("user/SendOTP")
    Observable<SendOTPResponse> sendOTP(@Body SendOtpRequest sendOtpRequest);

    /**
     * The LoginResponse is the source of the token that the later calls pass in their
     * Authorization header.
     */
    @POST("user/loginUsingOTP")
    Observable<LoginResponse> login(@Body LoginRequest loginRequest);

    @POST("user/homeMenuList")
    Observable<MenuListResponse> menuList(
            @Header("Authorization") String authorizationToken
    );

    @POST("user/userDefaults")
    Observable<UserDefaultsResponse> userDefaults(
            @Header("Authorization") String authorizationToken
    );

    /**
     * Sent as GET, while SettingsService posts to the same path.
     */
    @GET("user/logout")
    Observable<CommonResponse> logout(
            @Header("Authorization") String authorizationToken
    );
}
