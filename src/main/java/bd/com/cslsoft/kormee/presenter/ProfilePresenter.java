/*
 * Loads a member's profile and the profile changes still awaiting approval, and submits profile
 * edits, all through a web service built from the company base URL, with each result sent to the
 * profile view on the main thread. Each request sends the token from the view's shared
 * preferences, and the request subscriptions sit in one CompositeDisposable that destroy clears. A
 * successful profile load also writes five bottom-menu permission rows into the local database on
 * a separate computation-thread stream. Failures share one rule: checkHTTP maps the error to a
 * code, and a 401 clears the stored user ID and logs the user out, while anything else reaches the
 * view as a failure carrying the error message.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.db.AppDatabase;
import bd.com.cslsoft.kormee.data.db.MenuType;
import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileMenuPermission;
import bd.com.cslsoft.kormee.data.webapi.services.UserProfileService;
import bd.com.cslsoft.kormee.mvp.contractor.ProfileContractor;
import bd.com.cslsoft.kormee.pojo.MemberProfileInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ProfilePresenter implements ProfileContractor.ProfilePresenter {
    /**
     * Log tag holding the fully qualified class name, used by every log call in this class.
     */
    private String TAG = ProfilePresenter.class.getName();
    private ProfileContractor.ProfileView profileView;
    private UserProfileService userProfileService;
    private AppDatabase myDatabase;
    /**
     * Holds the request subscriptions so destroy can dispose them and stop their callbacks to the
     * view; the menu-store stream started inside getMemberProfileDetails is not added here.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Both the service and the database are obtained from the view's context, so the view must
     * already be able to supply a context when the presenter is created.
     */
    public ProfilePresenter(ProfileContractor.ProfileView profileView) {
        this.profileView = profileView;
        this.userProfileService = ServiceFactory.createService(UserProfileService.class,
                ConnectionString.companyBaseUrl(profileView.context()));
        myDatabase = AppDatabase.getDatabase(profileView.context());
    }

    @Override
    public void getMemberProfileDetails(String userId) {
        // Shown here and hidden only by the error handler or the completion handler, not by the
        // value handler.
        profileView.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userID", userId);

        // map runs on the io scheduler set by subscribeOn below, so the response is inspected off
        // the main thread and then passed on unchanged.
        compositeDisposable.add(userProfileService.memberProfileInfo(jsonObject, profileView.sharedPrefsHandler().getToken())
                .map(profileInfoResponse -> {

                    // The store runs only for a successful response, as its own subscription on
                    // the computation scheduler; map returns at once without waiting for it, so
                    // the view may receive the profile before the rows are written, and a store
                    // error is only logged and never reaches the view.
                    if (profileInfoResponse.isSuccess()) {
                        // Store the profile bottom-menu permissions in the local database
                        Observable.create(emitter -> {

                            Log.d(TAG, profileInfoResponse.toString());

                            if (profileInfoResponse.getContent() != null) {

                                if(profileInfoResponse.getContent().getProfileMenuPermision() != null){

                                    // Every row below carries this menu type, and each of the five
                                    // permissions leads to one insert whether granted or not: the
                                    // row for a granted flag ends in "1" and for a refused flag in
                                    // "0", in the order Info 1, Attendance 2, Leave 3, Financial
                                    // 4, History 5. For example, info true and leave false give an
                                    // Info row ending "1" and a Leave row ending "0".
                                    String MENU_TYPE = MenuType.PROFILE_BOTTOM_MENU.value();
                                    MenuTableDao menuTableDao = myDatabase.getMenuTableDao();

                                    ProfileMenuPermission menuPermision = profileInfoResponse.getContent().getProfileMenuPermision();

                                    if (menuPermision.isInfo()) {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "1", "Info", "1", "1"));

                                        Log.i(TAG, "menuPermision info inserted");
                                    } else {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "1", "Info", "1", "0"));

                                        Log.i(TAG, "menuPermision info inserted");
                                    }

                                    if (menuPermision.isAttendance()) {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "2", "Attendance", "2", "1"));

                                        Log.i(TAG, "menuPermision Attendance inserted");
                                    } else {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "2", "Attendance", "2", "0"));

                                        Log.i(TAG, "menuPermision Attendance inserted");
                                    }

                                    if (menuPermision.isLeave()) {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "3", "Leave", "3", "1"));

                                        Log.i(TAG, "menuPermision Leave inserted");
                                    } else {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "3", "Leave", "3", "0"));

                                        Log.i(TAG, "menuPermision Leave inserted");
                                    }

                                    if (menuPermision.isFinancial()) {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "4", "Financial", "4", "1"));

                                        Log.i(TAG, "menuPermision Financial inserted");
                                    } else {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "4", "Financial", "4", "0"));

                                        Log.i(TAG, "menuPermision Financial inserted");
                                    }

                                    if (menuPermision.isHistory()) {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "5", "History", "5", "1"));

                                        Log.i(TAG, "menuPermision Leave History");
                                    } else {
                                        menuTableDao.insert(new MenuTable("", MENU_TYPE,
                                                "5", "History", "5", "0"));

                                        Log.i(TAG, "menuPermision Leave History");
                                    }
                                    // Signalled only after all five inserts; when the permission
                                    // object is null, neither onComplete nor onError is called.
                                    emitter.onComplete();
                                }

                            }else {
                                // A successful response with no content is raised as an error on
                                // the store stream, which the subscriber below only logs.
                                emitter.onError(new Throwable("Invalid ProfileInfoContent"));
                            }

                        }).subscribeOn(Schedulers.computation()).subscribe(o -> { },
                                err -> Log.e(TAG, "menu permission store error", err));
                    }
                    return profileInfoResponse;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileInfoResponse -> {
                            Log.i(TAG, "profileInfoResponse " + profileInfoResponse.toString());
                            // The view receives the response's own success flag and content with
                            // an empty message, so a response whose isSuccess is false arrives
                            // here rather than in the error handler.
                            profileView.loadMemberProfileDetails(profileInfoResponse.isSuccess(), profileInfoResponse.getContent(), "");
                        },
                        e -> {
                            profileView.hideLoading();
                            // Only 401 is handled specially; a 500 or any other failure takes the
                            // else branch. On 401 the stored user ID is set to null before
                            // onLogout is called, and loadMemberProfileDetails is not called.
                            if (checkHTTP(e) == 401) {
                                profileView.showErrorMessage("Token expire!");
                                profileView.sharedPrefsHandler().setUserID(null);
                                profileView.onLogout();
                            }else {
                                profileView.loadMemberProfileDetails(false, null, e.getMessage());
                            }
                            // String.valueOf keeps this log call working when the error message is
                            // null.
                            Log.e(TAG, String.valueOf(e.getMessage()));
                        },
                        () -> profileView.hideLoading()));
    }

    @Override
    public void getChangesPendingProfileInfo() {
        // Unlike the profile load, this request never calls showLoading, yet it hides the loader
        // on error or completion.
        compositeDisposable.add(userProfileService.getChangesPendingProfileInfo(profileView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changesPendingProfileInfoResponse -> {
                            Log.i(TAG, "getChangesPendingProfileInfo " + changesPendingProfileInfoResponse.toString());
                            // A false flag reaches the view with null content and the fixed "No
                            // Record Founds" message, not a message from the server.
                            if (changesPendingProfileInfoResponse.isSuccess()) {
                                profileView.loadChangesPendingProfileInfo(changesPendingProfileInfoResponse.isSuccess(), changesPendingProfileInfoResponse.getChangesPendingProfileInfoContent(), null);
                            } else {
                                profileView.loadChangesPendingProfileInfo(changesPendingProfileInfoResponse.isSuccess(), null, "No Record Founds");
                            }
                        },
                        e -> {
                            profileView.hideLoading();
                            if (checkHTTP(e) == 401) {
                                profileView.showErrorMessage("Token expire!");
                                profileView.sharedPrefsHandler().setUserID(null);
                                profileView.onLogout();
                            }else {
                                profileView.loadChangesPendingProfileInfo(false, null, e.getMessage());
                            }
                            Log.e(TAG, String.valueOf(e.getMessage()));
                        },
                        () -> profileView.hideLoading()));
    }

    @Override
    public void updateUserProfile(MemberProfileInfo memberProfileInfo) {
        // The body is a JSON array, not an object, holding four rowTitle/rowValue entries in the
        // order EmployeeName, Email, Address, ContactNumber; for a member named X the first entry
        // is {"rowTitle":"EmployeeName","rowValue":"X"}.
        JsonArray jsonObject = new JsonArray();

        JsonObject profileInfo = new JsonObject();
        profileInfo.addProperty("rowTitle", "EmployeeName");
        profileInfo.addProperty("rowValue", memberProfileInfo.getMemberName());

        JsonObject profileInfoEmail = new JsonObject();
        profileInfoEmail.addProperty("rowTitle", "Email");
        profileInfoEmail.addProperty("rowValue", memberProfileInfo.getEmail());

        JsonObject profileInfoAddress = new JsonObject();
        profileInfoAddress.addProperty("rowTitle", "Address");
        profileInfoAddress.addProperty("rowValue", memberProfileInfo.getAddress());

        JsonObject profileInfoContactNumber = new JsonObject();
        profileInfoContactNumber.addProperty("rowTitle", "ContactNumber");
        profileInfoContactNumber.addProperty("rowValue", memberProfileInfo.getContactNumber());

        jsonObject.add(profileInfo);
        jsonObject.add(profileInfoEmail);
        jsonObject.add(profileInfoAddress);
        jsonObject.add(profileInfoContactNumber);

        Log.d(TAG, "updateUserProfile" + jsonObject.toString());

        // No loader is shown for this request, but it is still hidden on error or completion.
        compositeDisposable.add(userProfileService.updateProfileInfo(jsonObject, profileView.sharedPrefsHandler().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileInfoResponse -> {
                            Log.i(TAG, "profileInfoResponse " + profileInfoResponse.toString());
                            // The view gets the success flag together with the message from the
                            // response's common content.
                            profileView.onUpdateUserProfileResponse(profileInfoResponse.isSuccess(), profileInfoResponse.getCommonContent().getMessage());
                        },
                        e -> {
                            profileView.hideLoading();
                            if (checkHTTP(e) == 401) {
                                profileView.showErrorMessage("Token expire!");
                                profileView.sharedPrefsHandler().setUserID(null);
                                profileView.onLogout();
                            }else {
                                // Failures other than 401 pass the exception message in place of a
                                // server message.
                                profileView.onUpdateUserProfileResponse(false, e.getMessage());
                            }
                            Log.e(TAG, String.valueOf(e.getMessage()));
                        },
                        () -> profileView.hideLoading()));
    }

    @Override
    public int checkHTTP(Throwable throwable) {
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 401) {
            Log.e(TAG, "sfgsg s 401");
            return 401;
        } else if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 500) {
            return 500;
        } else {
            Log.e(TAG, "others");
            return 0;
        }
    }

    /**
     * The subscriptions above are stored and disposed in destroy; the other lifecycle hooks are
     * empty.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        // clear disposes every stored subscription but leaves the container usable, so requests
        // made afterwards can still be added.
        compositeDisposable.clear();
    }

    @Override
    public void strop() {
    }
}
