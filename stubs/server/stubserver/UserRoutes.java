// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sign-in (send code, log in with it, log out), the user's defaults and menus, the settings
 * lists and updates (language, company, departments) and the notification list.
 */
final class UserRoutes {
    private static final DateTimeFormatter PUBLISH_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private UserRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("user/SendOTP", (body, user) -> sendOtp(store, body));
        s.route("user/loginUsingOTP", (body, user) -> login(s, store, body));
        s.route("user/userDefaults", (body, user) -> ApiServer.success(userDefaults(store, user)));
        s.route("user/homeMenuList", (body, user) -> ApiServer.success(menuList(store, user)));
        ApiServer.Handler logout = (body, user) -> logout(store, user);
        s.route("GET", "user/logout", true, logout);
        s.route("POST", "user/logout", true, logout);
        s.route("user/languageList", (body, user) -> ApiServer.success(languageList(store, user)));
        s.routeCommon("user/updateDefaultLanguage", (body, user) -> updateDefaultLanguage(store, body, user));
        s.route("user/companyList", (body, user) -> ApiServer.success(companyList(store, user)));
        s.routeCommon("user/updateDefaultCompany", (body, user) -> updateDefaultCompany(store, body, user));
        s.route("user/departmentListForCompany", (body, user) -> ApiServer.success(departmentList(store, body, user)));
        s.routeCommon("pims/updateDefaultDepartment", (body, user) -> updateDefaultDepartment(store, body, user));
        s.route("user/notificationList", (body, user) -> ApiServer.success(notificationList(store, user)));
    }

    // ---- sign-in ----

    /** Body {appKey, companyCode, mobileNumber}; content {userID, otpValue}. */
    private static JsonElement sendOtp(Store store, JsonObject body) {
        checkAppKey(store, body);
        String mobileNumber = ApiServer.requireString(body, "mobileNumber");
        String companyCode = ApiServer.requireString(body, "companyCode");
        Company company = store.companyByCode(companyCode);
        if (company == null) {
            throw new ApiServer.Failure(404, "Invalid company code");
        }
        Staff staff = store.staffByMobile(mobileNumber, company.companyID);
        if (staff == null) {
            throw new ApiServer.Failure(404, "This mobile number is not registered with " + company.companyName);
        }
        JsonObject content = new JsonObject();
        content.addProperty("userID", staff.userID);
        content.addProperty("otpValue", store.newCode(staff.userID));
        return ApiServer.success(content);
    }

    /**
     * Body {appKey, userID, mobileNumber, otpValue, deviceType, deviceID}. The code must be the one
     * last sent to that user, and it can be used once. content is the session (LoginContent).
     */
    private static JsonElement login(ApiServer s, Store store, JsonObject body) {
        checkAppKey(store, body);
        String userID = ApiServer.requireString(body, "userID");
        String mobileNumber = ApiServer.requireString(body, "mobileNumber");
        String otpValue = ApiServer.requireString(body, "otpValue");
        Staff staff = store.staff(userID);
        if (staff == null) {
            throw new ApiServer.Failure(404, "Unknown user");
        }
        if (!staff.mobileNumber.equals(mobileNumber)) {
            throw new ApiServer.Failure(400, "Mobile number does not match this user");
        }
        String expected = store.pendingCode(userID);
        if (expected == null) {
            throw new ApiServer.Failure(400, "No code has been sent to this number, please request a new code");
        }
        if (!expected.equals(otpValue)) {
            throw new ApiServer.Failure(400, "Invalid code");
        }
        store.clearCode(userID);
        Department department = store.department(staff.departmentID);
        JsonObject content = new JsonObject();
        content.addProperty("baseUrl", s.baseUrl());
        content.addProperty("userID", staff.userID);
        content.addProperty("userType", staff.userType);
        content.addProperty("userImageURL", staff.imageURL);
        content.addProperty("userFullName", staff.fullName);
        content.addProperty("designation", staff.designation);
        content.addProperty("department", department == null ? null : department.departmentName);
        content.addProperty("token", store.issueToken(staff));
        return ApiServer.success(content);
    }

    private static void checkAppKey(Store store, JsonObject body) {
        String appKey = ApiServer.requireString(body, "appKey");
        if (!appKey.equals(store.appKey)) {
            throw new ApiServer.Failure(403, "Invalid app key");
        }
    }

    /** Ends the token the call came with; later calls with it get 401. */
    private static JsonElement logout(Store store, Staff user) {
        store.endToken(ApiServer.requestToken());
        return ApiServer.message("Logged out successfully");
    }

    // ---- defaults and menus ----

    /** UserDefaultsContent of the user: language, default company, its permissions and departments. */
    static JsonObject userDefaults(Store store, Staff user) {
        Language language = store.language(user.defaultLanguageID);
        Company company = store.company(user.defaultCompanyID);
        JsonObject content = new JsonObject();
        content.addProperty("defaultLanguage", language == null ? null : language.languageName);
        content.addProperty("defaultLanguageID", user.defaultLanguageID);
        content.addProperty("defaultCompanyName", company == null ? null : company.companyName);
        content.addProperty("defaultCompanyID", user.defaultCompanyID);
        JsonArray permissions = new JsonArray();
        if (company != null) {
            permissions.add(Store.toJson(company.appPermissions));
        }
        content.add("appPermissions", permissions);
        JsonArray selected = new JsonArray();
        if (company != null) {
            List<String> defaults = user.defaultDepartmentsOf(company.companyID);
            for (String departmentID : user.selectedDepartmentsOf(company.companyID)) {
                Department d = store.department(departmentID);
                if (d == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("depertmentID", d.departmentID);
                item.addProperty("deparmentName", d.departmentName);
                item.addProperty("isDefault", defaults.contains(d.departmentID));
                selected.add(item);
            }
        }
        content.add("selectedDepartmentList", selected);
        return content;
    }

    /** MenuListContent for the user's role: {sideMenuList, homeMenuList}, each in display order. */
    private static JsonObject menuList(Store store, Staff user) {
        Map<String, List<String>> role = store.roleMenus.get(user.userType);
        if (role == null) {
            throw new ApiServer.Failure(403, "No menu is set for the role " + user.userType);
        }
        JsonObject content = new JsonObject();
        content.add("sideMenuList", menuItems(store, role.get("sideMenu")));
        content.add("homeMenuList", menuItems(store, role.get("homeMenu")));
        return content;
    }

    private static JsonArray menuItems(Store store, List<String> ids) {
        JsonArray items = new JsonArray();
        if (ids == null) {
            return items;
        }
        int sequenceNo = 0;
        for (String id : ids) {
            MenuItem menu = store.menu(id);
            if (menu == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("sequenceNo", String.valueOf(++sequenceNo));
            item.addProperty("menuName", menu.menuName);
            item.addProperty("menuItemID", menu.menuItemID);
            items.add(item);
        }
        return items;
    }

    // ---- settings ----

    private static JsonArray languageList(Store store, Staff user) {
        JsonArray list = new JsonArray();
        for (Language language : store.languages) {
            JsonObject item = new JsonObject();
            item.addProperty("languageID", language.languageID);
            item.addProperty("languageName", language.languageName);
            item.addProperty("isDefault", language.languageID.equals(user.defaultLanguageID));
            list.add(item);
        }
        return list;
    }

    /** Body {languageID}. */
    private static JsonElement updateDefaultLanguage(Store store, JsonObject body, Staff user) {
        String languageID = ApiServer.requireString(body, "languageID");
        Language language = store.language(languageID);
        if (language == null) {
            throw new ApiServer.Failure(404, "Unknown language " + languageID);
        }
        user.defaultLanguageID = language.languageID;
        return ApiServer.message("Default language changed to " + language.languageName);
    }

    /** The companies the user belongs to. */
    private static JsonArray companyList(Store store, Staff user) {
        JsonArray list = new JsonArray();
        for (String companyID : user.companyIDs) {
            Company company = store.company(companyID);
            if (company == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("companyID", company.companyID);
            item.addProperty("companyName", company.companyName);
            item.addProperty("isDefault", company.companyID.equals(user.defaultCompanyID));
            list.add(item);
        }
        return list;
    }

    /** Body {companyID}: one of the user's companies. */
    private static JsonElement updateDefaultCompany(Store store, JsonObject body, Staff user) {
        Company company = usersCompany(store, body, user);
        user.defaultCompanyID = company.companyID;
        return ApiServer.message("Default company changed to " + company.companyName);
    }

    /**
     * Body {companyID}: every department of that company, with isDefault (boolean) and
     * isSelected ("Yes"/"No") for the user's choices.
     */
    private static JsonArray departmentList(Store store, JsonObject body, Staff user) {
        Company company = usersCompany(store, body, user);
        List<String> selected = user.selectedDepartmentsOf(company.companyID);
        List<String> defaults = user.defaultDepartmentsOf(company.companyID);
        JsonArray list = new JsonArray();
        for (Department d : store.departmentsOf(company.companyID)) {
            JsonObject item = new JsonObject();
            item.addProperty("departmentID", d.departmentID);
            item.addProperty("departmentName", d.departmentName);
            item.addProperty("isDefault", defaults.contains(d.departmentID));
            item.addProperty("isSelected", selected.contains(d.departmentID) ? "Yes" : "No");
            list.add(item);
        }
        return list;
    }

    /**
     * Body {companyID, selectedDepartmentIDs: [...], defaultDepartmentIDs: [...]}: replaces the
     * user's selected and default departments for that company. Every id must be a department of
     * the company, and each default must be among the selected.
     */
    private static JsonElement updateDefaultDepartment(Store store, JsonObject body, Staff user) {
        Company company = usersCompany(store, body, user);
        List<String> selected = departmentIds(store, body, "selectedDepartmentIDs", company);
        List<String> defaults = departmentIds(store, body, "defaultDepartmentIDs", company);
        for (String id : defaults) {
            if (!selected.contains(id)) {
                throw new ApiServer.Failure(400, "Default department " + id + " is not among the selected departments");
            }
        }
        user.selectedDepartments.put(company.companyID, selected);
        user.defaultDepartments.put(company.companyID, defaults);
        return ApiServer.message("Departments updated for " + company.companyName);
    }

    /** Body {companyID}: one of the user's companies (404 unknown, 403 not the user's). */
    static Company usersCompany(Store store, JsonObject body, Staff user) {
        String companyID = ApiServer.requireString(body, "companyID");
        Company company = store.company(companyID);
        if (company == null) {
            throw new ApiServer.Failure(404, "Unknown company " + companyID);
        }
        if (!user.companyIDs.contains(company.companyID)) {
            throw new ApiServer.Failure(403, "You do not belong to " + company.companyName);
        }
        return company;
    }

    private static List<String> departmentIds(Store store, JsonObject body, String key, Company company) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            throw new ApiServer.Failure(400, key + " is required");
        }
        if (!value.isJsonArray()) {
            throw new ApiServer.Failure(400, key + " must be a list");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : value.getAsJsonArray()) {
            if (!e.isJsonPrimitive()) {
                throw new ApiServer.Failure(400, key + " must list department ids");
            }
            String id = e.getAsString();
            Department d = store.department(id);
            if (d == null || !d.companyID.equals(company.companyID)) {
                throw new ApiServer.Failure(404, "Unknown department " + id + " in " + company.companyName);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    // ---- notifications ----

    /** The user's notifications, newest first; sequenceNo counts from 1 in that order. */
    private static JsonArray notificationList(Store store, Staff user) {
        List<Notification> mine = new ArrayList<>();
        for (Notification n : store.notifications) {
            if (n.isFor(user)) {
                mine.add(n);
            }
        }
        mine.sort(Comparator.comparing((Notification n) -> LocalDateTime.parse(n.publishedAt)).reversed());
        JsonArray list = new JsonArray();
        int sequenceNo = 0;
        for (Notification n : mine) {
            JsonObject item = new JsonObject();
            item.addProperty("sequenceNo", ++sequenceNo);
            item.addProperty("notificationID", n.notificationID);
            item.addProperty("notificationType", n.notificationType);
            item.addProperty("notificationTitle", n.notificationTitle);
            item.addProperty("notificationDescription", n.notificationDescription);
            item.addProperty("publishDate", LocalDateTime.parse(n.publishedAt).format(PUBLISH_DATE));
            list.add(item);
        }
        return list;
    }
}
