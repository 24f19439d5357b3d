// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Attendance: today's status with the last days, the month (chart shares and day list), the
 * year (day counts per month), manual check-in/out and the team's status for today.
 * <p>
 * Every reply is worked out from the attendance book (store.state("attendance")): each staff
 * member's days with their first check-in and last check-out. The book starts from
 * seed/attendance.json (rules and a history of check-ins); manual entries and check-ins from home
 * are added to it through {@link #record}. Days on leave are those of the leave group's approved
 * leave applications ({@link LeaveApprovalRoutes#isOnLeave}). A day's status follows from it:
 * a day with a check-in is Present, or Late when the check-in is after the shift start plus the
 * grace minutes; without one it is Weekend, Holiday, Leave or else Absent. The organisation and
 * task groups read today's status and the departments' late days from this book too.
 */
final class AttendanceRoutes {
    static final String PRESENT = "Present";
    static final String LATE = "Late";
    static final String ABSENT = "Absent";
    static final String LEAVE = "Leave";
    static final String HOLIDAY = "Holiday";
    static final String WEEKEND = "Weekend";

    /** Status name, short name and colour, in the order the chart and the counts list them. */
    private static final String[][] STATUSES = {
            {PRESENT, "P", "#27AE60"},
            {LATE, "L", "#F2994A"},
            {ABSENT, "A", "#EB5757"},
            {LEAVE, "LV", "#9B51E0"},
            {HOLIDAY, "H", "#2D9CDB"},
            {WEEKEND, "W", "#828282"},
    };

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    /** checkTime of a manual entry, as ManualAttendanceActivity writes it: "25/03/2024 09:05 AM". */
    private static final DateTimeFormatter MANUAL_TIME = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("dd/MM/yyyy hh:mm a").toFormatter(Locale.ENGLISH);

    /** Days listed by attendanceStatusForToday: today and the days before it. */
    private static final int TODAY_LIST_DAYS = 7;

    private AttendanceRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("pims/attendanceStatusForToday", (body, user) -> ApiServer.success(today(book(store), subject(store, body, user))));
        s.route("pims/attendanceStatusByMonth", (body, user) -> ApiServer.success(month(book(store), subject(store, body, user), body)));
        s.route("pims/getAttendanceStatusForYear", (body, user) -> ApiServer.success(year(book(store), subject(store, body, user), body)));
        s.routeCommon("pims/manualCheckInCheckOut", (body, user) -> manual(store, body, user));
        s.route("pims/teamattendanceList", (body, user) -> ApiServer.success(team(store, user)));
    }

    // ---- the attendance book ----

    /** One staff member's day: the first check-in, the last check-out and where they came from. */
    static final class Day {
        LocalTime in;
        LocalTime out;
        final List<String> sources = new ArrayList<>();
        final List<String> reasons = new ArrayList<>();
    }

    /** The attendance rules and records, made from seed/attendance.json on first use. */
    static final class Book {
        final ZoneId zone;
        final LocalTime shiftStart;
        final LocalTime shiftEnd;
        final int lateAfterMinutes;
        final Set<DayOfWeek> weekendDays = new HashSet<>();
        final Map<MonthDay, String> holidays = new HashMap<>();
        /** The first day the book keeps (1 January, historyYears before the current year). */
        final LocalDate recordsFrom;
        /** userID -> date -> day with check-ins. */
        final Map<String, TreeMap<LocalDate, Day>> days = new HashMap<>();
        private final Store store;

        Book(Store store) {
            this.store = store;
            JsonObject seed = store.seed("attendance");
            zone = ZoneId.of(seed.get("zone").getAsString());
            shiftStart = LocalTime.parse(seed.get("shiftStart").getAsString());
            shiftEnd = LocalTime.parse(seed.get("shiftEnd").getAsString());
            lateAfterMinutes = seed.get("lateAfterMinutes").getAsInt();
            for (JsonElement day : seed.getAsJsonArray("weekendDays")) {
                weekendDays.add(DayOfWeek.valueOf(day.getAsString()));
            }
            for (JsonElement holiday : seed.getAsJsonArray("holidays")) {
                JsonObject h = holiday.getAsJsonObject();
                holidays.put(MonthDay.parse("--" + h.get("day").getAsString()), h.get("name").getAsString());
            }
            LocalDate today = today();
            recordsFrom = LocalDate.of(today.getYear() - seed.get("historyYears").getAsInt(), 1, 1);
            for (JsonElement entry : seed.getAsJsonArray("staff")) {
                loadHistory(entry.getAsJsonObject(), today);
            }
        }

        /** A staff member's seeded check-ins and absences, relative to today; none on days of leave. */
        private void loadHistory(JsonObject entry, LocalDate today) {
            Staff staff = store.staff(entry.get("userID").getAsString());
            if (staff == null) {
                return;
            }
            List<LocalTime> ins = times(entry, "in");
            List<LocalTime> outs = times(entry, "out");
            Set<LocalDate> absent = new HashSet<>();
            for (JsonElement daysAgo : entry.getAsJsonArray("absentDaysAgo")) {
                absent.add(today.minusDays(daysAgo.getAsLong()));
            }
            for (LocalDate date = firstDay(staff); date.isBefore(today); date = date.plusDays(1)) {
                if (isOffDay(date) || absent.contains(date) || isOnLeave(staff.userID, date)) {
                    continue;
                }
                int index = (int) Math.floorMod(date.toEpochDay(), (long) ins.size());
                add(staff.userID, date, ins.get(index), outs.get(index % outs.size()), "seed");
            }
            if (entry.has("todayIn")) {
                LocalTime in = LocalTime.parse(entry.get("todayIn").getAsString());
                if (LocalTime.now(zone).isAfter(in)) {
                    add(staff.userID, today, in, null, "checkIn");
                }
            }
        }

        private static List<LocalTime> times(JsonObject entry, String key) {
            List<LocalTime> list = new ArrayList<>();
            for (JsonElement time : entry.getAsJsonArray(key)) {
                list.add(LocalTime.parse(time.getAsString()));
            }
            return list;
        }

        LocalDate today() {
            return LocalDate.now(zone);
        }

        /** The first day counted for a staff member: joining, or the start of the records. */
        LocalDate firstDay(Staff staff) {
            LocalDate joined = LocalDate.parse(staff.joiningDate);
            return joined.isAfter(recordsFrom) ? joined : recordsFrom;
        }

        boolean isOffDay(LocalDate date) {
            return weekendDays.contains(date.getDayOfWeek()) || holidays.containsKey(MonthDay.from(date));
        }

        /** Whether an approved leave application of the leave group covers the day. */
        boolean isOnLeave(String userID, LocalDate date) {
            return LeaveApprovalRoutes.isOnLeave(store, userID, date);
        }

        Day day(String userID, LocalDate date) {
            TreeMap<LocalDate, Day> byDate = days.get(userID);
            return byDate == null ? null : byDate.get(date);
        }

        /** Adds a check-in and/or check-out: the day keeps its earliest in and latest out. */
        Day add(String userID, LocalDate date, LocalTime in, LocalTime out, String source) {
            Day day = days.computeIfAbsent(userID, k -> new TreeMap<>()).computeIfAbsent(date, k -> new Day());
            if (in != null && (day.in == null || in.isBefore(day.in))) {
                day.in = in;
            }
            if (out != null && (day.out == null || out.isAfter(day.out))) {
                day.out = out;
            }
            day.sources.add(source);
            return day;
        }

        /**
         * The day's status, or null when the day is not counted for the staff member (before the
         * records start or the joining date, or after today).
         */
        String status(Staff staff, LocalDate date) {
            if (date.isBefore(firstDay(staff)) || date.isAfter(today())) {
                return null;
            }
            Day day = day(staff.userID, date);
            if (day != null) {
                boolean late = day.in != null && day.in.isAfter(shiftStart.plusMinutes(lateAfterMinutes));
                return late ? LATE : PRESENT;
            }
            if (weekendDays.contains(date.getDayOfWeek())) {
                return WEEKEND;
            }
            if (holidays.containsKey(MonthDay.from(date))) {
                return HOLIDAY;
            }
            return isOnLeave(staff.userID, date) ? LEAVE : ABSENT;
        }
    }

    static Book book(Store store) {
        return store.state("attendance", () -> new Book(store));
    }

    /**
     * Records a check-in (in) and/or a check-out (out) of userID on date; either time may be null.
     * source tells where it came from ("manual", "checkIn", "checkOut"). The day's attendance then
     * follows: its first check-in and last check-out, and Present or Late by the check-in time.
     */
    static Day record(Store store, String userID, LocalDate date, LocalTime in, LocalTime out, String source) {
        return book(store).add(userID, date, in, out, source);
    }

    /**
     * The staff member named by body.userID: the signed-in user, someone who reports to them
     * (directly or further down), or anyone in an owner's companies.
     */
    private static Staff subject(Store store, JsonObject body, Staff user) {
        String userID = ApiServer.requireString(body, "userID");
        Staff staff = store.staff(userID);
        if (staff == null) {
            throw new ApiServer.Failure(404, "Unknown user " + userID);
        }
        boolean owner = "Owner".equals(user.userType) && user.companyIDs.contains(staff.companyID);
        if (!staff.userID.equals(user.userID) && !owner && !reportsTo(store, staff, user)) {
            throw new ApiServer.Failure(403, "You are not allowed to see the attendance of " + staff.fullName);
        }
        return staff;
    }

    private static boolean reportsTo(Store store, Staff staff, Staff leader) {
        Set<String> seen = new HashSet<>();
        for (Staff s = staff; s.supervisorID != null && seen.add(s.userID); ) {
            if (s.supervisorID.equals(leader.userID)) {
                return true;
            }
            s = store.staff(s.supervisorID);
            if (s == null) {
                return false;
            }
        }
        return false;
    }

    // ---- today ----

    /** Today first, then the days before it (AttendanceTodayContentItem list). */
    private static JsonArray today(Book book, Staff staff) {
        JsonArray list = new JsonArray();
        LocalDate today = book.today();
        for (int i = 0; i < TODAY_LIST_DAYS; i++) {
            LocalDate date = today.minusDays(i);
            String status = book.status(staff, date);
            if (status == null) {
                break;
            }
            Day day = book.day(staff.userID, date);
            JsonObject item = new JsonObject();
            item.addProperty("date", DATE.format(date));
            item.addProperty("inTime", day == null ? "" : time(day.in));
            item.addProperty("outTime", day == null ? "" : time(day.out));
            item.addProperty("attendanceStatus", status);
            item.addProperty("attendanceStatusColorCode", statusInfo(status)[2]);
            item.addProperty("hoursWorked", Math.round(minutesWorked(day) / 6.0) / 10.0);
            list.add(item);
        }
        return list;
    }

    // ---- month ----

    /** Body {userID, month (1-12), year}; AttendanceMonthlyContent of the month's days up to today. */
    private static JsonObject month(Book book, Staff staff, JsonObject body) {
        YearMonth month = YearMonth.of(yearOf(body), monthOf(body));
        Map<String, Integer> counts = newCounts();
        JsonArray detailData = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate date = month.atDay(d);
            String status = book.status(staff, date);
            if (status == null) {
                continue;
            }
            counts.merge(status, 1, Integer::sum);
            Day day = book.day(staff.userID, date);
            String[] info = statusInfo(status);
            JsonObject item = new JsonObject();
            item.addProperty("date", DATE.format(date));
            item.addProperty("attendanceStatus", status);
            item.addProperty("attendanceStatusShortNames", info[1]);
            item.addProperty("attendanceStatusColorCode", info[2]);
            item.addProperty("inTime", day == null ? "" : time(day.in));
            item.addProperty("outTime", day == null ? "" : time(day.out));
            item.addProperty("hoursWorked", minutesWorked(day) / 60);
            item.addProperty("overtimeWorked", overtimeMinutes(book, day) / 60);
            detailData.add(item);
        }
        int total = detailData.size();
        JsonArray chartData = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            if (count.getValue() > 0) {
                JsonObject slice = new JsonObject();
                slice.addProperty("statusName", count.getKey());
                slice.addProperty("statusPercentage", Math.round(count.getValue() * 10000.0 / total) / 100.0);
                slice.addProperty("statusColorCode", statusInfo(count.getKey())[2]);
                chartData.add(slice);
            }
        }
        JsonObject content = new JsonObject();
        content.add("chartData", chartData);
        content.add("detailData", detailData);
        return content;
    }

    // ---- year ----

    /** Body {userID, year}; one AttendanceYearlyContentItem per month with counted days. */
    private static JsonArray year(Book book, Staff staff, JsonObject body) {
        int year = yearOf(body);
        JsonArray list = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            YearMonth month = YearMonth.of(year, m);
            Map<String, Integer> counts = newCounts();
            int days = 0;
            int workingDays = 0;
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate date = month.atDay(d);
                String status = book.status(staff, date);
                if (status != null) {
                    counts.merge(status, 1, Integer::sum);
                    days++;
                    if (!book.isOffDay(date)) {
                        workingDays++;
                    }
                }
            }
            if (days == 0) {
                continue;
            }
            JsonArray monthData = new JsonArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                if (count.getValue() > 0) {
                    JsonObject item = new JsonObject();
                    item.addProperty("statusName", count.getKey());
                    item.addProperty("statusDays", String.valueOf(count.getValue()));
                    item.addProperty("statusColorCode", statusInfo(count.getKey())[2]);
                    monthData.add(item);
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("monthName", month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            item.addProperty("workingDaysInMonth", String.valueOf(workingDays));
            item.add("monthData", monthData);
            list.add(item);
        }
        return list;
    }

    // ---- manual check-in/out ----

    /**
     * Body {checkType "In"/"Out", checkTime "dd/MM/yyyy hh:mm AM", reason, latitude, longitude}:
     * records the signed-in user's check-in or check-out at that time.
     */
    private static JsonObject manual(Store store, JsonObject body, Staff user) {
        String checkType = ApiServer.requireString(body, "checkType");
        String checkTime = ApiServer.requireString(body, "checkTime");
        String reason = ApiServer.requireString(body, "reason");
        boolean in;
        if (checkType.equalsIgnoreCase("In")) {
            in = true;
        } else if (checkType.equalsIgnoreCase("Out")) {
            in = false;
        } else {
            throw new ApiServer.Failure(400, "checkType must be In or Out");
        }
        LocalDateTime when;
        try {
            when = LocalDateTime.parse(checkTime, MANUAL_TIME);
        } catch (DateTimeParseException e) {
            throw new ApiServer.Failure(400, "checkTime must be a date and time like 25/03/2024 09:05 AM");
        }
        Book book = book(store);
        LocalDate date = when.toLocalDate();
        LocalTime time = when.toLocalTime();
        if (when.isAfter(LocalDateTime.now(book.zone))) {
            throw new ApiServer.Failure(400, "Attendance cannot be placed for a time still to come");
        }
        if (date.isBefore(book.firstDay(user))) {
            throw new ApiServer.Failure(400, "No attendance is kept for " + DATE.format(date));
        }
        Day day = book.day(user.userID, date);
        if (!in && day != null && day.in != null && time.isBefore(day.in)) {
            throw new ApiServer.Failure(400, "Check-out time is earlier than the check-in time " + time(day.in));
        }
        if (in && day != null && day.out != null && time.isAfter(day.out)) {
            throw new ApiServer.Failure(400, "Check-in time is later than the check-out time " + time(day.out));
        }
        record(store, user.userID, date, in ? time : null, in ? null : time, "manual").reasons.add(reason);
        return ApiServer.message((in ? "Check-in" : "Check-out") + " placed for " + DATE.format(date) + " at " + time(time));
    }

    // ---- team ----

    /**
     * The signed-in user's team (staff whose supervisor they are) with today's status and times,
     * this month's present/late/absent shares of the working days so far, and the leave left
     * (the leave group's balance).
     */
    private static JsonArray team(Store store, Staff leader) {
        Book book = book(store);
        LocalDate today = book.today();
        JsonArray list = new JsonArray();
        for (Staff member : store.team(leader.userID)) {
            Map<String, Integer> counts = newCounts();
            for (LocalDate date = today.withDayOfMonth(1); !date.isAfter(today); date = date.plusDays(1)) {
                String status = book.status(member, date);
                if (status != null) {
                    counts.merge(status, 1, Integer::sum);
                }
            }
            int base = counts.get(PRESENT) + counts.get(LATE) + counts.get(ABSENT) + counts.get(LEAVE);
            Day day = book.day(member.userID, today);
            Department department = store.department(member.departmentID);
            JsonObject item = new JsonObject();
            item.addProperty("userID", member.userID);
            item.addProperty("userName", member.fullName);
            item.addProperty("designation", member.designation);
            item.addProperty("department", department == null ? "" : department.departmentName);
            item.addProperty("mobileNumber", member.mobileNumber);
            item.addProperty("emailAddress", member.email);
            item.addProperty("userImageUrl", member.imageURL);
            item.addProperty("attendenceStatus", book.status(member, today));
            item.addProperty("inTime", day == null ? "" : time(day.in));
            item.addProperty("outTime", day == null ? "" : time(day.out));
            item.addProperty("leaveBalance", String.valueOf(LeaveApprovalRoutes.leaveBalance(store, member, today.getYear())));
            item.addProperty("presentPercentage", percent(counts.get(PRESENT), base));
            item.addProperty("latePercentage", percent(counts.get(LATE), base));
            item.addProperty("absentPercentage", percent(counts.get(ABSENT), base));
            list.add(item);
        }
        return list;
    }

    // ---- helpers ----

    private static int monthOf(JsonObject body) {
        int month = number(body, "month");
        if (month < 1 || month > 12) {
            throw new ApiServer.Failure(400, "month must be 1 to 12");
        }
        return month;
    }

    private static int yearOf(JsonObject body) {
        int year = number(body, "year");
        if (year < 1900 || year > 9999) {
            throw new ApiServer.Failure(400, "year is out of range");
        }
        return year;
    }

    private static int number(JsonObject body, String key) {
        String value = ApiServer.requireString(body, key);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(400, key + " must be a whole number");
        }
    }

    /** Every status with a zero count, in the order of STATUSES. */
    private static Map<String, Integer> newCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String[] status : STATUSES) {
            counts.put(status[0], 0);
        }
        return counts;
    }

    private static String[] statusInfo(String status) {
        for (String[] info : STATUSES) {
            if (info[0].equals(status)) {
                return info;
            }
        }
        throw new IllegalArgumentException(status);
    }

    private static String time(LocalTime time) {
        return time == null ? "" : TIME.format(time);
    }

    /** Minutes from check-in to check-out; 0 until both are there. */
    private static long minutesWorked(Day day) {
        if (day == null || day.in == null || day.out == null || day.out.isBefore(day.in)) {
            return 0;
        }
        return Duration.between(day.in, day.out).toMinutes();
    }

    /** Minutes after the shift's end until check-out. */
    private static long overtimeMinutes(Book book, Day day) {
        if (day == null || day.out == null || !day.out.isAfter(book.shiftEnd)) {
            return 0;
        }
        return Duration.between(book.shiftEnd, day.out).toMinutes();
    }

    /** A whole percentage as text, "0" when there is nothing to count. */
    private static String percent(int count, int base) {
        return base == 0 ? "0" : String.valueOf(Math.round(count * 100.0 / base));
    }
}
