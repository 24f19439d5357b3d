/*
 * Declares one call that fetches the team attendance list for the token's owner.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamAttendanceResponse;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TeamAttendanceService {

    @POST("pims/teamattendanceList")
    Observable<TeamAttendanceResponse> loadTeamAttendanceList(
            @Header("Authorization") String token
    );
}
