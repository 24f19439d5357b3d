/*
 * Declares the Retrofit endpoints for the staff directory and default settings: user defaults, the
 * directory listing, departments for a company, and updates to the default department. Paths are
 * relative, so both user/ and pims/ resolve against the base URL of whichever Retrofit instance
 * builds this interface. Each call carries the token in the Authorization header and returns an
 * RxJava Observable.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DepartmentCompanyListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.DirectoryListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.FilterDepartmentResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserDefaultsResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DirectoryService
{
    @POST("user/userDefaults")
    Observable<UserDefaultsResponse> userDefaults(@Header("Authorization") String token);

    @POST("pims/directoryList")
    Observable<DirectoryListResponse> directoryList(@Body JsonObject jsonObject, @Header("Authorization") String token);

    /**
     * DepartmentService also has a departmentList method, but this one posts a body to a different
     * path and returns a different type.
     */
    @POST("user/departmentListForCompany")
    Observable<DepartmentCompanyListResponse> departmentList(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/updateDefaultDepartment")
    Observable<CommonResponse> updateDefaultDepartment(@Body JsonObject jsonObject, @Header("Authorization") String token);

    @POST("pims/updateDefaultDepartment")
    Observable<FilterDepartmentResponse> filteredDepartmentList(@Body JsonObject jsonObject, @Header("Authorization") String token);

}
