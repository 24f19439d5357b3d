// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home screen's check-in and check-out (pims/userCheckInStatus, pims/checkIn, pims/checkOut).
 * The records are kept as {@link CheckIns} under store.state("checkins", ...), where the attendance
 * routes can read them; days and times are those of the attendance book's zone, so that each
 * check-in goes to the same day there.
 */
public final class CheckInRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private CheckInRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("pims/userCheckInStatus", (body, user) -> ApiServer.success(status(store, user)));
        s.routeCommon("pims/checkIn", (body, user) -> checkIn(store, body, user));
        s.routeCommon("pims/checkOut", (body, user) -> checkOut(store, body, user));
    }

    /** The check-in records of every user, one per user and day. */
    public static CheckIns checkIns(Store store) {
        return store.state("checkins", CheckIns::new);
    }

    /** content {isCheckedIn}: checked in today and not yet checked out. */
    private static JsonObject status(Store store, Staff user) {
        CheckIn today = checkIns(store).of(user.userID, AttendanceRoutes.book(store).today());
        JsonObject content = new JsonObject();
        content.addProperty("isCheckedIn", today != null && today.checkOutTime == null);
        return content;
    }

    /**
     * Multipart {latitude, longitude, LocationPhoto (file, when the company asks for one)}: opens
     * today's record in the company the user works in.
     */
    private static JsonElement checkIn(Store store, JsonObject body, Staff user) {
        double latitude = coordinate(body, "latitude", 90);
        double longitude = coordinate(body, "longitude", 180);
        Company company = store.company(user.defaultCompanyID);
        String photo = photo(body, company, "check in");
        CheckIns checkIns = checkIns(store);
        LocalDateTime now = LocalDateTime.now(AttendanceRoutes.book(store).zone).withNano(0);
        CheckIn today = checkIns.of(user.userID, now.toLocalDate());
        if (today != null) {
            if (today.checkOutTime == null) {
                throw new ApiServer.Failure(400, "You have already checked in today at " + today.checkInTime.format(TIME));
            }
            throw new ApiServer.Failure(400, "You have already checked out today at " + today.checkOutTime.format(TIME));
        }
        CheckIn record = new CheckIn();
        record.checkInID = store.newId();
        record.userID = user.userID;
        record.companyID = company == null ? user.defaultCompanyID : company.companyID;
        record.date = now.toLocalDate();
        record.checkInTime = now;
        record.checkInLatitude = latitude;
        record.checkInLongitude = longitude;
        record.checkInPhoto = photo;
        checkIns.records.add(record);
        AttendanceRoutes.record(store, user.userID, record.date, now.toLocalTime(), null, "checkIn");
        return ApiServer.message("Checked in at " + now.format(TIME));
    }

    /** Multipart as for checkIn: closes today's open record. */
    private static JsonElement checkOut(Store store, JsonObject body, Staff user) {
        double latitude = coordinate(body, "latitude", 90);
        double longitude = coordinate(body, "longitude", 180);
        Company company = store.company(user.defaultCompanyID);
        String photo = photo(body, company, "check out");
        LocalDateTime now = LocalDateTime.now(AttendanceRoutes.book(store).zone).withNano(0);
        CheckIn today = checkIns(store).of(user.userID, now.toLocalDate());
        if (today == null) {
            throw new ApiServer.Failure(400, "You have not checked in today");
        }
        if (today.checkOutTime != null) {
            throw new ApiServer.Failure(400, "You have already checked out today at " + today.checkOutTime.format(TIME));
        }
        today.checkOutTime = now;
        today.checkOutLatitude = latitude;
        today.checkOutLongitude = longitude;
        today.checkOutPhoto = photo;
        AttendanceRoutes.record(store, user.userID, today.date, null, now.toLocalTime(), "checkOut");
        return ApiServer.message("Checked out at " + now.format(TIME));
    }

    private static double coordinate(JsonObject body, String key, double limit) {
        String text = ApiServer.requireString(body, key);
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(400, key + " must be a number");
        }
        if (Double.isNaN(value) || value < -limit || value > limit) {
            throw new ApiServer.Failure(400, key + " is out of range");
        }
        return value;
    }

    /** The photo's file name; 400 when the company requires a photo and none came. */
    private static String photo(JsonObject body, Company company, String action) {
        JsonElement part = body.get("LocationPhoto");
        if (part != null && part.isJsonObject() && part.getAsJsonObject().get("size").getAsLong() > 0) {
            return part.getAsJsonObject().get("fileName").getAsString();
        }
        if (company != null && company.appPermissions.isImageRequiredForCheckInOut) {
            throw new ApiServer.Failure(400, "A photo is required to " + action + " at " + company.companyName);
        }
        return null;
    }

    /** Every check-in record; one per user and day. */
    public static final class CheckIns {
        public final List<CheckIn> records = new ArrayList<>();

        /** The user's record of that day, or null. */
        public CheckIn of(String userID, LocalDate date) {
            for (CheckIn record : records) {
                if (record.userID.equals(userID) && record.date.equals(date)) {
                    return record;
                }
            }
            return null;
        }

        /** The user's records from..to (both included), oldest first. */
        public List<CheckIn> of(String userID, LocalDate from, LocalDate to) {
            List<CheckIn> list = new ArrayList<>();
            for (CheckIn record : records) {
                if (record.userID.equals(userID) && !record.date.isBefore(from) && !record.date.isAfter(to)) {
                    list.add(record);
                }
            }
            list.sort((a, b) -> a.date.compareTo(b.date));
            return list;
        }
    }

    /**
     * One day's check-in of a user, in the company the user worked in. checkOutTime (and the
     * check-out fields) stay null until the user checks out. Photos are the uploaded file names,
     * null when none was sent.
     */
    public static final class CheckIn {
        public String checkInID;
        public String userID;
        public String companyID;
        public LocalDate date;
        public LocalDateTime checkInTime;
        public double checkInLatitude;
        public double checkInLongitude;
        public String checkInPhoto;
        public LocalDateTime checkOutTime;
        public double checkOutLatitude;
        public double checkOutLongitude;
        public String checkOutPhoto;
    }
}
