// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Grievances: types, status, mine/public/reported, submit, respond, privacy.
 * Its own data: seed/grievance.json, read with store.seed("grievance").
 * <p>
 * Everything is within the company the user works in (user.defaultCompanyID). A grievance is raised
 * by one staff member and addressed to one of the company's Owners/TeamLeaders (by the name
 * grievanceSubmittedToUsers lists, the only thing the app has of them). raisedGrievances lists the
 * user's own, reportedGrievances those addressed to the user, publicGrievances the company's public
 * ones. The addressee answers with a reply and a status (responseToReportedGrievance); a closed
 * status (Solved, Rejected) ends the grievance. The one privacy flag (isAnonymous on the wire,
 * isPublic in updateGrievancePrivacy) puts a grievance in the public list and withholds its raiser's
 * name from everyone but the raiser.
 */
final class GrievanceRoutes {
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final String ANONYMOUS = "Anonymous";

    private GrievanceRoutes() {
    }

    /** One reply: who wrote it, its text (may be empty when only the status changed), the status it set. */
    static final class Reply {
        String userID;
        String replyText;
        String grievanceStatusID;
        LocalDate date;
    }

    static final class Grievance {
        String grievanceID;
        String companyID;
        String raisedBy;
        String addressTo;
        String grievanceTypeID;
        String description;
        boolean isPublic;
        String grievanceStatusID;
        LocalDate submissionDate;
        LocalDate resolveDate;
        final List<Reply> replies = new ArrayList<>();
    }

    static void register(ApiServer s, Store store) {
        s.route("pims/grievanceTypes", (body, user) -> ApiServer.success(types(store)));
        s.route("pims/grievanceStatus", (body, user) -> ApiServer.success(statuses(store)));
        s.route("pims/grievanceSubmittedToUsers", (body, user) -> ApiServer.success(addressees(store, user)));
        s.route("pims/raisedGrievances", (body, user) -> ApiServer.success(raised(store, user)));
        s.route("pims/reportedGrievances", (body, user) -> ApiServer.success(reported(store, user)));
        s.route("pims/publicGrievances", (body, user) -> ApiServer.success(publicList(store, user)));
        s.routeCommon("pims/submitGrievance", (body, user) -> submit(store, body, user));
        s.routeCommon("pims/responseToReportedGrievance", (body, user) -> respond(store, body, user));
        s.routeCommon("pims/updateGrievancePrivacy", (body, user) -> privacy(store, body, user));
    }

    // ---- data ----

    private static JsonObject seed(Store store) {
        return store.seed("grievance");
    }

    /** The grievances, made from the seed on first use (days-ago turned into dates). */
    static List<Grievance> grievances(Store store) {
        return store.state("grievances", () -> {
            LocalDate today = LocalDate.now();
            List<Grievance> list = new ArrayList<>();
            for (JsonElement e : seed(store).getAsJsonArray("grievances")) {
                JsonObject o = e.getAsJsonObject();
                Grievance g = new Grievance();
                g.grievanceID = o.get("grievanceID").getAsString();
                g.companyID = o.get("companyID").getAsString();
                g.raisedBy = o.get("raisedBy").getAsString();
                g.addressTo = o.get("addressTo").getAsString();
                g.grievanceTypeID = o.get("grievanceTypeID").getAsString();
                g.description = o.get("description").getAsString();
                g.isPublic = o.get("isPublic").getAsBoolean();
                g.grievanceStatusID = o.get("grievanceStatusID").getAsString();
                g.submissionDate = today.minusDays(o.get("submittedDaysAgo").getAsInt());
                JsonElement resolved = o.get("resolvedDaysAgo");
                g.resolveDate = resolved == null || resolved.isJsonNull() ? null : today.minusDays(resolved.getAsInt());
                for (JsonElement r : o.getAsJsonArray("replies")) {
                    JsonObject ro = r.getAsJsonObject();
                    Reply reply = new Reply();
                    reply.userID = ro.get("userID").getAsString();
                    reply.replyText = ro.get("replyText").getAsString();
                    reply.grievanceStatusID = ro.get("grievanceStatusID").getAsString();
                    reply.date = today.minusDays(ro.get("daysAgo").getAsInt());
                    g.replies.add(reply);
                }
                list.add(g);
            }
            return list;
        });
    }

    private static JsonObject type(Store store, String typeID) {
        for (JsonElement e : seed(store).getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("grievanceTypeID").getAsString().equals(typeID)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(Store store, String statusID) {
        for (JsonElement e : seed(store).getAsJsonArray("statuses")) {
            if (e.getAsJsonObject().get("grievanceStatusID").getAsString().equals(statusID)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String statusName(Store store, String statusID) {
        JsonObject status = status(store, statusID);
        return status == null ? "" : status.get("grievanceStatus").getAsString();
    }

    private static boolean isClosed(Store store, Grievance g) {
        JsonObject status = status(store, g.grievanceStatusID);
        return status != null && status.get("closed").getAsBoolean();
    }

    /** The first status of the list: the one a new grievance starts with. */
    private static String initialStatusID(Store store) {
        return seed(store).getAsJsonArray("statuses").get(0).getAsJsonObject().get("grievanceStatusID").getAsString();
    }

    private static Grievance grievance(Store store, String grievanceID) {
        for (Grievance g : grievances(store)) {
            if (g.grievanceID.equals(grievanceID)) {
                return g;
            }
        }
        return null;
    }

    private static String nameOf(Store store, String userID) {
        Staff s = store.staff(userID);
        return s == null ? "" : s.fullName;
    }

    private static String date(LocalDate date) {
        return date == null ? null : date.format(SHOWN_DATE);
    }

    /** Staff working for the company: home company or one they may switch to. */
    private static boolean worksFor(Staff s, String companyID) {
        return companyID.equals(s.companyID) || (s.companyIDs != null && s.companyIDs.contains(companyID));
    }

    /** Who the user may address a grievance to: the company's staff in the address roles, not the user. */
    private static List<Staff> addresseesOf(Store store, Staff user) {
        List<String> roles = new ArrayList<>();
        for (JsonElement e : seed(store).getAsJsonArray("addressRoles")) {
            roles.add(e.getAsString());
        }
        List<Staff> list = new ArrayList<>();
        for (Staff s : store.staff) {
            if (!s.userID.equals(user.userID) && worksFor(s, user.defaultCompanyID) && roles.contains(s.userType)) {
                list.add(s);
            }
        }
        return list;
    }

    // ---- lists ----

    private static JsonArray types(Store store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed(store).getAsJsonArray("types")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("grievanceTypeID", o.get("grievanceTypeID").getAsString());
            item.addProperty("grievanceTypeName", o.get("grievanceTypeName").getAsString());
            list.add(item);
        }
        return list;
    }

    private static JsonArray statuses(Store store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed(store).getAsJsonArray("statuses")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("grievanceStatusID", o.get("grievanceStatusID").getAsString());
            item.addProperty("grievanceStatus", o.get("grievanceStatus").getAsString());
            list.add(item);
        }
        return list;
    }

    private static JsonArray addressees(Store store, Staff user) {
        JsonArray list = new JsonArray();
        for (Staff s : addresseesOf(store, user)) {
            JsonObject item = new JsonObject();
            item.addProperty("userName", s.fullName);
            list.add(item);
        }
        return list;
    }

    private static JsonArray raised(Store store, Staff user) {
        List<Grievance> list = new ArrayList<>();
        for (Grievance g : grievances(store)) {
            if (g.raisedBy.equals(user.userID) && g.companyID.equals(user.defaultCompanyID)) {
                list.add(g);
            }
        }
        return items(store, list, user);
    }

    private static JsonArray reported(Store store, Staff user) {
        List<Grievance> list = new ArrayList<>();
        for (Grievance g : grievances(store)) {
            if (g.addressTo.equals(user.userID) && g.companyID.equals(user.defaultCompanyID)) {
                list.add(g);
            }
        }
        return items(store, list, user);
    }

    private static JsonArray publicList(Store store, Staff user) {
        List<Grievance> list = new ArrayList<>();
        for (Grievance g : grievances(store)) {
            if (g.isPublic && g.companyID.equals(user.defaultCompanyID)) {
                list.add(g);
            }
        }
        return items(store, list, user);
    }

    /** Newest first (submission date, then id). */
    private static JsonArray items(Store store, List<Grievance> list, Staff viewer) {
        list.sort(Comparator.comparing((Grievance g) -> g.submissionDate)
                .thenComparing(g -> Long.parseLong(g.grievanceID)).reversed());
        JsonArray array = new JsonArray();
        for (Grievance g : list) {
            array.add(item(store, g, viewer));
        }
        return array;
    }

    /**
     * One grievance in the keys the three list items read. response/respondedBy/responseDate (and
     * replyText) tell of the latest reply. The replies go under "replyList " (the key the app's
     * models name, trailing space included).
     */
    private static JsonObject item(Store store, Grievance g, Staff viewer) {
        JsonObject item = new JsonObject();
        item.addProperty("grievanceID", g.grievanceID);
        item.addProperty("grievanceTypeID", g.grievanceTypeID);
        JsonObject type = type(store, g.grievanceTypeID);
        item.addProperty("grievanceType", type == null ? "" : type.get("grievanceTypeName").getAsString());
        item.addProperty("grievanceStatusID", g.grievanceStatusID);
        item.addProperty("grievanceStatus", statusName(store, g.grievanceStatusID));
        item.addProperty("description", g.description);
        item.addProperty("submissionDate", date(g.submissionDate));
        item.addProperty("resolveDate", date(g.resolveDate));
        boolean own = g.raisedBy.equals(viewer.userID);
        item.addProperty("raisedBy", g.isPublic && !own ? ANONYMOUS : nameOf(store, g.raisedBy));
        item.addProperty("addressTo", nameOf(store, g.addressTo));
        item.addProperty("isAnonymous", g.isPublic);
        item.addProperty("canResolve", g.addressTo.equals(viewer.userID) && !isClosed(store, g));

        Reply last = g.replies.isEmpty() ? null : g.replies.get(g.replies.size() - 1);
        Staff responder = last == null ? null : store.staff(last.userID);
        item.addProperty("response", last == null ? null : last.replyText);
        item.addProperty("replyText", last == null ? null : last.replyText);
        item.addProperty("respondedBy", responder == null ? null : responder.fullName);
        item.addProperty("respondedByDesignation", responder == null ? null : responder.designation);
        item.addProperty("responseDate", last == null ? null : date(last.date));

        JsonArray replies = new JsonArray();
        for (Reply r : g.replies) {
            Staff person = store.staff(r.userID);
            JsonObject reply = new JsonObject();
            reply.addProperty("replyText", r.replyText);
            reply.addProperty("grievanceStatus", statusName(store, r.grievanceStatusID));
            reply.addProperty("replyPerson", person == null ? "" : person.fullName);
            reply.addProperty("replyDate", date(r.date));
            reply.addProperty("respondedByDesignation", person == null ? "" : person.designation);
            replies.add(reply);
        }
        item.add("replyList ", replies);
        return item;
    }

    // ---- changes ----

    /**
     * A new grievance, or with grievanceID a change to the user's own one that nobody has answered
     * yet. The addressee comes as addressTo, the name grievanceSubmittedToUsers gave.
     */
    private static JsonElement submit(Store store, JsonObject body, Staff user) {
        String grievanceTypeID = ApiServer.requireString(body, "grievanceTypeID");
        String description = ApiServer.requireString(body, "description");
        String addressName = ApiServer.requireString(body, "addressTo");
        boolean isPublic = flag(body, "isAnonymous", false);
        if (type(store, grievanceTypeID) == null) {
            throw new ApiServer.Failure(404, "Unknown grievance type " + grievanceTypeID);
        }
        Staff addressee = null;
        for (Staff s : addresseesOf(store, user)) {
            if (s.fullName.equals(addressName)) {
                addressee = s;
                break;
            }
        }
        if (addressee == null) {
            throw new ApiServer.Failure(404, "A grievance cannot be addressed to " + addressName);
        }

        String grievanceID = ApiServer.optString(body, "grievanceID");
        Grievance g;
        if (grievanceID == null || grievanceID.trim().isEmpty()) {
            g = new Grievance();
            g.grievanceID = store.newId();
            g.companyID = user.defaultCompanyID;
            g.raisedBy = user.userID;
            g.grievanceStatusID = initialStatusID(store);
            g.submissionDate = LocalDate.now();
            grievances(store).add(g);
        } else {
            g = grievance(store, grievanceID.trim());
            if (g == null) {
                throw new ApiServer.Failure(404, "Unknown grievance " + grievanceID);
            }
            if (!g.raisedBy.equals(user.userID)) {
                throw new ApiServer.Failure(403, "Only the one who raised a grievance can change it");
            }
            if (!g.replies.isEmpty() || !g.grievanceStatusID.equals(initialStatusID(store))) {
                throw new ApiServer.Failure(403, "An answered grievance cannot be changed");
            }
        }
        boolean isNew = g.addressTo == null;
        g.addressTo = addressee.userID;
        g.grievanceTypeID = grievanceTypeID;
        g.description = description;
        g.isPublic = isPublic;
        store.addNotification(addressee.userID, g.companyID, "Grievance",
                isNew ? "New grievance #" + g.grievanceID : "Grievance #" + g.grievanceID + " changed", description);
        return ApiServer.message(isNew ? "Grievance submitted" : "Grievance updated");
    }

    /** The addressee's reply and status for an open grievance addressed to them. */
    private static JsonElement respond(Store store, JsonObject body, Staff user) {
        Grievance g = grievance(store, ApiServer.requireString(body, "grievanceID"));
        if (g == null) {
            throw new ApiServer.Failure(404, "Unknown grievance " + ApiServer.optString(body, "grievanceID"));
        }
        if (!g.addressTo.equals(user.userID)) {
            throw new ApiServer.Failure(403, "Only the addressee can answer this grievance");
        }
        if (isClosed(store, g)) {
            throw new ApiServer.Failure(403, "Grievance #" + g.grievanceID + " is already " + statusName(store, g.grievanceStatusID));
        }
        String statusID = ApiServer.requireString(body, "grievanceStatusID");
        if (status(store, statusID) == null) {
            throw new ApiServer.Failure(400, "Unknown grievance status " + statusID);
        }
        String comment = ApiServer.optString(body, "comment");
        comment = comment == null ? "" : comment.trim();
        if (comment.isEmpty() && statusID.equals(g.grievanceStatusID)) {
            throw new ApiServer.Failure(400, "Write a reply or choose a new status");
        }
        Reply reply = new Reply();
        reply.userID = user.userID;
        reply.replyText = comment;
        reply.grievanceStatusID = statusID;
        reply.date = LocalDate.now();
        g.replies.add(reply);
        g.grievanceStatusID = statusID;
        if (isClosed(store, g)) {
            g.resolveDate = reply.date;
        }
        store.addNotification(g.raisedBy, g.companyID, "Grievance",
                "Grievance #" + g.grievanceID + ": " + statusName(store, statusID), comment);
        return ApiServer.message("Grievance #" + g.grievanceID + " is " + statusName(store, statusID));
    }

    /** Makes a grievance public or private; its addressee or its raiser may. */
    private static JsonElement privacy(Store store, JsonObject body, Staff user) {
        Grievance g = grievance(store, ApiServer.requireString(body, "grievanceID"));
        if (g == null) {
            throw new ApiServer.Failure(404, "Unknown grievance " + ApiServer.optString(body, "grievanceID"));
        }
        if (!g.addressTo.equals(user.userID) && !g.raisedBy.equals(user.userID)) {
            throw new ApiServer.Failure(403, "Not allowed to change this grievance");
        }
        if (ApiServer.optString(body, "isPublic") == null) {
            throw new ApiServer.Failure(400, "isPublic is required");
        }
        g.isPublic = flag(body, "isPublic", false);
        return ApiServer.message("Grievance #" + g.grievanceID + " made " + (g.isPublic ? "public" : "private"));
    }

    /** A true/false value (JSON boolean or its text); the default when absent. */
    private static boolean flag(JsonObject body, String key, boolean absent) {
        String value = ApiServer.optString(body, key);
        if (value == null) {
            return absent;
        }
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            throw new ApiServer.Failure(400, key + " must be true or false");
        }
        return Boolean.parseBoolean(value);
    }
}
