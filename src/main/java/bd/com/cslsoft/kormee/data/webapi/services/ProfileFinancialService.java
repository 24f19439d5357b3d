/*
 * Declares two financial profile calls, one for the general financial list and one for the salary
 * structure. Each posts a caller-built JsonObject body together with the token.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileFinancialResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileSalaryStructureResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ProfileFinancialService {

    @POST("pims/profileFinancial")
    Observable<ProfileFinancialResponse> getProfileFinancialList(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    /**
     * Posts to profileSalaryStructure and is parsed into its own response type, separate from
     * getProfileFinancialList.
     */
    @POST("pims/profileSalaryStructure")
    Observable<ProfileSalaryStructureResponse> getSalaryStructureData(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

}
