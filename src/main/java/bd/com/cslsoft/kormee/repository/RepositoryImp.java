/*
 * Loads menu data from the local database and, when asked, also from the web service, rewriting
 * the stored menu from a successful web reply. With the web flag set, the database result is
 * emitted first and the web result follows through concat. The cache write is a separate
 * fire-and-forget Observable on the computation scheduler. The same mapper converts database rows,
 * web replies and single menu items.
 */
package bd.com.cslsoft.kormee.repository;

import android.util.Log;

import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.mapper.UserEntityDataMapper;
import bd.com.cslsoft.kormee.data.webapi.services.UserLoginService;
import bd.com.cslsoft.kormee.pojo.MenuData;
import bd.com.cslsoft.kormee.pojo.MenuResponseData;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RepositoryImp implements Repository {

    private UserEntityDataMapper entityDataMapper = new UserEntityDataMapper();

    @Override
    public Observable<MenuResponseData> loadMenuData(boolean isFromWeb, String header, UserLoginService service, MenuTableDao dao) {
        Observable<MenuResponseData> dbObservable = dao.getAll()
                .map(entityDataMapper::transfer)
                .subscribeOn(Schedulers.computation())
                .toObservable();

        // Without the web flag only the stored menu is returned and the service is not called.
        if (!isFromWeb){
            return dbObservable;
        }

        Observable<MenuResponseData> webObservable = service.menuList(header)
                .map(entityDataMapper::transfer)
                .map(menuData -> {
                    if (menuData.isApiResposeSuccess()){
                        // replace the cached menu with the fresh one in the background
                        Observable.create(emitter -> {
                            // A null or empty list leaves the stored rows untouched, so an empty
                            // reply does not wipe the cache.
                            if (menuData.getMenuDataArray()!=null){
                                if (!menuData.getMenuDataArray().isEmpty()){
                                    // Old rows go first so the table holds only the latest reply's
                                    // items.
                                    dao.deleteAll();
                                    for (MenuData data : menuData.getMenuDataArray()){
                                        dao.insert(entityDataMapper.transfer(data));
                                        Log.d("RepositoryImp", " NAV_MENU inserted " +data.getMenuName());
                                    }
                                }
                            }
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.computation())
                                .subscribe();
                    }
                    // The reply is passed on at once; the cache write runs on its own and is not
                    // awaited.
                    return menuData;
                })
                .subscribeOn(Schedulers.io());

        // concat subscribes to the web stream only after the database stream completes, so stored
        // data reaches subscribers first.
        return Observable.concat(dbObservable, webObservable);
    }
}
