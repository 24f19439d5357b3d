/*
 * Declares one call that fetches the team task list using only the token.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamTaskResponse;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TeamTaskService {

    @POST("pims/teamTaskList")
    Observable<TeamTaskResponse> loadTeamTaskList(
            @Header("Authorization") String token
    );

}
