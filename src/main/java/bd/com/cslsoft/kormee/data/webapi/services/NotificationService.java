/*
 * Declares one call that fetches the notification list for the token sent in its Authorization
 * header.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.NotificationResponse;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NotificationService {

    @POST("user/notificationList")
    Observable<NotificationResponse> notificationList(
            @Header("Authorization") String authorizationToken
    );
}
