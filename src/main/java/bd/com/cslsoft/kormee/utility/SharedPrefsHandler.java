package bd.com.cslsoft.kormee.utility;

import android.content.Context;
import android.content.SharedPreferences;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AppPermissionsItem;

import java.util.List;

/**
 * Keeps the signed-in user's session and defaults in one private SharedPreferences file. Every
 * value has its own key below, and each getter reads the key its setter writes. A String that was
 * never saved, or was set to null, reads back as null.
 */
public class SharedPrefsHandler {
    private static final String PREFS_NAME = "kormee_prefs";

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_COMPANY_BASE_URL = "company_base_url";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_USER_IMAGE_URL = "user_image_url";
    private static final String KEY_USER_FULL_NAME = "user_full_name";
    private static final String KEY_USER_DESIGNATION = "user_designation";
    private static final String KEY_USER_DEPARTMENT = "user_department";
    private static final String KEY_USER_MOBILE_NUMBER = "user_mobile_number";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_DEFAULT_COMPANY_ID = "default_company_id";
    private static final String KEY_DEFAULT_COMPANY_NAME = "default_company_name";
    private static final String KEY_HAS_DEFAULT_DEPARTMENT = "has_default_department";
    private static final String KEY_LEAVE_EMERGENCY_CONTACT_REQUIRED = "leave_emergency_contact_required";
    private static final String KEY_IMAGE_REQUIRED_FOR_CHECK_IN_OUT = "image_required_for_check_in_out";
    private static final String KEY_TASK_ID = "task_id";

    private SharedPreferences sharedPreferences;

    public SharedPrefsHandler(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Saved after the one-time code is sent: the user ID the login request needs, and the mobile
     * number shown again on the login screen.
     */
    public void saveLoginCredentials(String userID, String mobileNumber) {
        sharedPreferences.edit()
                .putString(KEY_USER_ID, userID)
                .putString(KEY_USER_MOBILE_NUMBER, mobileNumber)
                .apply();
    }

    /**
     * Saved after a successful login. The base URL is the company's own API address used by
     * every later service, and the token is sent as the Authorization header.
     */
    public void saveLoginCredentials(String baseUrl, String userID, String userType, String userImageUrl,
                                     String userFullName, String designation, String department, String token) {
        sharedPreferences.edit()
                .putString(KEY_COMPANY_BASE_URL, baseUrl)
                .putString(KEY_USER_ID, userID)
                .putString(KEY_USER_TYPE, userType)
                .putString(KEY_USER_IMAGE_URL, userImageUrl)
                .putString(KEY_USER_FULL_NAME, userFullName)
                .putString(KEY_USER_DESIGNATION, designation)
                .putString(KEY_USER_DEPARTMENT, department)
                .putString(KEY_TOKEN, token)
                .apply();
    }

    /**
     * Keeps the contact details last shown on the profile screen.
     */
    public void saveProfileInfo(String mobileNumber, String email, String address) {
        sharedPreferences.edit()
                .putString(KEY_USER_MOBILE_NUMBER, mobileNumber)
                .putString(KEY_EMAIL, email)
                .putString(KEY_ADDRESS, address)
                .apply();
    }

    public String getUserID() {
        return sharedPreferences.getString(KEY_USER_ID, null);
    }

    /**
     * Null signs the user out: the start screen then goes to login.
     */
    public void setUserID(String userID) {
        putString(KEY_USER_ID, userID);
    }

    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public String getCompanyBaseUrl() {
        return sharedPreferences.getString(KEY_COMPANY_BASE_URL, null);
    }

    public String getUserImageUrl() {
        return sharedPreferences.getString(KEY_USER_IMAGE_URL, null);
    }

    public String getUserFullName() {
        return sharedPreferences.getString(KEY_USER_FULL_NAME, null);
    }

    public String getUserDesignation() {
        return sharedPreferences.getString(KEY_USER_DESIGNATION, null);
    }

    public String getUserMobileNumber() {
        return sharedPreferences.getString(KEY_USER_MOBILE_NUMBER, null);
    }

    public String getEmail() {
        return sharedPreferences.getString(KEY_EMAIL, null);
    }

    public String getAddress() {
        return sharedPreferences.getString(KEY_ADDRESS, null);
    }

    public String getDefaultCompanyId() {
        return sharedPreferences.getString(KEY_DEFAULT_COMPANY_ID, null);
    }

    public void setDefaultCompanyId(String defaultCompanyId) {
        putString(KEY_DEFAULT_COMPANY_ID, defaultCompanyId);
    }

    public String getDefaultCompanyName() {
        return sharedPreferences.getString(KEY_DEFAULT_COMPANY_NAME, null);
    }

    public void setDefaultCompanyname(String defaultCompanyName) {
        putString(KEY_DEFAULT_COMPANY_NAME, defaultCompanyName);
    }

    public boolean hasDefaultDepartment() {
        return sharedPreferences.getBoolean(KEY_HAS_DEFAULT_DEPARTMENT, false);
    }

    public void setHasDefaultDepartment(boolean hasDefaultDepartment) {
        putBoolean(KEY_HAS_DEFAULT_DEPARTMENT, hasDefaultDepartment);
    }

    public boolean hasLeaveEmergencyContactRequired() {
        return sharedPreferences.getBoolean(KEY_LEAVE_EMERGENCY_CONTACT_REQUIRED, false);
    }

    public void setLeaveEmergencyContactRequired(boolean leaveEmergencyContactRequired) {
        putBoolean(KEY_LEAVE_EMERGENCY_CONTACT_REQUIRED, leaveEmergencyContactRequired);
    }

    public boolean hasImageRequiredForCheckInOut() {
        return sharedPreferences.getBoolean(KEY_IMAGE_REQUIRED_FOR_CHECK_IN_OUT, false);
    }

    public void setImageRequiredForCheckInOut(boolean imageRequiredForCheckInOut) {
        putBoolean(KEY_IMAGE_REQUIRED_FOR_CHECK_IN_OUT, imageRequiredForCheckInOut);
    }

    /**
     * Stores the default company's app permissions, as user/userDefaults reports them. With several
     * items the last one's flags stay.
     */
    public void setAppPermissions(List<AppPermissionsItem> appPermissions) {
        for (AppPermissionsItem permissionsItem : appPermissions) {
            setLeaveEmergencyContactRequired(permissionsItem.isIsLeaveEmergencyContactRequired());
            setImageRequiredForCheckInOut(permissionsItem.isIsImageRequiredForCheckInOut());
        }
    }

    /**
     * The task the assigned-task screen is about to delete, saved when its row's delete is tapped.
     */
    public String getTaskID() {
        return sharedPreferences.getString(KEY_TASK_ID, null);
    }

    public void setTaskID(String taskID) {
        putString(KEY_TASK_ID, taskID);
    }
}
