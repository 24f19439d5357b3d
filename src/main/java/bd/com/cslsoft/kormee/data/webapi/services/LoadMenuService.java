/*
 * Declares a single call that fetches the home menu list for the token given in its Authorization
 * header.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.MenuListResponse;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoadMenuService {
    /**
     * UserLoginService declares the same path, so the two methods produce the same request.
     */
    @POST("user/homeMenuList")
    Observable<MenuListResponse> menuList(
            @Header("Authorization") String authorizationToken
    );
}
