/*
 * Drives the settings screen by calling the settings web service for the user's defaults and for
 * the company, language and department lists, and by sending updates to the default company,
 * language and departments. Each call carries the token from the view's shared preferences
 * handler, runs on the IO scheduler and hands its result to the view on the Android main thread.
 * Loading the defaults also copies the default company and app permissions into shared
 * preferences, and getUserDefaultAndSaveToDB also rewrites the local department table. No
 * subscription is kept, and every lifecycle hook except resume is empty, so each request runs
 * until it ends.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.dao.UserDepartmentsTableDao;
import bd.com.cslsoft.kormee.data.mapper.UserEntityDataMapper;
import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.SelectedDepartmentListItem;
import bd.com.cslsoft.kormee.data.webapi.services.SettingsService;
import bd.com.cslsoft.kormee.mvp.contractor.SettingsContractor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class SettingsPresenter implements SettingsContractor.SettingsPresenter {
    private SettingsContractor.SettingsView settingsView;
    /**
     * Built once in the constructor, against the company base URL read from the view's context.
     */
    private SettingsService settingsService;
    private String TAG = SettingsPresenter.class.getName();
    /**
     * Used only by getUserDefaultAndSaveToDB, which clears and refills the department table.
     */
    private UserDepartmentsTableDao departmentsTableDao;


    /**
     * The view must already be able to give a context here, because both the service's base URL
     * and the database are obtained from it.
     */
    public SettingsPresenter(SettingsContractor.SettingsView settingsView) {
        this.settingsView = settingsView;
        this.settingsService = ServiceFactory.createService(SettingsService.class, ConnectionString.companyBaseUrl(settingsView.context()));
        this.departmentsTableDao = AppDatabase.getDatabase(settingsView.context()).getUserDepartmentsTableDao();


    }


    @Override
    public void resume() {
        // Each resume fetches the defaults again, so the company name and language on screen and
        // in preferences follow the server's current values.
        getUserDefault();
    }


    /**
     * Loads the user's default company and language.
     */
    @Override
    public void getUserDefault() {
        // The indicator shown here is hidden by callUserDefaultAPI when the request errors or
        // completes.
        settingsView.showLoading();

        callUserDefaultAPI(settingsView.sharedPrefsHandler().getToken());
    }


    /**
     * This Method used for company List in Company List Dialog
     */
    @Override
    public void getCompanyList() {
        // The indicator is hidden again in callCompanyListAPI when the request errors or
        // completes.
        settingsView.showLoading();
        callCompanyListAPI(settingsView.sharedPrefsHandler().getToken());
    }


    /**
     * No loading indicator is shown for this update, yet its error path hides one. On success the
     * defaults are loaded again, which stores the chosen company as the app's company.
     */
    @Override
    public void updateDefaultCompany(String companyID) {

        callUpdateDefaultCompany(companyID, settingsView.sharedPrefsHandler().getToken());

    }

    @Override
    public void updateDefaultLanguage(String languageID) {
        // The body holds one property; for example, languageID "2" is sent as {"languageID":"2"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("languageID", languageID);
        settingsService.updateDefaultLanguage(jsonObject, settingsView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateDefaultLanguageResponse -> {
                    Log.i(TAG, "updateDefaultLanguage " + updateDefaultLanguageResponse.toString());
                    // The view gets the server's own success flag and message, and no loading
                    // indicator is shown or hidden on either path.
                    settingsView.updateDefaultLanguageResponse(updateDefaultLanguageResponse.isSuccess(), updateDefaultLanguageResponse.getCommonContent().getMessage());
                }, throwable -> {
                    Log.e(TAG, "updateDefaultLanguage" + throwable.getMessage());
                    // Any failure, whether network or HTTP, reaches the view as false with the
                    // fixed text "Fail", and the user is not sent to login here.
                    settingsView.updateDefaultLanguageResponse(false, "Fail");
                });
    }

    @Override
    public void updateDefaultDepartments(String companyID, JsonArray defaultDepartmentsArray, JsonArray selectedDepartmentsArray) {

        // The body carries the company ID plus both department ID arrays as given, for example
        // {"companyID":"5","selectedDepartmentIDs":[...],"defaultDepartmentIDs":[...]}, and
        // neither array is checked here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("companyID", companyID);
        jsonObject.add("selectedDepartmentIDs", selectedDepartmentsArray);

        jsonObject.add("defaultDepartmentIDs", defaultDepartmentsArray);

        Log.i(TAG, "updateDefaultDepartments " + jsonObject.toString());

        // On failure a log line is written and the view receives false with the message "Fail".
        settingsService.updateDefaultDepartment(jsonObject,settingsView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateDefaultDepartmentResponse -> {
                    settingsView.updateDefaultDepartmentsResponse(updateDefaultDepartmentResponse.isSuccess(), updateDefaultDepartmentResponse.getCommonContent().getMessage());
                }, throwable -> {
                    Log.e(TAG, "updateDefaultCompany" + throwable.getMessage());
                    settingsView.updateDefaultDepartmentsResponse(false, "Fail");
                });


    }

    @Override
    public void getLanguageList() {
        // Runs without a loading indicator, and its error is not passed to checkHTTP401.
        settingsService.languageList(settingsView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languageListResponse -> {
                    // When isSuccess is false, the list from the reply is still passed along with
                    // the false flag and an empty message.
                    settingsView.setLanguageList(languageListResponse.isSuccess(), languageListResponse.getLanguageContentList(), "");
                }, throwable -> {
                    Log.e(TAG, "updateDefaultCompany" + throwable.getMessage());
                    settingsView.setLanguageList(false, null, throwable.getMessage());

                });
    }

    @Override
    public void getDepartmentList(String companyId) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("companyID",companyId);
        // Sends {"companyID": companyId}; a successful reply hands the list to the view, and an
        // unsuccessful one shows "Please try again".
        settingsService.departmentList(jsonObject,settingsView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(departmentListResponse -> {
                    Log.i(TAG,"getDepartmentList "+departmentListResponse.toString());

                    if (departmentListResponse.isSuccess()){
                        settingsView.setDepartmentList(departmentListResponse.getDepartmentList());

                    }else {
                        settingsView.showErrorMessage("Please try again");
                    }



                },throwable -> {
                    // Only this error path touches the loading indicator, and this method never
                    // shows one itself.
                    settingsView.hideLoading();
                    Log.e(TAG,"updateDefaultCompany"+throwable.getMessage());

                });
    }

    @Override
    public void logOut() {
        // The indicator is hidden in callLogoutAPI when the call errors or completes.
        settingsView.showLoading();
        callLogoutAPI(settingsView.sharedPrefsHandler().getToken());
    }

    @Override
    public void checkHTTP401(Throwable throwable) {
        // Both branches do the same work, so any throwable, not only an HTTP 401, shows "Token
        // expire!", clears the stored user ID and sends the view to login; only the log text
        // differs.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            Log.e(TAG, "sfgsg s 401");
            settingsView.showErrorMessage("Token expire!");
            settingsView.sharedPrefsHandler().setUserID(null);
            settingsView.onGoingToLogin();

        } else {
            Log.e(TAG, "others");
            settingsView.showErrorMessage("Token expire!");
            settingsView.sharedPrefsHandler().setUserID(null);
            settingsView.onGoingToLogin();

        }
    }

    /**
     * This hook and the two below are empty, so requests already running are not cancelled when
     * the view pauses, stops or is destroyed.
     */
    @Override
    public void pause() {
    }

    @Override
    public void strop() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Sends {"companyID": companyID}. A successful reply chains into getUserDefault, which shows
     * its own loading indicator that callUserDefaultAPI later hides; an unsuccessful reply only
     * shows "Please try again".
     */
    private void callUpdateDefaultCompany(String companyID, String token) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("companyID", companyID);
        settingsService.updateDefaultCompany(jsonObject, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateDefaultCompany -> {
                    Log.i(TAG, "updateDefaultCompany " + updateDefaultCompany.toString());
                    if (!updateDefaultCompany.isSuccess()) {
                        settingsView.showErrorMessage("Please try again");
                    } else {
                        getUserDefault();
                    }
                }, throwable -> {
                    // An error only hides the indicator and logs, and the view is not told that
                    // the update failed.
                    settingsView.hideLoading();
                    Log.e(TAG, "updateDefaultCompany" + throwable.getMessage());
                });
    }

    /**
     * An unsuccessful reply or null content shows a message, while an empty but non-null list
     * still goes to the dialog.
     */
    private void callCompanyListAPI(String token) {
        settingsService.companyList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companyListResponse -> {
                    Log.i("UserLogoutPresenter", "companyListResponse " + companyListResponse.toString());
                    if (companyListResponse.isSuccess()) {
                        if (companyListResponse.getContent() != null) {
                            settingsView.setCompanyListInDialog(companyListResponse.getContent());

                        } else {
                            settingsView.showErrorMessage("No ProfileInfoContent Data");
                        }
                    } else {
                        settingsView.showErrorMessage("Please try again");
                    }

                }, throwable -> {
                    settingsView.hideLoading();
                    Log.e(TAG, "companyListResponse" + throwable.getMessage());
                }, () -> {
                    settingsView.hideLoading();
                });
    }

    /**
     * On success with content, the default company's ID, name and app permissions are written to
     * shared preferences, as login writes them, before the view receives the name and language.
     */
    private void callUserDefaultAPI(String token) {
        settingsService.userDefaults(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDefaultsResponse -> {
                    Log.i(TAG, userDefaultsResponse.toString());
                    if (userDefaultsResponse.isSuccess()) {
                        if (userDefaultsResponse.getContent() != null) {
                            settingsView.sharedPrefsHandler().setDefaultCompanyId(userDefaultsResponse.getContent().getDefaultCompanyID());
                            settingsView.sharedPrefsHandler().setDefaultCompanyname(userDefaultsResponse.getContent().getDefaultCompanyName());
                            settingsView.sharedPrefsHandler().setAppPermissions(userDefaultsResponse.getContent().getAppPermissions());
                            settingsView.setDefaultCompanyName(userDefaultsResponse.getContent().getDefaultCompanyName());
                            settingsView.setDefaultLanguage(userDefaultsResponse.getContent().getDefaultLanguage());
                        } else {
                            // When a successful reply has null content, preferences are left as
                            // they were.
                            settingsView.showErrorMessage("No ProfileInfoContent Data");
                        }

                    } else {
                        settingsView.showErrorMessage("Please try again");
                    }
                }, throwable -> {
                    // Either terminal event hides the indicator shown by getUserDefault, and an
                    // error is only logged.
                    settingsView.hideLoading();
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                }, () -> {
                    settingsView.hideLoading();
                });
    }

    @Override
    public void getUserDefaultAndSaveToDB() {
        Log.d(TAG, "getUserDefautlAndSaveToDB ");
        // Fetches the same defaults as callUserDefaultAPI but tells the view nothing; its effects
        // are the department table and the has-default-department flag.
        settingsService.userDefaults(settingsView.sharedPrefsHandler().getToken())
                .map(userDefaultResponse -> {
                    if (userDefaultResponse.isSuccess()) {

                        // Replace the stored departments off the main thread
                        io.reactivex.Observable.create(emitter -> {
                            // Departments are replaced only when the reply has a non-empty
                            // selected list; a null or empty list leaves the table and the flag as
                            // they were.
                            if (userDefaultResponse.getContent() != null && userDefaultResponse.getContent().getSelectedDepartmentList() != null && !userDefaultResponse.getContent().getSelectedDepartmentList().isEmpty()) {
                                // The delete comes before the inserts so no rows from an earlier
                                // reply remain; a reply with three departments is written as three
                                // inserts into an emptied table.
                                departmentsTableDao.deleteAll();
                                Log.d(TAG, " Department delete All Data ");
                                UserEntityDataMapper userDepartmentsEntityMapper=new UserEntityDataMapper();
                                settingsView.sharedPrefsHandler().setHasDefaultDepartment(false);

                                for (SelectedDepartmentListItem departmentListItem : userDefaultResponse.getContent().getSelectedDepartmentList()) {
                                    departmentsTableDao.insert(userDepartmentsEntityMapper.transfer(departmentListItem));

                                    // The flag is cleared before this loop and set to true here
                                    // when a department in this response is the default.
                                    if (departmentListItem.isIsDefault()) {
                                        settingsView.sharedPrefsHandler().setHasDefaultDepartment(true);
                                    }

                                    Log.d(TAG, " Department inserted " + departmentListItem.getDeparmentName());
                                }
                            }

                            // Completion is signalled whether or not anything was replaced, which
                            // ends the nested subscription.
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.computation()).subscribe();
                    }
                    // The reply passes through unchanged, and an unsuccessful one skips the table
                    // work entirely.
                    return userDefaultResponse;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDefaultResponse -> {
                    Log.i(TAG, "getUserDefaultAndSaveToDB " + userDefaultResponse.toString());

                }, throwable -> {
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                });

    }

    private void callLogoutAPI(String token) {
        settingsService.logout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    Log.i(TAG, commonResponse.toString());
                    // On success both the user ID and the token are cleared before navigating,
                    // whereas checkHTTP401 clears only the user ID.
                    if (commonResponse.isSuccess()) {
                        // The success text is also shown through showErrorMessage.
                        settingsView.showErrorMessage("Logout Successfully");

                        settingsView.sharedPrefsHandler().setUserID(null);
                        settingsView.sharedPrefsHandler().setToken(null);

                        settingsView.onGoingToLogin();

                    } else {
                        settingsView.showErrorMessage("Please try again");
                    }
                }, throwable -> {
                    settingsView.hideLoading();
                    // Every logout error ends at the login screen, because checkHTTP401 here
                    // treats all throwables alike.
                    checkHTTP401(throwable);
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                }, () -> {
                    settingsView.hideLoading();
                });
    }

}
