/*
 * Declares two survey calls, one for current surveys and one for past surveys, and each sends only
 * the token.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.CurrentSurveyListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.PastSurveyListResponse;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SurveyService {

    /**
     * The method names say service, but each call returns a survey list response.
     */
    @POST("pims/currentSurveyList")
    Observable<CurrentSurveyListResponse> currentService(
            @Header("Authorization") String token
    );
    @POST("pims/pastSurveyList")
    Observable<PastSurveyListResponse> pastService(
            @Header("Authorization") String token
    );
}
