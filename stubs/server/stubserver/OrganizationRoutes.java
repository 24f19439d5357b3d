// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Organisation and department statistics: strength, gender, age, service length, salary spread,
 * histogram, migration/recruitment, brief departments, late attendance, overtime.
 * Its own data: seed/organization.json, read with store.seed("organization"): overtime and former
 * staff, with dates relative to today (see date()). Attendance (today's present, late, absent and
 * on leave, the late days) is the attendance book's ({@link AttendanceRoutes#book}), where
 * check-ins and the leave group's approved leave are kept. Every figure is of the company the
 * user works in (user.defaultCompanyID), counted from the store's staff of that company or of one
 * of its departments. Counts go out as the text the response classes read.
 */
final class OrganizationRoutes {
    /** Age buckets: lowest age of each, the last one open-ended. */
    private static final int[] AGE_FROM = {0, 26, 36, 46, 56};
    private static final String[] AGE_LABELS = {"Up to 25", "26-35", "36-45", "46-55", "56+"};
    /** Service length buckets in whole years. */
    private static final int[] SERVICE_FROM = {0, 3, 6, 11, 16};
    private static final String[] SERVICE_LABELS = {"0-2 yrs", "3-5 yrs", "6-10 yrs", "11-15 yrs", "16+ yrs"};
    /** Gross salary buckets in taka. */
    private static final int[] SALARY_FROM = {0, 15000, 30000, 60000, 100000};
    private static final String[] SALARY_LABELS = {"Below 15K", "15K-30K", "30K-60K", "60K-100K", "100K+"};
    /** Hours of a month's basic working time (26 days of 8 hours); overtime is paid double. */
    private static final double MONTH_HOURS = 208;
    private static final double OVERTIME_RATE = 2;

    private OrganizationRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("pims/departmentStrenthInOrganization", (body, user) -> ApiServer.success(departmentStrength(store, user)));
        s.route("pims/genderBreakdown", (body, user) -> ApiServer.success(genderBreakdown(staffOf(store, body, user))));
        s.route("pims/ageDemography", (body, user) -> ApiServer.success(ageDemography(staffOf(store, body, user))));
        s.route("pims/serviceLengthDemography", (body, user) -> ApiServer.success(serviceLength(staffOf(store, body, user))));
        s.route("pims/salarySpreadForOrganization", (body, user) -> ApiServer.success(salarySpread(store, user)));
        s.route("pims/employeeHistogram", (body, user) -> ApiServer.success(histogram(store, user)));
        s.route("pims/deparmentwiseEmployee", (body, user) -> ApiServer.success(departmentWise(store, user)));
        s.route("pims/migrationAndRecruitment", (body, user) -> ApiServer.success(migrationAndRecruitment(store, user)));
        s.route("pims/briefDepartmentList", (body, user) -> ApiServer.success(briefDepartments(store, user)));
        s.route("pims/departmentLateAttendance", (body, user) -> ApiServer.success(lateAttendance(store, department(store, body, user))));
        s.route("pims/departmentOvertime", (body, user) -> ApiServer.success(overtime(store, department(store, body, user))));
        s.route("pims/departmentOvertimeDetail", (body, user) -> ApiServer.success(overtimeDetail(store, department(store, body, user))));
    }

    // ---- organisation ----

    /** Each department's staff against its sanctioned posts. */
    private static JsonArray departmentStrength(Store store, Staff user) {
        JsonArray content = new JsonArray();
        for (Department d : store.departmentsOf(user.defaultCompanyID)) {
            int strength = store.staffOfDepartment(d.departmentID).size();
            JsonObject item = new JsonObject();
            item.addProperty("deptName", d.departmentName);
            item.addProperty("deptID", d.departmentID);
            item.addProperty("employeeStrength", String.valueOf(strength));
            item.addProperty("numOfVacancies", String.valueOf(vacancies(d, strength)));
            content.add(item);
        }
        return content;
    }

    /** Whole-number percentages that add up to 100 (both 0 when there is nobody). */
    private static JsonObject genderBreakdown(List<Staff> staff) {
        int female = 0;
        int male = 0;
        for (Staff s : staff) {
            if ("Female".equals(s.gender)) {
                female++;
            } else if ("Male".equals(s.gender)) {
                male++;
            }
        }
        int total = female + male;
        int malePercentage = total == 0 ? 0 : Math.round(male * 100f / total);
        int femalePercentage = total == 0 ? 0 : 100 - malePercentage;
        JsonObject content = new JsonObject();
        content.addProperty("femaleActualNumber", String.valueOf(female));
        content.addProperty("femalePercentage", String.valueOf(femalePercentage));
        content.addProperty("maleActualNumber", String.valueOf(male));
        content.addProperty("malePercentage", String.valueOf(malePercentage));
        return content;
    }

    /** Staff per age bucket, every bucket listed. */
    private static JsonArray ageDemography(List<Staff> staff) {
        LocalDate today = LocalDate.now();
        int[] counts = new int[AGE_FROM.length];
        for (Staff s : staff) {
            counts[bucket(AGE_FROM, s.age(today))]++;
        }
        return buckets(AGE_LABELS, counts, "range");
    }

    /** Staff per service length bucket (the app reads the label under "ageRange"). */
    private static JsonArray serviceLength(List<Staff> staff) {
        LocalDate today = LocalDate.now();
        int[] counts = new int[SERVICE_FROM.length];
        for (Staff s : staff) {
            counts[bucket(SERVICE_FROM, s.serviceYears(today))]++;
        }
        return buckets(SERVICE_LABELS, counts, "ageRange");
    }

    /** Staff per gross salary bucket; value is a number here. */
    private static JsonArray salarySpread(Store store, Staff user) {
        int[] counts = new int[SALARY_FROM.length];
        for (Staff s : store.staffOf(user.defaultCompanyID)) {
            counts[bucket(SALARY_FROM, (int) s.grossSalary)]++;
        }
        JsonArray content = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("range", SALARY_LABELS[i]);
            item.addProperty("value", counts[i]);
            content.add(item);
        }
        return content;
    }

    /** Staff who joined in each year, from the first joining year to this year. */
    private static JsonArray histogram(Store store, Staff user) {
        TreeMap<Integer, Integer> joined = new TreeMap<>();
        for (Staff s : store.staffOf(user.defaultCompanyID)) {
            joined.merge(LocalDate.parse(s.joiningDate).getYear(), 1, Integer::sum);
        }
        JsonArray content = new JsonArray();
        if (joined.isEmpty()) {
            return content;
        }
        for (int year = joined.firstKey(); year <= LocalDate.now().getYear(); year++) {
            JsonObject item = new JsonObject();
            item.addProperty("year", year);
            item.addProperty("value", String.valueOf(joined.getOrDefault(year, 0)));
            content.add(item);
        }
        return content;
    }

    /** Staff per department; value is a number here. */
    private static JsonArray departmentWise(Store store, Staff user) {
        JsonArray content = new JsonArray();
        for (Department d : store.departmentsOf(user.defaultCompanyID)) {
            JsonObject item = new JsonObject();
            item.addProperty("deptName", d.departmentName);
            item.addProperty("value", store.staffOfDepartment(d.departmentID).size());
            content.add(item);
        }
        return content;
    }

    /**
     * Month by month over this year (Jan to Dec, months to come at 0): staff who left (the seed's
     * separations) and staff who joined (present staff and those who have since left).
     */
    private static JsonObject migrationAndRecruitment(Store store, Staff user) {
        LocalDate today = LocalDate.now();
        int[] left = new int[12];
        int[] joined = new int[12];
        for (Staff s : store.staffOf(user.defaultCompanyID)) {
            countInYear(joined, LocalDate.parse(s.joiningDate), today);
        }
        for (JsonObject former : records(store, "separations")) {
            if (str(former, "companyID").equals(user.defaultCompanyID)) {
                countInYear(joined, date(former.getAsJsonObject("joined"), today), today);
                countInYear(left, date(former.getAsJsonObject("left"), today), today);
            }
        }
        JsonObject content = new JsonObject();
        content.add("migrationData", months(left));
        content.add("recruitmentData", months(joined));
        return content;
    }

    private static void countInYear(int[] perMonth, LocalDate day, LocalDate today) {
        if (day != null && day.getYear() == today.getYear() && !day.isAfter(today)) {
            perMonth[day.getMonthValue() - 1]++;
        }
    }

    private static JsonArray months(int[] perMonth) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < perMonth.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("month", Month.of(i + 1).getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            item.addProperty("value", String.valueOf(perMonth[i]));
            list.add(item);
        }
        return list;
    }

    // ---- departments ----

    /**
     * Each department of the company with its head, staff, vacancies and today's attendance by
     * the attendance book's status: present (Present or Late), on leave, absent (a weekend or
     * holiday counts as neither); the critical note counts today's late check-ins.
     */
    private static JsonArray briefDepartments(Store store, Staff user) {
        AttendanceRoutes.Book book = AttendanceRoutes.book(store);
        LocalDate today = book.today();
        JsonArray content = new JsonArray();
        for (Department d : store.departmentsOf(user.defaultCompanyID)) {
            List<Staff> staff = store.staffOfDepartment(d.departmentID);
            int present = 0;
            int late = 0;
            int onLeave = 0;
            int absent = 0;
            for (Staff s : staff) {
                String status = book.status(s, today);
                if (AttendanceRoutes.PRESENT.equals(status) || AttendanceRoutes.LATE.equals(status)) {
                    present++;
                    if (AttendanceRoutes.LATE.equals(status)) {
                        late++;
                    }
                } else if (AttendanceRoutes.LEAVE.equals(status)) {
                    onLeave++;
                } else if (AttendanceRoutes.ABSENT.equals(status)) {
                    absent++;
                }
            }
            Staff head = d.headUserID == null ? null : store.staff(d.headUserID);
            JsonObject item = new JsonObject();
            item.addProperty("departmentID", d.departmentID);
            item.addProperty("departmentName", d.departmentName);
            item.addProperty("headOfDepartment", head == null ? "" : head.fullName);
            item.addProperty("totalEmployees", String.valueOf(staff.size()));
            item.addProperty("vacanciesl", String.valueOf(vacancies(d, staff.size())));
            item.addProperty("presentToday", String.valueOf(present));
            item.addProperty("leaveToday", String.valueOf(onLeave));
            item.addProperty("absentToday", String.valueOf(absent));
            item.addProperty("departmentCriticalInfo", staff.isEmpty() ? "No staff"
                    : late == 0 ? "No late arrival today" : late + " late today");
            content.add(item);
        }
        return content;
    }

    /**
     * Late check-ins (the attendance book's Late days) per working day (a day with any check-in of
     * the department), last month and this month so far, to one decimal.
     */
    private static JsonObject lateAttendance(Store store, Department d) {
        AttendanceRoutes.Book book = AttendanceRoutes.book(store);
        LocalDate today = book.today();
        LocalDate thisMonth = today.withDayOfMonth(1);
        LocalDate lastMonth = thisMonth.minusMonths(1);
        Set<LocalDate> lastDays = new HashSet<>();
        Set<LocalDate> thisDays = new HashSet<>();
        int lastLate = 0;
        int thisLate = 0;
        for (Staff s : store.staffOfDepartment(d.departmentID)) {
            for (LocalDate day = lastMonth; !day.isAfter(today); day = day.plusDays(1)) {
                String status = book.status(s, day);
                if (!AttendanceRoutes.PRESENT.equals(status) && !AttendanceRoutes.LATE.equals(status)) {
                    continue;
                }
                int late = AttendanceRoutes.LATE.equals(status) ? 1 : 0;
                if (day.isBefore(thisMonth)) {
                    lastDays.add(day);
                    lastLate += late;
                } else {
                    thisDays.add(day);
                    thisLate += late;
                }
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("lastMonthValue", average(lastLate, lastDays.size()));
        content.addProperty("currentMonthValue", average(thisLate, thisDays.size()));
        return content;
    }

    private static String average(int late, int days) {
        return String.format(Locale.ENGLISH, "%.1f", days == 0 ? 0.0 : (double) late / days);
    }

    /** This month's overtime of the department: hours, pay and the staff who worked it. */
    private static JsonObject overtime(Store store, Department d) {
        double hours = 0;
        double pay = 0;
        Set<String> workers = new HashSet<>();
        for (Map.Entry<Staff, Double> worked : overtimeThisMonth(store, d).entrySet()) {
            hours += worked.getValue();
            pay += overtimePay(worked.getKey(), worked.getValue());
            workers.add(worked.getKey().userID);
        }
        JsonObject content = new JsonObject();
        content.addProperty("totalOvertimeHour", number(hours));
        content.addProperty("totalOvertimeSalary", String.valueOf(Math.round(pay)));
        content.addProperty("numOfEmployees", String.valueOf(workers.size()));
        return content;
    }

    /**
     * This month's overtime by section of the department (sections whose staff worked overtime, by
     * name): the staff who worked it, their hours, their gross salaries and their overtime pay.
     */
    private static JsonArray overtimeDetail(Store store, Department d) {
        TreeMap<String, List<Map.Entry<Staff, Double>>> sections = new TreeMap<>();
        for (Map.Entry<Staff, Double> worked : overtimeThisMonth(store, d).entrySet()) {
            sections.computeIfAbsent(worked.getKey().section, k -> new ArrayList<>()).add(worked);
        }
        JsonArray content = new JsonArray();
        for (Map.Entry<String, List<Map.Entry<Staff, Double>>> section : sections.entrySet()) {
            double hours = 0;
            double salary = 0;
            double pay = 0;
            for (Map.Entry<Staff, Double> worked : section.getValue()) {
                hours += worked.getValue();
                salary += worked.getKey().grossSalary;
                pay += overtimePay(worked.getKey(), worked.getValue());
            }
            JsonObject item = new JsonObject();
            item.addProperty("sectionID", d.departmentID + "-" + section.getKey().toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", "-"));
            item.addProperty("sectionName", section.getKey());
            item.addProperty("numberOfEmployees", String.valueOf(section.getValue().size()));
            item.addProperty("totalHours", number(hours));
            item.addProperty("totalSalary", String.valueOf(Math.round(salary)));
            item.addProperty("totalOvertimeSalary", String.valueOf(Math.round(pay)));
            content.add(item);
        }
        return content;
    }

    /** Hours of overtime each staff member of the department worked this month, in staff order. */
    private static Map<Staff, Double> overtimeThisMonth(Store store, Department d) {
        LocalDate today = LocalDate.now();
        Map<Staff, Double> hours = new LinkedHashMap<>();
        for (Staff s : store.staffOfDepartment(d.departmentID)) {
            for (JsonObject r : records(store, "overtime")) {
                LocalDate day = date(r.getAsJsonObject("date"), today);
                if (str(r, "userID").equals(s.userID) && !day.isAfter(today)
                        && day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                    hours.merge(s, r.get("hours").getAsDouble(), Double::sum);
                }
            }
        }
        return hours;
    }

    /** Double the hourly rate of the gross salary. */
    private static double overtimePay(Staff s, double hours) {
        return s.grossSalary / MONTH_HOURS * OVERTIME_RATE * hours;
    }

    // ---- request ----

    /** Body {departmentID}: "all" for the whole company, else one of its departments. */
    private static List<Staff> staffOf(Store store, JsonObject body, Staff user) {
        if ("all".equalsIgnoreCase(ApiServer.requireString(body, "departmentID"))) {
            return store.staffOf(user.defaultCompanyID);
        }
        return store.staffOfDepartment(department(store, body, user).departmentID);
    }

    /** Body {departmentID}: a department of the company the user works in. */
    private static Department department(Store store, JsonObject body, Staff user) {
        String departmentID = ApiServer.requireString(body, "departmentID");
        Department d = store.department(departmentID);
        if (d == null || !d.companyID.equals(user.defaultCompanyID)) {
            throw new ApiServer.Failure(404, "No department " + departmentID + " in this company");
        }
        return d;
    }

    // ---- seed records ----

    /**
     * A seed date: {daysAgo} from today, {monthsAgo, day} (the day of that month, kept within the
     * month's length) or {date} as yyyy-MM-dd.
     */
    private static LocalDate date(JsonObject spec, LocalDate today) {
        if (spec.has("date")) {
            return LocalDate.parse(spec.get("date").getAsString());
        }
        if (spec.has("daysAgo")) {
            return today.minusDays(spec.get("daysAgo").getAsInt());
        }
        LocalDate month = today.withDayOfMonth(1).minusMonths(spec.get("monthsAgo").getAsInt());
        return month.withDayOfMonth(Math.min(spec.get("day").getAsInt(), month.lengthOfMonth()));
    }

    private static List<JsonObject> records(Store store, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement array = store.seed("organization").get(key);
        if (array != null) {
            for (JsonElement e : array.getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- helpers ----

    private static int vacancies(Department d, int strength) {
        return Math.max(0, d.sanctionedPosts - strength);
    }

    private static int bucket(int[] from, int value) {
        int i = from.length - 1;
        while (i > 0 && value < from[i]) {
            i--;
        }
        return i;
    }

    /** One {label, value} per bucket, the count as text. */
    private static JsonArray buckets(String[] labels, int[] counts, String labelKey) {
        JsonArray content = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty(labelKey, labels[i]);
            item.addProperty("value", String.valueOf(counts[i]));
            content.add(item);
        }
        return content;
    }

    /** Hours as plain text without trailing zeros: 12.5, 5. */
    private static String number(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
