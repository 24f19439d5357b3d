// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Leave (types, balances, apply, history) and approvals (pending lists, approve/reject).
 * Its own data: seed/leaveapproval.json, read with store.seed("leaveapproval").
 * <p>
 * The leave year is the calendar year in Asia/Dhaka, as the app counts it. A leave uses its days
 * from start to end, both included; an hourly leave lies within one day and uses one day. A
 * type's availed days are those of its pending and approved applications of the year, so an
 * application holds its days until it is rejected; the year's consumed leave counts approved
 * applications only. An application goes for approval to the nearest supervisor up the
 * applicant's chain whose role may approve leave; with none above, it is approved at once.
 * Increment, promotion, transfer and attendance requests name their approver. A decision is
 * taken once, by the approver, and tells the staff member by a notification.
 */
final class LeaveApprovalRoutes {
    private static final ZoneId ZONE = ZoneId.of("Asia/Dhaka");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private static final String PENDING = "Pending";
    private static final String APPROVED = "Approved";
    private static final String REJECTED = "Rejected";

    private static final String LEAVE = "Leave";
    private static final String INCREMENT = "Increment";
    private static final String PROMOTION = "Promotion";
    private static final String TRANSFER = "Transfer";
    private static final String ATTENDANCE = "Attendance";

    private LeaveApprovalRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("pims/leaveTypeList", (body, user) -> ApiServer.success(leaveTypeList(store, body, user)));
        s.route("pims/leaveHistory", (body, user) -> ApiServer.success(leaveHistory(store, body, user)));
        s.routeCommon("pims/applyForLeave", (body, user) -> applyForLeave(store, body, user));

        s.route("pims/pendingApprovalOutline", (body, user) -> ApiServer.success(outline(store, user)));
        s.route("pims/pendingLeaveApprovalList", (body, user) -> ApiServer.success(pendingLeaveList(store, user)));
        s.route("pims/pendingIncrementApprovalList", (body, user) -> ApiServer.success(pendingList(store, user, INCREMENT)));
        s.route("pims/pendingPromotionApprovalList", (body, user) -> ApiServer.success(pendingList(store, user, PROMOTION)));
        s.route("pims/pendingTransferApprovalList", (body, user) -> ApiServer.success(pendingList(store, user, TRANSFER)));
        s.route("pims/pendingAttendanceApprovalList", (body, user) -> ApiServer.success(pendingList(store, user, ATTENDANCE)));

        s.routeCommon("pims/updateLeaveStatus", (body, user) -> updateLeaveStatus(store, body, user));
        s.routeCommon("pims/updateIncrementStatus", (body, user) -> updateStatus(store, body, user, INCREMENT, "incrementID"));
        s.routeCommon("pims/updatePromotionStatus", (body, user) -> updateStatus(store, body, user, PROMOTION, "promotionID"));
        s.routeCommon("pims/updateTransferStatus", (body, user) -> updateStatus(store, body, user, TRANSFER, "transferID"));
        s.routeCommon("pims/updateAttendanceStatus", (body, user) -> updateStatus(store, body, user, ATTENDANCE, "attendanceID"));
    }

    // ---- records ----

    static final class LeaveType {
        String leaveTypeID;
        String companyID;
        String leaveTypeName;
        int maxDays;
    }

    static final class LeaveApplication {
        String leaveID;
        String userID;
        String leaveTypeID;
        LocalDate startDate;
        LocalDate endDate;
        LocalDate appliedDate;
        boolean hourly;
        String startTime;
        String endTime;
        String remarks;
        String emergencyContact;
        String status;
        String approverID;
        String supervisorComment;

        /** Days the application uses: the days from start to end, one for an hourly leave. */
        int days() {
            return hourly ? 1 : (int) ChronoUnit.DAYS.between(startDate, endDate) + 1;
        }

        boolean holdsDays() {
            return PENDING.equals(status) || APPROVED.equals(status);
        }
    }

    /** An increment, promotion, transfer or attendance request; its own fields stay in details. */
    static final class Request {
        String kind;
        String requestId;
        String userID;
        String approverID;
        String status;
        String comment;
        /** Effective date (increment, promotion, transfer) or the attendance day. */
        LocalDate date;
        JsonObject details;
    }

    static final class Data {
        final List<LeaveType> leaveTypes = new ArrayList<>();
        final List<LeaveApplication> applications = new ArrayList<>();
        final List<Request> requests = new ArrayList<>();
        final List<String> kinds = new ArrayList<>();
        final Map<String, List<String>> access = new HashMap<>();
    }

    private static Data data(Store store) {
        return store.state("leaveapproval", () -> load(store));
    }

    /** Turns the seed's relative dates into dates of the current leave year. */
    private static Data load(Store store) {
        JsonObject seed = store.seed("leaveapproval");
        Data data = new Data();
        int year = today().getYear();
        for (JsonElement e : seed.getAsJsonArray("leaveTypes")) {
            JsonObject o = e.getAsJsonObject();
            LeaveType type = new LeaveType();
            type.leaveTypeID = o.get("leaveTypeID").getAsString();
            type.companyID = o.get("companyID").getAsString();
            type.leaveTypeName = o.get("leaveTypeName").getAsString();
            type.maxDays = o.get("maxDays").getAsInt();
            data.leaveTypes.add(type);
        }
        for (String kind : strings(seed.getAsJsonArray("approvalKinds"))) {
            data.kinds.add(kind);
        }
        JsonObject access = seed.getAsJsonObject("approvalAccess");
        for (Map.Entry<String, JsonElement> entry : access.entrySet()) {
            data.access.put(entry.getKey(), strings(entry.getValue().getAsJsonArray()));
        }
        for (JsonElement e : seed.getAsJsonArray("leaveApplications")) {
            JsonObject o = e.getAsJsonObject();
            int y = year + (o.has("yearOffset") ? o.get("yearOffset").getAsInt() : 0);
            LeaveApplication a = new LeaveApplication();
            a.leaveID = o.get("leaveID").getAsString();
            a.userID = o.get("userID").getAsString();
            a.leaveTypeID = o.get("leaveTypeID").getAsString();
            a.startDate = seedDate(o, "start", y);
            a.endDate = seedDate(o, "end", y);
            a.appliedDate = seedDate(o, "applied", y);
            a.hourly = o.has("isHourlyLeave") && o.get("isHourlyLeave").getAsBoolean();
            a.startTime = text(o, "startTime");
            a.endTime = text(o, "endTime");
            a.remarks = text(o, "remarks");
            a.emergencyContact = text(o, "emergencyContact");
            a.status = o.get("status").getAsString();
            a.supervisorComment = text(o, "supervisorComment");
            a.approverID = leaveApproverOf(store, data, store.staff(a.userID));
            data.applications.add(a);
        }
        addRequests(data, seed, "increments", INCREMENT, year);
        addRequests(data, seed, "promotions", PROMOTION, year);
        addRequests(data, seed, "transfers", TRANSFER, year);
        addRequests(data, seed, "attendanceRequests", ATTENDANCE, year);
        return data;
    }

    private static void addRequests(Data data, JsonObject seed, String key, String kind, int year) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            Request r = new Request();
            r.kind = kind;
            r.requestId = o.get("requestId").getAsString();
            r.userID = o.get("userID").getAsString();
            r.approverID = o.get("approverID").getAsString();
            r.status = o.get("status").getAsString();
            r.date = o.has("daysAgo") ? today().minusDays(o.get("daysAgo").getAsInt())
                    : monthDay(year, o.get("effectiveDate").getAsString());
            r.details = o;
            data.requests.add(r);
        }
    }

    private static LocalDate monthDay(int year, String monthDay) {
        return LocalDate.parse(year + "-" + monthDay);
    }

    /** A leave application's date: "<key>DaysAgo" days before today, else "<key>Date" (MM-dd) of the year. */
    private static LocalDate seedDate(JsonObject o, String key, int year) {
        return o.has(key + "DaysAgo") ? today().minusDays(o.get(key + "DaysAgo").getAsInt())
                : monthDay(year, o.get(key + "Date").getAsString());
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    // ---- who may do what ----

    private static boolean mayApprove(Data data, Staff staff, String kind) {
        List<String> kinds = data.access.get(staff.userType);
        return kinds != null && kinds.contains(kind);
    }

    /** The nearest supervisor up the chain who may approve leave; null when there is none. */
    private static String leaveApproverOf(Store store, Data data, Staff applicant) {
        Staff supervisor = store.staff(applicant.supervisorID == null ? "" : applicant.supervisorID);
        for (int i = 0; supervisor != null && i < 20; i++) {
            if (mayApprove(data, supervisor, LEAVE)) {
                return supervisor.userID;
            }
            supervisor = supervisor.supervisorID == null ? null : store.staff(supervisor.supervisorID);
        }
        return null;
    }

    /** The staff member whose leave is asked for: oneself, one's reports (at any depth) or, for an owner, the company's staff. */
    private static Staff leaveOwner(Store store, JsonObject body, Staff user) {
        String userID = ApiServer.requireString(body, "userID");
        Staff staff = store.staff(userID);
        if (staff == null) {
            throw new ApiServer.Failure(404, "Unknown user");
        }
        if (staff == user || ("Owner".equals(user.userType) && user.companyIDs.contains(staff.companyID))) {
            return staff;
        }
        Staff supervisor = staff.supervisorID == null ? null : store.staff(staff.supervisorID);
        for (int i = 0; supervisor != null && i < 20; i++) {
            if (supervisor == user) {
                return staff;
            }
            supervisor = supervisor.supervisorID == null ? null : store.staff(supervisor.supervisorID);
        }
        throw new ApiServer.Failure(403, "You cannot see the leave of " + staff.fullName);
    }

    private static int year(JsonObject body) {
        String year = ApiServer.requireString(body, "year");
        try {
            return Integer.parseInt(year);
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(400, "year must be a number");
        }
    }

    // ---- for the attendance group ----

    /** Whether an approved leave application of the staff member covers the day. */
    static boolean isOnLeave(Store store, String userID, LocalDate day) {
        for (LeaveApplication a : data(store).applications) {
            if (a.userID.equals(userID) && APPROVED.equals(a.status)
                    && !day.isBefore(a.startDate) && !day.isAfter(a.endDate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The staff member's leave left in the year: the days of their company's leave types less
     * their approved leave starting in the year (leaveHistory's totalLeave less consumedLeave).
     */
    static int leaveBalance(Store store, Staff staff, int year) {
        Data data = data(store);
        int left = 0;
        for (LeaveType type : leaveTypesOf(data, staff.companyID)) {
            left += type.maxDays;
        }
        for (LeaveApplication a : data.applications) {
            if (a.userID.equals(staff.userID) && APPROVED.equals(a.status) && a.startDate.getYear() == year) {
                left -= a.days();
            }
        }
        return left;
    }

    // ---- leave ----

    private static List<LeaveType> leaveTypesOf(Data data, String companyID) {
        List<LeaveType> list = new ArrayList<>();
        for (LeaveType type : data.leaveTypes) {
            if (type.companyID.equals(companyID)) {
                list.add(type);
            }
        }
        return list;
    }

    private static LeaveType leaveType(Data data, String leaveTypeID) {
        for (LeaveType type : data.leaveTypes) {
            if (type.leaveTypeID.equals(leaveTypeID)) {
                return type;
            }
        }
        return null;
    }

    /** Days of the type held by the user's pending and approved applications starting in the year. */
    private static int availedDays(Data data, String userID, String leaveTypeID, int year) {
        int days = 0;
        for (LeaveApplication a : data.applications) {
            if (a.userID.equals(userID) && a.leaveTypeID.equals(leaveTypeID)
                    && a.startDate.getYear() == year && a.holdsDays()) {
                days += a.days();
            }
        }
        return days;
    }

    /** Body {userID, year}; content [{leaveTypeID, leaveTypeName, maxDays, availedDays}]. */
    private static JsonArray leaveTypeList(Store store, JsonObject body, Staff user) {
        Data data = data(store);
        Staff staff = leaveOwner(store, body, user);
        int year = year(body);
        JsonArray list = new JsonArray();
        for (LeaveType type : leaveTypesOf(data, staff.companyID)) {
            JsonObject item = new JsonObject();
            item.addProperty("leaveTypeID", type.leaveTypeID);
            item.addProperty("leaveTypeName", type.leaveTypeName);
            item.addProperty("maxDays", String.valueOf(type.maxDays));
            item.addProperty("availedDays", String.valueOf(availedDays(data, staff.userID, type.leaveTypeID, year)));
            list.add(item);
        }
        return list;
    }

    /**
     * Body {userID, year}; content {leaveHistory (latest start first), totalLeave (days of all
     * types), consumedLeave (approved days), leaveYearStartDate, leaveYearEndDate}.
     */
    private static JsonObject leaveHistory(Store store, JsonObject body, Staff user) {
        Data data = data(store);
        Staff staff = leaveOwner(store, body, user);
        int year = year(body);
        List<LeaveApplication> applications = new ArrayList<>();
        int consumed = 0;
        for (LeaveApplication a : data.applications) {
            if (a.userID.equals(staff.userID) && a.startDate.getYear() == year) {
                applications.add(a);
                if (APPROVED.equals(a.status)) {
                    consumed += a.days();
                }
            }
        }
        applications.sort(Comparator.comparing((LeaveApplication a) -> a.startDate).reversed());
        JsonArray history = new JsonArray();
        for (LeaveApplication a : applications) {
            LeaveType type = leaveType(data, a.leaveTypeID);
            JsonObject item = new JsonObject();
            item.addProperty("leaveID", a.leaveID);
            item.addProperty("leaveType", type.leaveTypeName);
            item.addProperty("leaveAppliedDate", DATE.format(a.appliedDate));
            item.addProperty("leaveStartDate", DATE.format(a.startDate));
            item.addProperty("leaveEndDate", DATE.format(a.endDate));
            item.addProperty("leaveStartTime", a.startTime);
            item.addProperty("leaveEndTime", a.endTime);
            item.addProperty("leaveStatus", a.status);
            item.addProperty("leaveColorCode", colorOf(a.status));
            item.addProperty("applicantRemark", a.remarks);
            item.addProperty("supervisorComment", a.supervisorComment);
            history.add(item);
        }
        int total = 0;
        for (LeaveType type : leaveTypesOf(data, staff.companyID)) {
            total += type.maxDays;
        }
        JsonObject content = new JsonObject();
        content.add("leaveHistory", history);
        content.addProperty("totalLeave", total);
        content.addProperty("consumedLeave", consumed);
        content.addProperty("leaveYearStartDate", DATE.format(LocalDate.of(year, 1, 1)));
        content.addProperty("leaveYearEndDate", DATE.format(LocalDate.of(year, 12, 31)));
        return content;
    }

    private static String colorOf(String status) {
        switch (status) {
            case APPROVED:
                return "#27AE60";
            case REJECTED:
                return "#E74C3C";
            default:
                return "#F39C12";
        }
    }

    private static LocalDate date(JsonObject body, String key) {
        String value = ApiServer.requireString(body, key);
        try {
            return LocalDate.parse(value, DATE);
        } catch (DateTimeParseException e) {
            throw new ApiServer.Failure(400, key + " must be a date like 05 Mar 2025");
        }
    }

    private static LocalTime time(JsonObject body, String key) {
        String value = ApiServer.requireString(body, key);
        try {
            return LocalTime.parse(value.toUpperCase(Locale.ENGLISH), TIME);
        } catch (DateTimeParseException e) {
            throw new ApiServer.Failure(400, key + " must be a time like 09:00 AM");
        }
    }

    /**
     * Body {leaveTypeID, startDate, endDate ("dd MMM yyyy"), startTime, endTime ("hh:mm a", for
     * an hourly leave), remarks, emergencyContacts, isHourlyLeave}.
     */
    private static JsonElement applyForLeave(Store store, JsonObject body, Staff user) {
        Data data = data(store);
        String leaveTypeID = ApiServer.requireString(body, "leaveTypeID");
        LeaveType type = leaveType(data, leaveTypeID);
        if (type == null || !type.companyID.equals(user.companyID)) {
            throw new ApiServer.Failure(404, "Unknown leave type");
        }
        LocalDate start = date(body, "startDate");
        LocalDate end = date(body, "endDate");
        if (end.isBefore(start)) {
            throw new ApiServer.Failure(400, "End date cannot be before start date");
        }
        int year = today().getYear();
        LocalDate yearStart = LocalDate.of(year, 1, 1);
        LocalDate yearEnd = LocalDate.of(year, 12, 31);
        if (start.isBefore(yearStart) || end.isAfter(yearEnd)) {
            throw new ApiServer.Failure(400, "Leave dates must be within the leave year "
                    + DATE.format(yearStart) + " - " + DATE.format(yearEnd));
        }
        boolean hourly = "true".equalsIgnoreCase(ApiServer.optString(body, "isHourlyLeave"));
        String startTime = null;
        String endTime = null;
        if (hourly) {
            if (!end.equals(start)) {
                throw new ApiServer.Failure(400, "An hourly leave must start and end on the same day");
            }
            LocalTime from = time(body, "startTime");
            LocalTime to = time(body, "endTime");
            if (!to.isAfter(from)) {
                throw new ApiServer.Failure(400, "End time must be after start time");
            }
            startTime = TIME.format(from);
            endTime = TIME.format(to);
        }
        Company company = store.company(user.companyID);
        String emergencyContact = ApiServer.optString(body, "emergencyContacts");
        if (emergencyContact != null) {
            emergencyContact = emergencyContact.trim();
        }
        if (company != null && company.appPermissions.isLeaveEmergencyContactRequired
                && (emergencyContact == null || emergencyContact.isEmpty())) {
            throw new ApiServer.Failure(400, "Emergency contact is required");
        }
        for (LeaveApplication a : data.applications) {
            if (a.userID.equals(user.userID) && a.holdsDays()
                    && !a.startDate.isAfter(end) && !a.endDate.isBefore(start)) {
                throw new ApiServer.Failure(400, "You already have a leave application for "
                        + DATE.format(a.startDate) + " - " + DATE.format(a.endDate));
            }
        }
        LeaveApplication application = new LeaveApplication();
        application.leaveID = store.newId();
        application.userID = user.userID;
        application.leaveTypeID = type.leaveTypeID;
        application.startDate = start;
        application.endDate = end;
        application.appliedDate = today();
        application.hourly = hourly;
        application.startTime = startTime;
        application.endTime = endTime;
        application.remarks = ApiServer.optString(body, "remarks");
        application.emergencyContact = emergencyContact;
        int left = type.maxDays - availedDays(data, user.userID, type.leaveTypeID, year);
        if (application.days() > left) {
            throw new ApiServer.Failure(400, "Not enough " + type.leaveTypeName + " left: "
                    + days(application.days()) + " asked, " + days(left) + " left");
        }
        application.approverID = leaveApproverOf(store, data, user);
        data.applications.add(application);
        if (application.approverID == null) {
            application.status = APPROVED;
            return ApiServer.message("Leave approved");
        }
        application.status = PENDING;
        Staff approver = store.staff(application.approverID);
        store.addNotification(approver.userID, user.companyID, "Approval", "Leave application",
                user.fullName + " applied for " + days(application.days()) + " of "
                        + type.leaveTypeName.toLowerCase(Locale.ENGLISH) + " from " + DATE.format(start)
                        + " to " + DATE.format(end) + ".");
        return ApiServer.message("Leave application sent to " + approver.fullName + " for approval");
    }

    private static String days(int days) {
        return days + (days == 1 ? " day" : " days");
    }

    // ---- approvals ----

    /** content {approvalOutline: [{title, isAccessible, batchCount}]} in the seed's order of kinds. */
    private static JsonObject outline(Store store, Staff user) {
        Data data = data(store);
        JsonArray items = new JsonArray();
        for (String kind : data.kinds) {
            int count = LEAVE.equals(kind) ? pendingLeaves(store, data, user).size() : pendingRequests(store, data, user, kind).size();
            JsonObject item = new JsonObject();
            item.addProperty("title", kind);
            item.addProperty("isAccessible", mayApprove(data, user, kind));
            item.addProperty("batchCount", count);
            items.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("approvalOutline", items);
        return content;
    }

    /** Whether the staff member belongs to the company the user is working in. */
    private static boolean inWorkingCompany(Store store, Staff user, String userID) {
        Staff staff = store.staff(userID);
        return staff != null && staff.companyID.equals(user.defaultCompanyID);
    }

    /** Pending leave applications waiting for the user, earliest start first. */
    private static List<LeaveApplication> pendingLeaves(Store store, Data data, Staff user) {
        List<LeaveApplication> list = new ArrayList<>();
        for (LeaveApplication a : data.applications) {
            if (PENDING.equals(a.status) && user.userID.equals(a.approverID) && inWorkingCompany(store, user, a.userID)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((LeaveApplication a) -> a.startDate));
        return list;
    }

    /** Pending requests of one kind waiting for the user, earliest date first. */
    private static List<Request> pendingRequests(Store store, Data data, Staff user, String kind) {
        List<Request> list = new ArrayList<>();
        for (Request r : data.requests) {
            if (r.kind.equals(kind) && PENDING.equals(r.status) && user.userID.equals(r.approverID)
                    && inWorkingCompany(store, user, r.userID)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((Request r) -> r.date));
        return list;
    }

    private static JsonObject row(String title, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("rowTitle", title);
        row.addProperty("rowValue", value);
        return row;
    }

    /** One pending item: {requestId, actionTitle, headerItem (name, designation), bodyItems}. */
    private static JsonObject pendingItem(String requestId, Staff staff, JsonArray bodyItems) {
        JsonObject item = new JsonObject();
        item.addProperty("requestId", requestId);
        item.addProperty("actionTitle", "Approve");
        item.add("headerItem", row(staff.fullName, staff.designation));
        item.add("bodyItems", bodyItems);
        return item;
    }

    private static String departmentName(Store store, String departmentID) {
        Department department = store.department(departmentID);
        return department == null ? "" : department.departmentName;
    }

    private static JsonObject dataList(JsonArray list) {
        JsonObject content = new JsonObject();
        content.add("dataList", list);
        return content;
    }

    /** content {dataList} of the leave applications waiting for the user. */
    private static JsonObject pendingLeaveList(Store store, Staff user) {
        Data data = data(store);
        JsonArray list = new JsonArray();
        for (LeaveApplication a : pendingLeaves(store, data, user)) {
            Staff applicant = store.staff(a.userID);
            LeaveType type = leaveType(data, a.leaveTypeID);
            int left = type.maxDays - availedDays(data, a.userID, a.leaveTypeID, a.startDate.getYear());
            JsonArray rows = new JsonArray();
            rows.add(row("Department", departmentName(store, applicant.departmentID)));
            rows.add(row("Leave Type", type.leaveTypeName));
            rows.add(row("From", DATE.format(a.startDate)));
            rows.add(row("To", DATE.format(a.endDate)));
            if (a.hourly) {
                rows.add(row("Time", a.startTime + " - " + a.endTime));
            }
            rows.add(row("Days", String.valueOf(a.days())));
            rows.add(row("Applied On", DATE.format(a.appliedDate)));
            rows.add(row(type.leaveTypeName + " Left", days(left)));
            rows.add(row("Reason", a.remarks == null ? "" : a.remarks));
            if (a.emergencyContact != null && !a.emergencyContact.isEmpty()) {
                rows.add(row("Emergency Contact", a.emergencyContact));
            }
            list.add(pendingItem(a.leaveID, applicant, rows));
        }
        return dataList(list);
    }

    /** content {dataList} of the increment, promotion, transfer or attendance requests waiting for the user. */
    private static JsonObject pendingList(Store store, Staff user, String kind) {
        Data data = data(store);
        JsonArray list = new JsonArray();
        NumberFormat money = NumberFormat.getIntegerInstance(Locale.ENGLISH);
        for (Request r : pendingRequests(store, data, user, kind)) {
            Staff staff = store.staff(r.userID);
            JsonObject d = r.details;
            JsonArray rows = new JsonArray();
            switch (kind) {
                case INCREMENT: {
                    double amount = d.get("amount").getAsDouble();
                    rows.add(row("Department", departmentName(store, staff.departmentID)));
                    rows.add(row("Current Gross", "BDT " + money.format(staff.grossSalary)));
                    rows.add(row("Increment", "BDT " + money.format(amount) + " ("
                            + Math.round(amount * 100 / staff.grossSalary) + "%)"));
                    rows.add(row("Proposed Gross", "BDT " + money.format(staff.grossSalary + amount)));
                    break;
                }
                case PROMOTION:
                    rows.add(row("Department", departmentName(store, staff.departmentID)));
                    rows.add(row("Current Designation", staff.designation));
                    rows.add(row("Proposed Designation", d.get("proposedDesignation").getAsString()));
                    break;
                case TRANSFER:
                    rows.add(row("Current Department", departmentName(store, staff.departmentID)));
                    rows.add(row("Proposed Department", departmentName(store, d.get("toDepartmentID").getAsString())));
                    break;
                default:
                    rows.add(row("Department", departmentName(store, staff.departmentID)));
                    rows.add(row("Date", DATE.format(r.date)));
                    rows.add(row("Check In", d.get("checkIn").getAsString()));
                    rows.add(row("Check Out", d.get("checkOut").getAsString()));
                    break;
            }
            if (!ATTENDANCE.equals(kind)) {
                rows.add(row("Effective From", DATE.format(r.date)));
                Staff proposer = store.staff(d.get("proposedBy").getAsString());
                rows.add(row("Proposed By", proposer == null ? "" : proposer.fullName));
            }
            rows.add(row("Reason", d.get("reason").getAsString()));
            list.add(pendingItem(r.requestId, staff, rows));
        }
        return dataList(list);
    }

    private static boolean isApproved(JsonObject body) {
        String value = ApiServer.requireString(body, "isApproved");
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            throw new ApiServer.Failure(400, "isApproved must be true or false");
        }
        return Boolean.parseBoolean(value);
    }

    /** The decision may be taken once, and only by the approver. */
    private static void checkDecision(Staff user, String approverID, String status, String what) {
        if (!user.userID.equals(approverID)) {
            throw new ApiServer.Failure(403, "You are not the approver of this " + what);
        }
        if (!PENDING.equals(status)) {
            throw new ApiServer.Failure(400, "This " + what + " is already " + status.toLowerCase(Locale.ENGLISH));
        }
    }

    private static String comment(JsonObject body) {
        String comment = ApiServer.optString(body, "comment");
        return comment == null || comment.trim().isEmpty() ? null : comment.trim();
    }

    /** Body {leaveID, comment, isApproved}: the applicant's history shows the status and the comment. */
    private static JsonElement updateLeaveStatus(Store store, JsonObject body, Staff user) {
        Data data = data(store);
        String leaveID = ApiServer.requireString(body, "leaveID");
        boolean approved = isApproved(body);
        LeaveApplication application = null;
        for (LeaveApplication a : data.applications) {
            if (a.leaveID.equals(leaveID)) {
                application = a;
            }
        }
        if (application == null) {
            throw new ApiServer.Failure(404, "Unknown leave application");
        }
        checkDecision(user, application.approverID, application.status, "leave application");
        application.status = approved ? APPROVED : REJECTED;
        application.supervisorComment = comment(body);
        Staff applicant = store.staff(application.userID);
        LeaveType type = leaveType(data, application.leaveTypeID);
        String decision = approved ? "approved" : "rejected";
        store.addNotification(applicant.userID, applicant.companyID, "Leave", "Leave " + decision,
                "Your " + type.leaveTypeName.toLowerCase(Locale.ENGLISH) + " for " + days(application.days())
                        + " has been " + decision + " by " + user.fullName + ".");
        return ApiServer.message("Leave application " + decision);
    }

    /** Body {<kind>ID, comment, isApproved} for an increment, promotion, transfer or attendance request. */
    private static JsonElement updateStatus(Store store, JsonObject body, Staff user, String kind, String idKey) {
        Data data = data(store);
        String requestId = ApiServer.requireString(body, idKey);
        boolean approved = isApproved(body);
        String what = kind.toLowerCase(Locale.ENGLISH) + " request";
        Request request = null;
        for (Request r : data.requests) {
            if (r.kind.equals(kind) && r.requestId.equals(requestId)) {
                request = r;
            }
        }
        if (request == null) {
            throw new ApiServer.Failure(404, "Unknown " + what);
        }
        checkDecision(user, request.approverID, request.status, what);
        request.status = approved ? APPROVED : REJECTED;
        request.comment = comment(body);
        Staff staff = store.staff(request.userID);
        String decision = approved ? "approved" : "rejected";
        store.addNotification(staff.userID, staff.companyID, kind, kind + " " + decision,
                "Your " + what + (ATTENDANCE.equals(kind) ? " for " : " effective from ") + DATE.format(request.date)
                        + " has been " + decision + " by " + user.fullName + ".");
        return ApiServer.message(kind + " request " + decision);
    }
}
