// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The server's data, read from seed/company.json at start and kept in memory: companies, staff,
 * departments, languages, menus, notifications, issued codes and tokens. Route groups keep their
 * own data in seed/&lt;group&gt;.json (see seed(String)) and their own objects (see state).
 * ApiServer runs every handler while holding this object's lock, so handlers may read and change
 * the store freely; code outside a handler (tests) should synchronize on it too.
 */
public final class Store {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final SecureRandom RANDOM = new SecureRandom();

    public final String appKey;
    public final List<Company> companies;
    public final List<Department> departments;
    public final List<Staff> staff;
    public final List<Language> languages;
    public final List<MenuItem> menus;
    /** role -> {"sideMenu": [menuItemID...], "homeMenu": [menuItemID...]}, in display order. */
    public final Map<String, Map<String, List<String>>> roleMenus;
    public final List<Notification> notifications;

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> groupSeeds = new HashMap<>();
    private final Map<String, Object> groupState = new HashMap<>();
    private long lastId = 900000;

    private Store(JsonObject seed) {
        appKey = seed.get("appKey").getAsString();
        companies = read(seed, "companies", new TypeToken<List<Company>>() { });
        departments = read(seed, "departments", new TypeToken<List<Department>>() { });
        staff = read(seed, "staff", new TypeToken<List<Staff>>() { });
        languages = read(seed, "languages", new TypeToken<List<Language>>() { });
        menus = read(seed, "menus", new TypeToken<List<MenuItem>>() { });
        roleMenus = read(seed, "roleMenus", new TypeToken<LinkedHashMap<String, Map<String, List<String>>>>() { });
        notifications = read(seed, "notifications", new TypeToken<List<Notification>>() { });
    }

    /** Reads seed/company.json from the class path. */
    public static Store load() {
        JsonObject seed = readResource("seed/company.json");
        if (seed == null) {
            throw new IllegalStateException("seed/company.json is not on the class path");
        }
        return new Store(seed);
    }

    private static <T> T read(JsonObject seed, String key, TypeToken<T> type) {
        return GSON.fromJson(seed.get(key), type.getType());
    }

    private static JsonObject readResource(String name) {
        InputStream in = Store.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    // ---- route groups' own data ----

    /**
     * The seed of one route group, seed/&lt;group&gt;.json, read on first request and kept: the
     * same (mutable) object is returned every time, so a group may keep its records in it. An
     * absent file gives an empty object.
     */
    public JsonObject seed(String group) {
        JsonObject seed = groupSeeds.get(group);
        if (seed == null) {
            seed = readResource("seed/" + group + ".json");
            if (seed == null) {
                seed = new JsonObject();
            }
            groupSeeds.put(group, seed);
        }
        return seed;
    }

    /**
     * A group's own object under a key of its choosing, made by init on first use; init may use
     * another group's object (made outside computeIfAbsent, which forbids that).
     */
    @SuppressWarnings("unchecked")
    public <T> T state(String key, Supplier<T> init) {
        Object state = groupState.get(key);
        if (state == null) {
            state = init.get();
            groupState.put(key, state);
        }
        return (T) state;
    }

    /** A new record id, unique across the server and above every seed id. */
    public String newId() {
        return String.valueOf(++lastId);
    }

    // ---- look-ups (null when absent) ----

    public Staff staff(String userID) {
        for (Staff s : staff) {
            if (s.userID.equals(userID)) {
                return s;
            }
        }
        return null;
    }

    /** The staff member with this mobile number whose home company is companyID. */
    public Staff staffByMobile(String mobileNumber, String companyID) {
        for (Staff s : staff) {
            if (s.mobileNumber.equals(mobileNumber) && s.companyID.equals(companyID)) {
                return s;
            }
        }
        return null;
    }

    /** Staff whose home company is companyID. */
    public List<Staff> staffOf(String companyID) {
        List<Staff> list = new ArrayList<>();
        for (Staff s : staff) {
            if (s.companyID.equals(companyID)) {
                list.add(s);
            }
        }
        return list;
    }

    /** Staff of one department. */
    public List<Staff> staffOfDepartment(String departmentID) {
        List<Staff> list = new ArrayList<>();
        for (Staff s : staff) {
            if (departmentID.equals(s.departmentID)) {
                list.add(s);
            }
        }
        return list;
    }

    /** The staff whose supervisor is leaderID (the leader's team). */
    public List<Staff> team(String leaderID) {
        List<Staff> list = new ArrayList<>();
        for (Staff s : staff) {
            if (leaderID.equals(s.supervisorID)) {
                list.add(s);
            }
        }
        return list;
    }

    public Company company(String companyID) {
        for (Company c : companies) {
            if (c.companyID.equals(companyID)) {
                return c;
            }
        }
        return null;
    }

    /** Company codes are matched without regard to case. */
    public Company companyByCode(String companyCode) {
        for (Company c : companies) {
            if (c.companyCode.equalsIgnoreCase(companyCode)) {
                return c;
            }
        }
        return null;
    }

    public Department department(String departmentID) {
        for (Department d : departments) {
            if (d.departmentID.equals(departmentID)) {
                return d;
            }
        }
        return null;
    }

    public List<Department> departmentsOf(String companyID) {
        List<Department> list = new ArrayList<>();
        for (Department d : departments) {
            if (d.companyID.equals(companyID)) {
                list.add(d);
            }
        }
        return list;
    }

    public Language language(String languageID) {
        for (Language l : languages) {
            if (l.languageID.equals(languageID)) {
                return l;
            }
        }
        return null;
    }

    public MenuItem menu(String menuItemID) {
        for (MenuItem m : menus) {
            if (m.menuItemID.equals(menuItemID)) {
                return m;
            }
        }
        return null;
    }

    // ---- notifications ----

    /**
     * Adds a notification published now. userID null sends it to every staff member of companyID.
     */
    public Notification addNotification(String userID, String companyID, String type, String title,
                                        String description) {
        Notification n = new Notification();
        n.notificationID = newId();
        n.userID = userID;
        n.companyID = companyID;
        n.notificationType = type;
        n.notificationTitle = title;
        n.notificationDescription = description;
        n.publishedAt = LocalDateTime.now().withNano(0).toString();
        notifications.add(n);
        return n;
    }

    // ---- one-time codes and tokens ----

    /** Makes a new 4-digit code for the user, replacing any earlier one, and returns it. */
    public String newCode(String userID) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        codes.put(userID, code);
        return code;
    }

    /** The code last sent to the user and not yet used, or null. */
    public String pendingCode(String userID) {
        return codes.get(userID);
    }

    public void clearCode(String userID) {
        codes.remove(userID);
    }

    /** Issues a new random token for the user. Earlier tokens of the user stay valid. */
    public String issueToken(Staff user) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user.userID);
        return token.toString();
    }

    /** The signed-in user a token belongs to, or null for a missing or unknown token. */
    public Staff userForToken(String token) {
        if (token == null) {
            return null;
        }
        String userID = tokens.get(token);
        return userID == null ? null : staff(userID);
    }

    /** Ends a token; true if it was valid. */
    public boolean endToken(String token) {
        return token != null && tokens.remove(token) != null;
    }

    /** Serialises any object in the wire form (nulls kept). */
    public static JsonElement toJson(Object value) {
        return GSON.toJsonTree(value);
    }
}
