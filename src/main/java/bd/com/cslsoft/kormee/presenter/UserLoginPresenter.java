/*
 * Runs a phone-number login through remote calls and local caching. sendOTP checks the entered
 * fields and posts an OTP request; on success the view moves to the PIN screen, starts a countdown
 * and the returned user ID is saved. validateOTPAndLogin sends that saved user ID with the OTP,
 * and a successful login stores base URL, token and profile data in shared preferences.
 * getMenuList and getUserDefault then read the token back, call a service built on
 * ConnectionString.companyBaseUrl, and replace the cached menu and department tables. Every
 * subscription goes into one CompositeDisposable, which destroy clears.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.db.dao.UserDepartmentsTableDao;
import bd.com.cslsoft.kormee.data.mapper.UserEntityDataMapper;
import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.reqmodel.LoginRequest;
import bd.com.cslsoft.kormee.data.webapi.reqmodel.SendOtpRequest;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SelectedDepartmentListItem;
import bd.com.cslsoft.kormee.data.webapi.services.UserLoginService;
import bd.com.cslsoft.kormee.mvp.contractor.UserLoginContractor;
import bd.com.cslsoft.kormee.pojo.MenuData;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class UserLoginPresenter implements UserLoginContractor.LoginPresenter {
    private static String TAG = UserLoginPresenter.class.getName();
    /**
     * Rebuilt at the start of each remote call. The OTP and login calls use the fixed host, while
     * the menu and defaults calls use the company base URL saved after login.
     */
    private UserLoginService userLoginService;
    private UserLoginContractor.LoginView loginView;
    private UserEntityDataMapper userEntityDataMapper;
    private MenuTableDao menuTableDao;
    private UserDepartmentsTableDao departmentsTableDao;
    private AlertDialogManager dialogManager;
    /**
     * Holds every pending request so that destroy can cancel them together and no callback reaches
     * a finished view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Constructor to init Login Page
     *
     * @param loginView LoginView interface
     */
    public UserLoginPresenter(UserLoginContractor.LoginView loginView) {
        this.loginView = loginView;
        userLoginService = ServiceFactory.createService(UserLoginService.class, "http://203.0.113.10/KORMEEMOBILEAPI/");
        userEntityDataMapper = new UserEntityDataMapper();
        // Both DAOs come from the same database instance built from the view's context.
        AppDatabase database = AppDatabase.getDatabase(loginView.context());
        menuTableDao = database.getMenuTableDao();
        departmentsTableDao = database.getUserDepartmentsTableDao();
        dialogManager = new AlertDialogManager(loginView.context());
    }

    @Override
    public void sendOTP() {
        // Validation runs before the connectivity check, so empty fields are flagged even when the
        // device is offline.
        if (isValidField()) {
            if (!Connection.isConnectingToInternet(loginView.context())) {
                // Returns before showLoading is called, so no spinner is left on screen when there
                // is no connection.
                dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
                return;
            }
            callSendOTPAPI(loginView.getMobileNumber(), loginView.getCompanyCode());
        } else {
            // On invalid input the view goes back to the welcome screen and any loading indicator
            // is hidden.
            loginView.setVisibilityWelcomeScreen(true);
            loginView.setVisibilityEnterPinScreen(false);
            loginView.hideLoading();
        }
    }

    /**
     * All three checks always run, with no early return, so every problem is reported in one pass.
     * For example, an empty mobile number and an empty company code give error = 2 and both fields
     * are marked. A missing device ID is not shown as a field error; it asks the view to fetch the
     * ID again.
     */
    private boolean isValidField() {
        int error = 0;
        if ((loginView.getMobileNumber() == null) || (loginView.getMobileNumber().equals(""))) {
            error++;
            loginView.setErrorMobileNumberField("Empty");
        }

        if ((loginView.getCompanyCode() == null) || (loginView.getCompanyCode().equals(""))) {
            error++;
            loginView.setErrorCompanyCodeField("Empty");
        }

        if ((loginView.getDeviceId_2() == null) || (loginView.getDeviceId_2().equals(""))) {
            error++;
            loginView.retryGettingDeviceId();
        }

        if (error == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void validateOTPAndLogin() {
        // An empty OTP sends no request and only shows the wrong-PIN indicator.
        if ((loginView.getOTP() == null) || (loginView.getOTP().isEmpty())) {
            loginView.setErrorMobileNumberField("Empty");
            loginView.setVisibilityWrongPinField(true);
        } else {
            loginView.setVisibilityWrongPinField(false);
            loginView.showLoading();

            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setAppKey("XX");
            // The user ID is the one saved by the sendOTP success handler, so a login depends on
            // an earlier successful OTP request.
            loginRequest.setUserID(loginView.sharedPrefsHandler().getUserID());
            loginRequest.setMobileNumber(loginView.getMobileNumber());
            loginRequest.setOtpValue(loginView.getOTP());

            loginRequest.setDeviceType("Android");
            loginRequest.setDeviceID("");
            callLoginAPI(loginRequest);
        }
    }

    @Override
    public void editMobileNumber() {
        loginView.setVisibilityWelcomeScreen(true);
        loginView.setVisibilityEnterPinScreen(false);
        // Stops the countdown so it does not keep running while the user edits the number.
        loginView.stopCountdownTimer();
    }

    @Override
    public void resendCode() {

    }

    /**
     * The company code is saved as the default company ID before the request, so it is kept even
     * if the request fails; getUserDefault later overwrites it with the server's value.
     */
    private void callSendOTPAPI(String mobileNumber, String companyCpde) {
        loginView.sharedPrefsHandler().setDefaultCompanyId(companyCpde);
        loginView.showLoading();
        userLoginService = null;
        userLoginService = ServiceFactory.createService(UserLoginService.class, "http://203.0.113.10/KORMEEMOBILEAPI/");

        SendOtpRequest sendOtpRequest = new SendOtpRequest("XX", companyCpde, mobileNumber);

        // The request runs on the IO scheduler and results are observed on the main thread, so
        // every view call below happens on the UI thread.
        disposables.add(userLoginService.sendOTP(sendOtpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendOTPResponse -> {
                    Log.i("UserLoginPresenter", sendOTPResponse.toString());
                    if (sendOTPResponse.isSuccess()) {
                        if (sendOTPResponse.getContent() != null) {
                            loginView.setVisibilityWelcomeScreen(false);
                            loginView.setVisibilityEnterPinScreen(true);
                            loginView.setMobileNumberInEditField(loginView.getMobileNumber());
                            // The OTP returned by the server is placed straight into the PIN
                            // field.
                            loginView.setOTP(sendOTPResponse.getContent().getOtpValue());
                            loginView.setVisibilityResendCodeLayout(false);
                            loginView.startCountdownTimer();

                            // Saves the returned user ID together with the mobile number;
                            // validateOTPAndLogin reads this user ID back.
                            loginView.sharedPrefsHandler().saveLoginCredentials(sendOTPResponse.getContent().getUserID(), loginView.getMobileNumber());
                        } else {
                            //Error in sending OTP
                            loginView.showErrorMessage("No Record founds");
                        }
                    } else {
                        //Error in sending OTP, Message
                        loginView.showErrorMessage(sendOTPResponse.getErrorContent().getErrorMessage());
                    }
                }, (Throwable throwAble) -> {
                    Log.e("UserLoginPresenter", "sendOTP failed", throwAble);
                    // RxJava calls either onError or onComplete, not both, so the error path has
                    // to hide the loading indicator itself.
                    loginView.hideLoading();
                    loginView.showErrorMessage(throwAble.getMessage());
                }, () -> {
                    loginView.hideLoading();
                }));
    }

    /**
     * Performs its own connectivity check because validateOTPAndLogin calls it directly, without
     * going through sendOTP.
     */
    private void callLoginAPI(LoginRequest loginRequest) {
        if (!Connection.isConnectingToInternet(loginView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }
        userLoginService = null;
        userLoginService = ServiceFactory.createService(UserLoginService.class, "http://203.0.113.10/KORMEEMOBILEAPI/");
        disposables.add(userLoginService.login(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> {
                    Log.i("UserLoginPresenter", "callLoginAPI " + loginResponse.toString());
                    if (loginResponse.isSuccess()) {
                        if (loginResponse.getContent() != null) {

                            // The base URL and token saved here are what getMenuList and
                            // getUserDefault later use to build their service and authorize
                            // requests.
                            loginView.sharedPrefsHandler().saveLoginCredentials(
                                    loginResponse.getContent().getBaseUrl(),
                                    loginResponse.getContent().getUserID(),
                                    loginResponse.getContent().getUserType(),
                                    loginResponse.getContent().getUserImageURL(),
                                    loginResponse.getContent().getUserFullName(),
                                    loginResponse.getContent().getDesignation(),
                                    loginResponse.getContent().getDepartment(),
                                    loginResponse.getContent().getToken());

                            Log.d(TAG, "Url " + loginResponse.getContent().getBaseUrl());
                            loginView.stopCountdownTimer();
                            // The countdown is stopped before success is reported, so the timer
                            // does not outlive the PIN screen.
                            loginView.onSuccessLogin(true);
                        } else {
                            // The server reported success but sent no content, so it is shown as a
                            // missing record.
                            loginView.showErrorMessage("No Record founds");
                        }
                    } else {
                        //Error in Login, Message
                        loginView.showErrorMessage(loginResponse.getErrorContent().getErrorMessage());
                    }
                }, (Throwable throwAble) -> {
                    Log.e("UserLoginPresenter", String.valueOf(throwAble.getMessage()));
                    loginView.hideLoading();
                    loginView.showErrorMessage(throwAble.getMessage());
                }, () -> {
                    loginView.hideLoading();
                }));
    }

    @Override
    public void getMenuList() {
        if (!Connection.isConnectingToInternet(loginView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        userLoginService = null;
        // Unlike the login calls, this service is built on the company base URL saved by the login
        // response.
        userLoginService = ServiceFactory.createService(UserLoginService.class, ConnectionString.companyBaseUrl(loginView.context()));
        disposables.add(userLoginService.menuList(loginView.sharedPrefsHandler().getToken())
                .map(userEntityDataMapper::transfer)
                .map(menuList -> {
                    if (menuList.isApiResposeSuccess()) {
                        // The database rewrite runs inside map on the IO chain. blockingSubscribe
                        // makes that chain wait until every row is written, so
                        // successLoadingMenuList fires only after the table is up to date.
                        Observable.create((ObservableEmitter<Object> subscriber) -> {
                            // Existing rows are deleted only when a non-empty list arrives; a null
                            // or empty list leaves the old cached menu in place.
                            if ((menuList.getMenuDataArray() != null) && (!menuList.getMenuDataArray().isEmpty())) {
                                menuTableDao.deleteAll();
                                Log.e(TAG, " getMenuList Deleted all existing data");
                                for (MenuData menuData : menuList.getMenuDataArray()) {
                                    menuTableDao.insert(userEntityDataMapper.transfer(menuData));
                                    Log.d(TAG, "getMenuList NAV_MENU inserted " + menuData.getMenuName());
                                }
                            }
                            Log.d(TAG, "getMenuList 260 COmplete data insertion ");
                            subscriber.onComplete();
                        }).subscribeOn(Schedulers.computation()).blockingSubscribe();
                    }
                    Log.d(TAG, "getMenuList line 267 ");
                    return menuList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(menuList -> {
                    Log.i(TAG, "getMenuList 274 " + menuList.toString());
                    // A successful response with zero menu items still reports false, because the
                    // view needs at least one menu entry.
                    if (menuList.isApiResposeSuccess() && (menuList.getMenuDataArray() != null) && (!menuList.getMenuDataArray().isEmpty())) {
                        loginView.successLoadingMenuList(true);
                    } else {
                        loginView.successLoadingMenuList(false);
                    }
                }, throwable -> {
                    // Any network or mapping failure is reported to the view as a failed menu
                    // load, with no error message.
                    Log.e(TAG, "getMenuList failed", throwable);
                    loginView.successLoadingMenuList(false);
                }));
    }

    @Override
    public void getUserDefault() {
        if (!Connection.isConnectingToInternet(loginView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
            return;
        }

        userLoginService = null;
        userLoginService = ServiceFactory.createService(UserLoginService.class, ConnectionString.companyBaseUrl(loginView.context()));
        disposables.add(userLoginService.userDefaults(loginView.sharedPrefsHandler().getToken())
                .map(departmentList -> {
                    if (departmentList.isSuccess()) {
                        // The inner subscribe does not block, so the main-thread handler below can
                        // run before the department rows have been written.
                        Observable.create((ObservableEmitter<Object> subscriber) -> {
                            if ((departmentList.getContent() != null) && (departmentList.getContent().getSelectedDepartmentList() != null) && (!departmentList.getContent().getSelectedDepartmentList().isEmpty())) {
                                departmentsTableDao.deleteAll();
                                // The company name is passed to the view only when at least one
                                // department arrives, at the same point the old rows are cleared.
                                loginView.setdefaultCompanyName(true, departmentList.getContent().getDefaultCompanyName(), "Successfully Load");
                                Log.d(TAG, " Department delete All Data ");

                                UserEntityDataMapper mapper = new UserEntityDataMapper();
                                // The flag is reset first and turned on only if some department
                                // has isDefault set. For example, three departments with none
                                // marked default leave it false.
                                loginView.sharedPrefsHandler().setHasDefaultDepartment(false);
                                for (SelectedDepartmentListItem dept : departmentList.getContent().getSelectedDepartmentList()) {
                                    departmentsTableDao.insert(mapper.transfer(dept));
                                    if (dept.isIsDefault()) {
                                        loginView.sharedPrefsHandler().setHasDefaultDepartment(true);
                                    }
                                    Log.d(TAG, " Department inserted " + dept.getDeparmentName());
                                }
                            }
                            subscriber.onComplete();
                        }).subscribeOn(Schedulers.computation()).subscribe();
                    }
                    return departmentList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(departmentList -> {
                    Log.i(TAG, departmentList.toString());
                    if (departmentList.isSuccess()) {
                        if (departmentList.getContent() != null) {
                            Log.d(TAG, "getUserDefault set Company ID " + departmentList.getContent().getDefaultCompanyID());
                            // Replaces the company code that callSendOTPAPI stored from user input
                            // with the server's default company ID.
                            loginView.sharedPrefsHandler().setDefaultCompanyId(departmentList.getContent().getDefaultCompanyID());

                            loginView.sharedPrefsHandler().setAppPermissions(departmentList.getContent().getAppPermissions());
                        }
                    }
                }, (Throwable throwAble) -> {
                    // checkHTTP401 turns every failure into 401 or 404. The extra instanceof test
                    // means only a real HTTP 404 clears the token and recreates the activity. For
                    // example, an IOException maps to 404 but is not an HttpException, so it falls
                    // through to the generic message.
                    int errorCode = checkHTTP401(throwAble);
                    loginView.hideLoading();
                    if (errorCode == 404 && throwAble instanceof HttpException) {
                        // The token is cleared before the activity is recreated.
                        loginView.sharedPrefsHandler().setToken(null);
                        loginView.recreateActivity();
                        loginView.showErrorMessage("Invalid Base Url " + throwAble.getMessage());
                    } else if (errorCode == 401) {
                        loginView.showErrorMessage("Invalid Authorization " + throwAble.getMessage());
                    } else {
                        loginView.showErrorMessage(throwAble.getMessage());
                    }
                    Log.e(TAG, " User Defaults " + throwAble.getMessage());

                }));

    }

    @Override
    public int checkHTTP401(Throwable throwable) {
        // Returns 401 only for an HTTP 401 response and 404 for everything else, whether it is an
        // HTTP 404 or a non-HTTP error.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG, "checkHTTP401");
            return 401;
        } else if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
            Log.e(TAG, "checkHTTP401");
            return 404;
        } else {
            // any other failure is reported the same way as a 404
            Log.e(TAG, "others");
            return 404;
        }
    }

    @Override
    public void destroy() {
        // clear disposes every pending request but leaves the composite usable, so later calls on
        // this presenter can still add subscriptions.
        disposables.clear();
    }

    @Override
    public void hideSoftKeyboard() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void strop() {

    }
}
