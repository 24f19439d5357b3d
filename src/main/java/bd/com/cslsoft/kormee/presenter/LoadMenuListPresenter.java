/*
 * The reply is mapped on the io thread. When it reports success, a nested Observable runs there
 * and rewrites the menu table, setting flags on the reply object that the main-thread subscriber
 * reads afterwards. The nested Observable has no scheduler of its own, so its work runs
 * synchronously and finishes before map returns the reply. The view provides the context for the
 * service, the DAO and the dialog manager at construction, and the token on each call. A single
 * subscription is kept in menuListDisposable, which destroy disposes.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.mapper.UserEntityDataMapper;
import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.HomeMenuListItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SideMenuListItem;
import bd.com.cslsoft.kormee.data.webapi.services.LoadMenuService;
import bd.com.cslsoft.kormee.mvp.contractor.LoadMenuListContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * Presenter that fetches the menu list, replaces the stored menu with it and reports the outcome
 * through successLoadingMenuList.
 */
public class LoadMenuListPresenter implements LoadMenuListContractor.LoadMenuListPresenter {


    private static String TAG = LoadMenuListPresenter.class.getName();

    private LoadMenuService loadMenuService;

    private LoadMenuListContractor.LoadMenuListView loadMenuListView;

    private UserEntityDataMapper userEntityDataMapper;

    private MenuTableDao menuTableDao;

    private AlertDialogManager dialogManager;

    /**
     * Reassigned on every loadMenuList call, so destroy disposes only the most recent request.
     */
    private Disposable menuListDisposable;

    private boolean apiResposeSuccess;

    public boolean isApiResposeSuccess() {
        return apiResposeSuccess;
    }

    public void setApiResposeSuccess(boolean apiResposeSuccess) {
        this.apiResposeSuccess = apiResposeSuccess;
    }

    public LoadMenuListPresenter(LoadMenuListContractor.LoadMenuListView loadMenuListView) {
        this.loadMenuListView = loadMenuListView;
        this.loadMenuService = ServiceFactory.createService(LoadMenuService.class, ConnectionString.companyBaseUrl(loadMenuListView.context()));
        this.userEntityDataMapper = new UserEntityDataMapper();
        // The DAO is taken from AppDatabase for the view's context. Its inserts and deletes run on
        // the io thread inside map.
        this.menuTableDao = AppDatabase.getDatabase(loadMenuListView.context()).getMenuTableDao();
        this.dialogManager = new AlertDialogManager(loadMenuListView.context());
    }


    @Override
    public void loadMenuList() {
        if (!Connection.isConnectingToInternet(loadMenuListView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        loadMenuListView.showLoading();
        menuListDisposable = loadMenuService.menuList(loadMenuListView.sharedPrefsHandler().getToken())
                .map(response -> {
                    // A failed reply skips the block and is returned as is to the subscriber.
                    if (response.isSuccess()) {
                        Log.i("LoadMenuListPresentar", "57");
                        // Menu processing runs on this io thread, before the response reaches the subscriber
                        Observable.create(e -> {
                            Log.i("LoadMenuListPresentar", "61");

                            // The subscriber reads these flags. While isProcessingMenuLoad is
                            // false, onNext reports a failed load to the view.
                            response.setProcessingMenuLoad(true);
                            if (response.getContent() != null) {

                                // Replaces the stored menu with the side and home menu items
                                if (response.getContent().getSideMenuList() != null && !response.getContent().getSideMenuList().isEmpty()) {


                                    // deleteAll runs only when a non-empty side menu arrives. An
                                    // empty or missing side menu leaves the old rows in place.
                                    menuTableDao.deleteAll();
                                    for (SideMenuListItem menu : response.getContent().getSideMenuList()) {
                                        // Each item passes through the mapper twice: first the API
                                        // item is converted, then that result is turned into the
                                        // row that is inserted.
                                        menuTableDao.insert(userEntityDataMapper.transfer(userEntityDataMapper.transferSideMenuListItem(menu)));
                                        Log.i("LoadMenuListPresentar", " NAV_MENU inserted ");

                                    }
                                    Log.i("LoadMenuListPresentar", "84");


                                    // The complete flag depends on the side menu alone. Home menu
                                    // items never set it, so a reply with only home items is
                                    // reported as a failure.
                                    response.setCompleteMenuLoad(true);
                                }


                                // Home rows are added after the side rows without a delete of
                                // their own. When the side menu is empty, they are added to
                                // whatever the table already holds.
                                if (response.getContent().getHomeMenuList() != null && !response.getContent().getHomeMenuList().isEmpty()) {

                                    for (HomeMenuListItem homeMenu : response.getContent().getHomeMenuList()) {
                                        menuTableDao.insert(userEntityDataMapper.transfer(userEntityDataMapper.transferHomeMenuListItem(homeMenu)));
                                        Log.i("LoadMenuListPresentar", "97");
                                        Log.d("LoadMenuListPresentar", " HOME_MENU inserted ");
                                    }

                                }

                                e.onComplete();
                            } else {
                                response.setCompleteMenuLoad(false);
                                // The inner error is only logged by the inner subscriber. The
                                // outer chain still receives the reply, with the complete flag
                                // false.
                                e.onError(new Throwable("Invalid ProfileInfoContent"));
                            }
                        }).subscribe(o -> { }, err -> Log.e(TAG, String.valueOf(err.getMessage())));
                    }
                    // The reply is returned in every branch, so the subscriber receives it whether
                    // or not processing ran.
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i("LoadMenuListPresentar", "117");

                    Log.i("successLoadingMenuList", response.toString());
                    // Success is reported only when processing has started and the side menu
                    // branch has finished. Any other reply hides loading and reports false.
                    if (response.isProcessingMenuLoad() && response.isCompleteMenuLoad()) {
                        loadMenuListView.successLoadingMenuList(true);
                    } else {
                        loadMenuListView.hideLoading();
                        loadMenuListView.successLoadingMenuList(false);
                    }
                }, throwable -> {
                    loadMenuListView.hideLoading();
                    // A 401 signs the user out (see checkHTTP401). The view also gets the same
                    // false result as for any other error.
                    checkHTTP401(throwable);
                    loadMenuListView.successLoadingMenuList(false);
                    Log.e("UserLoginPresenter", String.valueOf(throwable.getMessage()));
                }, () -> {
                    // On the success path onNext does not hide loading, so this is where the
                    // loader goes away.
                    loadMenuListView.hideLoading();
                });
    }

    /**
     * A 401 clears the stored user ID and sends the view to login.
     */
    @Override
    public void checkHTTP401(Throwable throwable) {
        // Any other throwable, including non-401 HTTP errors, is only logged.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401)
        {
            Log.e(TAG, "checkHTTP401");
            loadMenuListView.showErrorMessage("Token expire!");
            loadMenuListView.sharedPrefsHandler().setUserID(null);
            loadMenuListView.onLogout();
        }else {
            Log.e(TAG, "others");
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The field is null until the first loadMenuList call, hence the check.
        if (menuListDisposable != null) {
            menuListDisposable.dispose();
        }
    }

    @Override
    public void strop() {

    }
}
