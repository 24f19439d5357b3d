/*
 * Declares the settings calls: logout, reading the language, company and department lists, reading
 * the user's defaults, and changing the default language, company and department. The list calls
 * supply the choices and the update calls post the chosen value in a JsonObject body. Each call
 * returns a cold Observable that sends nothing until it is subscribed.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CompanyListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.LanguageListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserDefaultsResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SettingsService {
    /**
     * This is sent as POST. UserLoginService reaches the same user/logout path with GET.
     */
    @POST("user/logout")
    Observable<CommonResponse> logout(
            @Header("Authorization") String token
    );

    @POST("user/languageList")
    Observable<LanguageListResponse> languageList(
            @Header("Authorization") String token
    );

    @POST("user/companyList")
    Observable<CompanyListResponse> companyList(
            @Header("Authorization") String token
    );

    /**
     * This is the only list call here that takes a body, so the caller must put the company
     * selection into the JsonObject before posting.
     */
    @POST("user/departmentListForCompany")
    Observable<DepartmentListResponse> departmentList(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    /**
     * UserLoginService declares the same request under the same name.
     */
    @POST("user/userDefaults")
    Observable<UserDefaultsResponse> userDefaults(
            @Header("Authorization") String token
    );

    @POST("user/updateDefaultLanguage")
    Observable<CommonResponse> updateDefaultLanguage(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    @POST("user/updateDefaultCompany")
    Observable<CommonResponse> updateDefaultCompany(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    /**
     * Unlike the other update calls, which go under user/, this path goes under pims/.
     */
    @POST("pims/updateDefaultDepartment")
    Observable<CommonResponse> updateDefaultDepartment(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );
}
