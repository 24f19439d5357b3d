// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Directory list, contacts and the advanced search.
 * Its own data: seed/directory.json, read with store.seed("directory").
 */
final class DirectoryRoutes {
    private DirectoryRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("pims/directoryList", (body, user) -> ApiServer.success(directoryList(store, body, user)));
        s.route("pims/contactInfo", (body, user) -> ApiServer.success(contactInfo(store, body, user)));
        s.route("pims/advanceSearchCategotyList", (body, user) -> ApiServer.success(searchCategories(store)));
        s.route("pims/advanceSearch", (body, user) -> ApiServer.success(advanceSearch(store, body, user)));
    }

    // ---- directory ----

    /**
     * Body {companyID, departmentIDs: [...]}: the staff of those departments of one of the user's
     * companies, department by department in the order the ids are given, each department's staff
     * by name. An empty list of ids gives an empty directory.
     */
    private static JsonArray directoryList(Store store, JsonObject body, Staff user) {
        Company company = UserRoutes.usersCompany(store, body, user);
        JsonElement ids = body.get("departmentIDs");
        if (ids == null || ids.isJsonNull()) {
            throw new ApiServer.Failure(400, "departmentIDs is required");
        }
        if (!ids.isJsonArray()) {
            throw new ApiServer.Failure(400, "departmentIDs must be a list");
        }
        List<Department> departments = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            if (!e.isJsonPrimitive()) {
                throw new ApiServer.Failure(400, "departmentIDs must list department ids");
            }
            Department d = store.department(e.getAsString());
            if (d == null || !d.companyID.equals(company.companyID)) {
                throw new ApiServer.Failure(404, "Unknown department " + e.getAsString() + " in " + company.companyName);
            }
            if (!departments.contains(d)) {
                departments.add(d);
            }
        }
        JsonArray list = new JsonArray();
        for (Department d : departments) {
            List<Staff> members = store.staffOfDepartment(d.departmentID);
            members.sort(Comparator.comparing((Staff m) -> m.fullName.toLowerCase(Locale.ROOT)));
            for (Staff m : members) {
                JsonObject item = member(store, m);
                item.addProperty("userID", m.userID);
                list.add(item);
            }
        }
        return list;
    }

    /** The row keys the directory and the search share; a missing number is sent as "N/A". */
    private static JsonObject member(Store store, Staff m) {
        JsonObject item = new JsonObject();
        item.addProperty("userName", m.fullName);
        item.addProperty("designation", m.designation == null ? "" : m.designation);
        item.addProperty("department", departmentName(store, m));
        item.addProperty("mobileNumber", m.mobileNumber == null || m.mobileNumber.isEmpty() ? "N/A" : m.mobileNumber);
        item.addProperty("imageURL", m.imageURL);
        return item;
    }

    private static String departmentName(Store store, Staff m) {
        Department d = m.departmentID == null ? null : store.department(m.departmentID);
        return d == null ? "" : d.departmentName;
    }

    // ---- contacts ----

    /**
     * Body {companyID}: the company's contact groups from the seed, then a "Department Heads"
     * group with each department head's mobile and email, built from the current store.
     */
    private static JsonArray contactInfo(Store store, JsonObject body, Staff user) {
        Company company = UserRoutes.usersCompany(store, body, user);
        JsonArray groups = new JsonArray();
        JsonObject contacts = store.seed("directory").getAsJsonObject("contacts");
        JsonElement seeded = contacts == null ? null : contacts.get(company.companyID);
        if (seeded != null && seeded.isJsonArray()) {
            groups.addAll(seeded.getAsJsonArray().deepCopy());
        }
        JsonArray heads = new JsonArray();
        for (Department d : store.departmentsOf(company.companyID)) {
            Staff head = d.headUserID == null ? null : store.staff(d.headUserID);
            if (head == null) {
                continue;
            }
            JsonArray details = new JsonArray();
            details.add(detail("Mobile", head.mobileNumber, "Phone"));
            if (head.telephone != null) {
                details.add(detail("Telephone", head.telephone, "Phone"));
            }
            if (head.email != null) {
                details.add(detail("Email", head.email, "Email"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("rowTitle", d.departmentName + " - " + head.fullName);
            row.add("contactDetail", details);
            heads.add(row);
        }
        if (heads.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("groupTitle", "Department Heads");
            group.add("contactList", heads);
            groups.add(group);
        }
        return groups;
    }

    private static JsonObject detail(String title, String value, String type) {
        JsonObject detail = new JsonObject();
        detail.addProperty("contactTitle", title);
        detail.addProperty("contactValue", value);
        detail.addProperty("contactType", type);
        return detail;
    }

    // ---- advance search ----

    /** The categories a search can be made by: {categoryID, categoryName}. */
    private static JsonArray searchCategories(Store store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : categories(store)) {
            JsonObject category = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("categoryID", category.get("categoryID").getAsString());
            item.addProperty("categoryName", category.get("categoryName").getAsString());
            list.add(item);
        }
        return list;
    }

    private static JsonArray categories(Store store) {
        JsonArray categories = store.seed("directory").getAsJsonArray("searchCategories");
        return categories == null ? new JsonArray() : categories;
    }

    /**
     * Body {firstCategoryID, firstKeyWord, secondCategoryID, secondKeyWord}: the staff of the
     * company the user works in that match every pair whose keyword is given, by name. A pair
     * with a keyword needs a known category; at least one keyword must be given.
     */
    private static JsonArray advanceSearch(Store store, JsonObject body, Staff user) {
        List<JsonObject> conditions = new ArrayList<>();
        List<String> keywords = new ArrayList<>();
        addCondition(store, body, "firstCategoryID", "firstKeyWord", conditions, keywords);
        addCondition(store, body, "secondCategoryID", "secondKeyWord", conditions, keywords);
        if (conditions.isEmpty()) {
            throw new ApiServer.Failure(400, "Enter a value for at least one category");
        }
        List<Staff> found = new ArrayList<>();
        for (Staff m : store.staffOf(user.defaultCompanyID)) {
            boolean matches = true;
            for (int i = 0; i < conditions.size() && matches; i++) {
                matches = matches(store, m, conditions.get(i), keywords.get(i));
            }
            if (matches) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparing((Staff m) -> m.fullName.toLowerCase(Locale.ROOT)));
        JsonArray list = new JsonArray();
        for (Staff m : found) {
            list.add(member(store, m));
        }
        return list;
    }

    private static void addCondition(Store store, JsonObject body, String categoryKey, String keywordKey,
                                     List<JsonObject> conditions, List<String> keywords) {
        String keyword = ApiServer.optString(body, keywordKey);
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        String categoryID = ApiServer.optString(body, categoryKey);
        if (categoryID == null || categoryID.trim().isEmpty()) {
            throw new ApiServer.Failure(400, "Choose a category for \"" + keyword.trim() + "\"");
        }
        for (JsonElement e : categories(store)) {
            if (e.getAsJsonObject().get("categoryID").getAsString().equals(categoryID.trim())) {
                conditions.add(e.getAsJsonObject());
                keywords.add(keyword.trim().toLowerCase(Locale.ROOT));
                return;
            }
        }
        throw new ApiServer.Failure(404, "Unknown search category " + categoryID);
    }

    private static boolean matches(Store store, Staff m, JsonObject category, String keyword) {
        String value = field(store, m, category.get("field").getAsString());
        if (value == null) {
            return false;
        }
        value = value.toLowerCase(Locale.ROOT);
        return "exact".equals(category.get("match").getAsString()) ? value.equals(keyword) : value.contains(keyword);
    }

    private static String field(Store store, Staff m, String field) {
        switch (field) {
            case "fullName":
                return m.fullName;
            case "designation":
                return m.designation;
            case "department":
                return departmentName(store, m);
            case "section":
                return m.section;
            case "bloodGroup":
                return m.bloodGroup;
            case "gender":
                return m.gender;
            case "mobileNumber":
                return m.mobileNumber;
            default:
                throw new IllegalStateException("Unknown search field " + field);
        }
    }
}
