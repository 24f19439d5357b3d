/*
 * Contract for loading menu data as an Observable, either from the local table alone or from the
 * table followed by the web service.
 */
package bd.com.cslsoft.kormee.repository;

import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.webapi.services.UserLoginService;
import bd.com.cslsoft.kormee.pojo.MenuResponseData;

import io.reactivex.Observable;

public interface Repository {
    Observable<MenuResponseData> loadMenuData(boolean isFromWeb, String header, UserLoginService service, MenuTableDao dao);
}
