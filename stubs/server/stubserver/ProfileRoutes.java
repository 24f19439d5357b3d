// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Profile: info, edit (pending changes), history, financials, salary structure, payslips.
 * Its own data: seed/profile.json, read with store.seed("profile").
 * <p>
 * Who may see what: every member of the company the viewer works in may see another member's
 * info and history; attendance and leave also the member's supervisor, department head and the
 * owner; financials only the member and the owner. A profile edit is not applied at once: it is
 * kept as the user's pending change (one at a time) for HR to act on.
 */
final class ProfileRoutes {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    private static final String[] YEAR_COLOURS = {"#1565C0", "#2E7D32", "#6A1B9A", "#C62828", "#EF6C00"};
    private static final Pattern MOBILE = Pattern.compile("(\\+?88)?01[3-9][0-9]{8}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** Payslip pages are served under API_ROOT + this. */
    private static final String PAYSLIP = "payslip/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The fields of an edit request: the app's rowTitle -> the title the pending list shows. */
    private static final Map<String, String> EDIT_FIELDS = new LinkedHashMap<>();

    static {
        EDIT_FIELDS.put("EmployeeName", "Name");
        EDIT_FIELDS.put("ContactNumber", "ContactNumber");
        EDIT_FIELDS.put("Email", "Email");
        EDIT_FIELDS.put("Address", "Address");
    }

    private ProfileRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("user/profileInfo", (body, user) -> ApiServer.success(profileInfo(store, body, user)));
        s.routeCommon("user/editProfileInfo", (body, user) -> editProfileInfo(store, body, user));
        s.route("user/changesPendingProfileInfo", (body, user) -> ApiServer.success(changesPending(store, user)));
        s.route("user/profileHistory", (body, user) -> ApiServer.success(history(store, body, user)));
        s.route("pims/profileFinancial", (body, user) -> ApiServer.success(financial(s, store, body, user)));
        s.route("pims/profileSalaryStructure", (body, user) -> ApiServer.success(salaryStructure(store, body, user)));
        s.context(ApiServer.API_ROOT + PAYSLIP, exchange -> servePayslip(store, exchange));
    }

    // ---- who may see whom ----

    /** Body {userID}: a member of the company the viewer works in. */
    private static Staff member(Store store, JsonObject body, Staff viewer) {
        String userID = ApiServer.requireString(body, "userID");
        Staff member = store.staff(userID);
        if (member == null) {
            throw new ApiServer.Failure(404, "Unknown user " + userID);
        }
        if (!member.userID.equals(viewer.userID) && !member.companyIDs.contains(viewer.defaultCompanyID)) {
            throw new ApiServer.Failure(403, member.fullName + " is not a member of your company");
        }
        return member;
    }

    private static boolean isOwnerOf(Staff viewer, Staff member) {
        return "Owner".equals(viewer.userType) && member.companyIDs.contains(viewer.defaultCompanyID);
    }

    private static boolean maySeeAttendance(Store store, Staff viewer, Staff member) {
        if (viewer.userID.equals(member.userID) || isOwnerOf(viewer, member)
                || viewer.userID.equals(member.supervisorID)) {
            return true;
        }
        Department department = store.department(member.departmentID);
        return department != null && viewer.userID.equals(department.headUserID);
    }

    private static boolean maySeeFinancials(Staff viewer, Staff member) {
        return viewer.userID.equals(member.userID) || isOwnerOf(viewer, member);
    }

    private static Staff financialMember(Store store, JsonObject body, Staff viewer) {
        Staff member = member(store, body, viewer);
        if (!maySeeFinancials(viewer, member)) {
            throw new ApiServer.Failure(403, "You may not see the financial information of " + member.fullName);
        }
        return member;
    }

    // ---- profile info ----

    /** ProfileInfoContent of the member: details by section, contact info, menu permissions. */
    private static JsonObject profileInfo(Store store, JsonObject body, Staff viewer) {
        Staff member = member(store, body, viewer);
        JsonObject extras = extras(store, member);

        JsonObject permission = new JsonObject();
        boolean attendance = maySeeAttendance(store, viewer, member);
        permission.addProperty("Info", true);
        permission.addProperty("Attendance", attendance);
        permission.addProperty("Leave", attendance);
        permission.addProperty("Financial", maySeeFinancials(viewer, member));
        permission.addProperty("History", true);

        JsonObject contact = new JsonObject();
        contact.addProperty("mobile", text(member.mobileNumber));
        contact.addProperty("email", text(member.email));
        contact.addProperty("address", text(member.address));
        contact.addProperty("telephone", text(member.telephone));

        JsonObject content = new JsonObject();
        content.addProperty("userImageUrl", member.imageURL);
        content.add("profileMenuPermision", permission);
        content.add("contactInfo", contact);
        content.addProperty("isChangePending", pendingEdits(store).has(member.userID));
        content.add("detailInfo", detailInfo(store, member, extras));
        content.addProperty("designation", member.designation);
        return content;
    }

    private static JsonArray detailInfo(Store store, Staff member, JsonObject extras) {
        LocalDate today = LocalDate.now();
        Company company = store.company(member.companyID);
        Department department = store.department(member.departmentID);
        Staff supervisor = member.supervisorID == null ? null : store.staff(member.supervisorID);
        Period service = Period.between(LocalDate.parse(member.joiningDate), today);

        JsonArray sections = new JsonArray();
        JsonArray official = new JsonArray();
        official.add(row("Employee ID", member.userID));
        official.add(row("Company", company == null ? "" : company.companyName));
        official.add(row("Department", department == null ? "" : department.departmentName));
        official.add(row("Section", text(member.section)));
        official.add(row("Designation", member.designation));
        official.add(row("Supervisor", supervisor == null ? "-" : supervisor.fullName));
        official.add(row("Joining Date", LocalDate.parse(member.joiningDate).format(DATE)));
        official.add(row("Length of Service", service.getYears() + " years " + service.getMonths() + " months"));
        sections.add(section("Official Information", official));

        JsonArray personal = new JsonArray();
        personal.add(row("Gender", member.gender));
        personal.add(row("Date of Birth", LocalDate.parse(member.birthDate).format(DATE)));
        personal.add(row("Age", member.age(today) + " years"));
        personal.add(row("Blood Group", text(member.bloodGroup)));
        JsonObject more = object(extras, "personal");
        for (Map.Entry<String, JsonElement> e : more.entrySet()) {
            personal.add(row(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
        }
        sections.add(section("Personal Information", personal));

        JsonObject emergency = object(extras, "emergencyContact");
        if (emergency.size() > 0) {
            JsonArray rows = new JsonArray();
            rows.add(row("Name", string(emergency, "name")));
            rows.add(row("Relation", string(emergency, "relation")));
            rows.add(row("Mobile", string(emergency, "mobile")));
            sections.add(section("Emergency Contact", rows));
        }

        JsonArray education = array(extras, "education");
        if (education.size() > 0) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : education) {
                JsonObject degree = e.getAsJsonObject();
                rows.add(row(string(degree, "degree"), string(degree, "institute") + " (" + string(degree, "year") + ")"));
            }
            sections.add(section("Education", rows));
        }
        return sections;
    }

    // ---- profile edit ----

    /**
     * Body: a list of {rowTitle, rowValue} with rowTitle EmployeeName, Email, Address and
     * ContactNumber. Name, contact number and address must be given; the contact number must be a
     * mobile number and the email, when given, an address. At least one value must differ from the
     * record, and the user must have no other change waiting. The change is kept as pending.
     */
    private static JsonElement editProfileInfo(Store store, JsonObject body, Staff user) {
        JsonElement items = body.get(ApiServer.ARRAY_BODY);
        if (items == null || !items.isJsonArray()) {
            throw new ApiServer.Failure(400, "The profile changes must be sent as a list of rows");
        }
        JsonObject pending = pendingEdits(store);
        if (pending.has(user.userID)) {
            throw new ApiServer.Failure(403, "Your earlier profile change request is still pending approval");
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonElement e : items.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                throw new ApiServer.Failure(400, "Each profile change must be a row");
            }
            String title = ApiServer.requireString(e.getAsJsonObject(), "rowTitle");
            if (!EDIT_FIELDS.containsKey(title)) {
                throw new ApiServer.Failure(400, title + " cannot be changed here");
            }
            String value = ApiServer.optString(e.getAsJsonObject(), "rowValue");
            values.put(title, value == null ? "" : value.trim());
        }
        String name = required(values, "EmployeeName", "Name");
        String mobile = required(values, "ContactNumber", "Contact number");
        String address = required(values, "Address", "Address");
        String email = values.containsKey("Email") ? values.get("Email") : "";
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiServer.Failure(400, "Contact number must be a mobile number such as 01711000000");
        }
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) {
            throw new ApiServer.Failure(400, "Email is not a valid email address");
        }
        if (name.equals(text(user.fullName)) && mobile.equals(text(user.mobileNumber))
                && email.equals(text(user.email)) && address.equals(text(user.address))) {
            throw new ApiServer.Failure(400, "Nothing has been changed");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("EmployeeName", name);
        changes.addProperty("ContactNumber", mobile);
        changes.addProperty("Email", email);
        changes.addProperty("Address", address);
        JsonObject request = new JsonObject();
        request.addProperty("requestDate", LocalDate.now().toString());
        request.add("changes", changes);
        pending.add(user.userID, request);
        return ApiServer.message("Your profile change request has been sent for approval");
    }

    private static String required(Map<String, String> values, String key, String label) {
        String value = values.get(key);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.Failure(400, label + " is required");
        }
        return value;
    }

    /**
     * ChangesPendingProfileInfoContent of the signed-in user: the request date and, for each field,
     * the value on record and the one asked for (the same when that field is not changed).
     */
    private static JsonObject changesPending(Store store, Staff user) {
        JsonObject pending = pendingEdits(store);
        if (!pending.has(user.userID)) {
            throw new ApiServer.Failure(404, "You have no pending profile change");
        }
        JsonObject request = pending.getAsJsonObject(user.userID);
        JsonObject changes = object(request, "changes");
        Map<String, String> current = new LinkedHashMap<>();
        current.put("EmployeeName", text(user.fullName));
        current.put("ContactNumber", text(user.mobileNumber));
        current.put("Email", text(user.email));
        current.put("Address", text(user.address));
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, String> field : EDIT_FIELDS.entrySet()) {
            String now = current.get(field.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("rowTitle", field.getValue());
            row.addProperty("rowValue", now);
            row.addProperty("changedRowValue", changes.has(field.getKey()) ? changes.get(field.getKey()).getAsString() : now);
            rows.add(row);
        }
        JsonObject content = new JsonObject();
        content.addProperty("editRequestDate", LocalDate.parse(string(request, "requestDate")).format(DATE));
        content.add("detailInfo", rows);
        return content;
    }

    /** userID -> {requestDate, changes}; seeded requests given in days ago get their date here. */
    private static JsonObject pendingEdits(Store store) {
        JsonObject seed = store.seed("profile");
        if (!seed.has("pendingEdits")) {
            seed.add("pendingEdits", new JsonObject());
        }
        JsonObject pending = seed.getAsJsonObject("pendingEdits");
        for (Map.Entry<String, JsonElement> e : pending.entrySet()) {
            JsonObject request = e.getValue().getAsJsonObject();
            if (request.has("requestDaysAgo")) {
                request.addProperty("requestDate", LocalDate.now().minusDays(request.get("requestDaysAgo").getAsLong()).toString());
                request.remove("requestDaysAgo");
            }
        }
        return pending;
    }

    // ---- history ----

    /** The member's career events grouped by year, latest year first, events in date order. */
    private static JsonArray history(Store store, JsonObject body, Staff viewer) {
        Staff member = member(store, body, viewer);
        TreeMap<Integer, List<JsonObject>> byYear = new TreeMap<>();
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : array(extras(store, member), "history")) {
            events.add(e.getAsJsonObject());
        }
        events.sort((a, b) -> string(a, "date").compareTo(string(b, "date")));
        for (JsonObject event : events) {
            int year = LocalDate.parse(string(event, "date")).getYear();
            byYear.computeIfAbsent(year, y -> new ArrayList<>()).add(event);
        }
        JsonArray groups = new JsonArray();
        int colour = 0;
        for (Map.Entry<Integer, List<JsonObject>> year : byYear.descendingMap().entrySet()) {
            JsonArray rows = new JsonArray();
            for (JsonObject event : year.getValue()) {
                rows.add(row(string(event, "type"), LocalDate.parse(string(event, "date")).format(DATE) + ": " + string(event, "detail")));
            }
            JsonObject group = section(String.valueOf(year.getKey()), rows);
            group.addProperty("titleColorCode", YEAR_COLOURS[colour++ % YEAR_COLOURS.length]);
            groups.add(group);
        }
        return groups;
    }

    // ---- salary ----

    /** A member's salary split by the rules of the role: parts in order, and their totals. */
    private static final class Salary {
        final Map<String, Long> earnings = new LinkedHashMap<>();
        final Map<String, Long> deductions = new LinkedHashMap<>();
        long gross;
        long basic;
        boolean overtime;

        long totalDeduction() {
            return sum(deductions);
        }

        /** Overtime is paid at twice the hourly basic (basic / 208 hours). */
        long overtimeRate() {
            return Math.round(basic * 2.0 / 208);
        }

        /** An absent day costs a day's basic. */
        long absentDayRate() {
            return Math.round(basic / 30.0);
        }
    }

    private static Salary salary(Store store, Staff member) {
        JsonObject seed = store.seed("profile");
        String ruleName = string(object(seed, "salaryRuleOfRole"), member.userType);
        JsonObject rule = object(object(seed, "salaryRules"), ruleName);
        if (rule.size() == 0) {
            throw new ApiServer.Failure(404, "No salary structure is set for " + member.fullName);
        }
        Salary salary = new Salary();
        salary.gross = Math.round(member.grossSalary);
        salary.overtime = rule.has("overtime") && rule.get("overtime").getAsBoolean();
        JsonArray earnings = array(rule, "earnings");
        long fixed = 0;
        for (JsonElement e : earnings) {
            if (e.getAsJsonObject().has("fixed")) {
                fixed += e.getAsJsonObject().get("fixed").getAsLong();
            }
        }
        long rest = salary.gross - fixed;
        long assigned = 0;
        String remainderTitle = null;
        for (JsonElement e : earnings) {
            JsonObject part = e.getAsJsonObject();
            String title = string(part, "title");
            long amount;
            if (part.has("fixed")) {
                amount = part.get("fixed").getAsLong();
            } else if (part.has("percentOfRest")) {
                amount = Math.round(rest * part.get("percentOfRest").getAsDouble() / 100);
            } else {
                remainderTitle = title;
                amount = 0;
            }
            salary.earnings.put(title, amount);
            assigned += amount;
            if (part.has("basic") && part.get("basic").getAsBoolean()) {
                salary.basic = amount;
            }
        }
        if (remainderTitle != null) {
            salary.earnings.put(remainderTitle, salary.gross - assigned);
        }
        for (JsonElement e : array(rule, "deductions")) {
            JsonObject part = e.getAsJsonObject();
            if (part.has("minGross") && salary.gross < part.get("minGross").getAsLong()) {
                continue;
            }
            long amount;
            if (part.has("fixed")) {
                amount = part.get("fixed").getAsLong();
            } else if (part.has("percentOfBasic")) {
                amount = Math.round(salary.basic * part.get("percentOfBasic").getAsDouble() / 100);
            } else {
                amount = Math.round(salary.gross * part.get("percentOfGross").getAsDouble() / 100);
            }
            salary.deductions.put(string(part, "title"), amount);
        }
        return salary;
    }

    /** Body {userID}: the member's salary structure as titled groups of rows. */
    private static JsonArray salaryStructure(Store store, JsonObject body, Staff viewer) {
        Staff member = financialMember(store, body, viewer);
        Salary salary = salary(store, member);
        JsonArray groups = new JsonArray();

        JsonArray earnings = new JsonArray();
        for (Map.Entry<String, Long> part : salary.earnings.entrySet()) {
            earnings.add(row(part.getKey(), taka(part.getValue())));
        }
        earnings.add(row("Gross Salary", taka(salary.gross)));
        groups.add(colouredSection("Earnings", "#2E7D32", earnings));

        JsonArray deductions = new JsonArray();
        for (Map.Entry<String, Long> part : salary.deductions.entrySet()) {
            deductions.add(row(part.getKey(), taka(part.getValue())));
        }
        deductions.add(row("Total Deduction", taka(salary.totalDeduction())));
        groups.add(colouredSection("Deductions", "#C62828", deductions));

        JsonArray summary = new JsonArray();
        summary.add(row("Gross Salary", taka(salary.gross)));
        summary.add(row("Total Deduction", taka(salary.totalDeduction())));
        summary.add(row("Net Salary", taka(salary.gross - salary.totalDeduction())));
        if (salary.overtime) {
            summary.add(row("Overtime Rate (per hour)", taka(salary.overtimeRate())));
        }
        summary.add(row("Absence Deduction (per day)", taka(salary.absentDayRate())));
        groups.add(colouredSection("Summary", "#1565C0", summary));

        JsonObject payment = object(extras(store, member), "payment");
        if (payment.size() > 0) {
            JsonArray rows = new JsonArray();
            rows.add(row("Payment Mode", string(payment, "mode")));
            if (!string(payment, "bank").isEmpty()) {
                rows.add(row("Bank", string(payment, "bank")));
                rows.add(row("Account", string(payment, "account")));
            }
            groups.add(colouredSection("Payment", "#6D4C41", rows));
        }
        return groups;
    }

    /** One month's pay: the structure's parts plus overtime, less its deductions and absences. */
    private static final class Payslip {
        final YearMonth month;
        final Map<String, Long> earnings = new LinkedHashMap<>();
        final Map<String, Long> deductions = new LinkedHashMap<>();

        Payslip(YearMonth month) {
            this.month = month;
        }

        long totalEarnings() {
            return sum(earnings);
        }

        long totalDeduction() {
            return sum(deductions);
        }
    }

    /**
     * The last paid month: a month is paid on the given day of the next month, so before that day
     * the month before it is the last paid.
     */
    private static YearMonth lastPaidMonth(Store store) {
        int payDay = store.seed("profile").get("payDayOfFollowingMonth").getAsInt();
        LocalDate today = LocalDate.now();
        YearMonth lastPaid = YearMonth.from(today).minusMonths(1);
        return lastPaid.plusMonths(1).atDay(payDay).isAfter(today) ? lastPaid.minusMonths(1) : lastPaid;
    }

    /** The member's pay for the month that is monthsAgo months before the last paid one. */
    private static Payslip payslip(Store store, Staff member, Salary salary, int monthsAgo) {
        JsonObject adjustment = new JsonObject();
        for (JsonElement e : array(extras(store, member), "payAdjustments")) {
            if (e.getAsJsonObject().get("monthsAgo").getAsInt() == monthsAgo) {
                adjustment = e.getAsJsonObject();
            }
        }
        Payslip payslip = new Payslip(lastPaidMonth(store).minusMonths(monthsAgo));
        payslip.earnings.putAll(salary.earnings);
        long overtimeHours = salary.overtime && adjustment.has("overtimeHours") ? adjustment.get("overtimeHours").getAsLong() : 0;
        if (overtimeHours > 0) {
            payslip.earnings.put("Overtime (" + overtimeHours + " hours x " + taka(salary.overtimeRate()) + ")",
                    overtimeHours * salary.overtimeRate());
        }
        payslip.deductions.putAll(salary.deductions);
        long absentDays = adjustment.has("absentDays") ? adjustment.get("absentDays").getAsLong() : 0;
        if (absentDays > 0) {
            payslip.deductions.put("Absence (" + absentDays + (absentDays == 1 ? " day x " : " days x ") + taka(salary.absentDayRate()) + ")",
                    absentDays * salary.absentDayRate());
        }
        return payslip;
    }

    /**
     * Body {userID}: ProfileFinancialContent with the payslips of the last paid months, latest
     * first, none before the member joined. Each payslip's page is at its paySlipUrl.
     */
    private static JsonObject financial(ApiServer s, Store store, JsonObject body, Staff viewer) {
        Staff member = financialMember(store, body, viewer);
        Salary salary = salary(store, member);
        JsonObject seed = store.seed("profile");
        int months = seed.get("payslipMonths").getAsInt();
        int payDay = seed.get("payDayOfFollowingMonth").getAsInt();
        YearMonth joined = YearMonth.from(LocalDate.parse(member.joiningDate));
        JsonArray payslips = new JsonArray();
        for (int ago = 0; ago < months; ago++) {
            Payslip pay = payslip(store, member, salary, ago);
            if (pay.month.isBefore(joined)) {
                break;
            }
            JsonObject payslip = new JsonObject();
            payslip.addProperty("monthName", pay.month.format(MONTH));
            payslip.addProperty("payDate", pay.month.plusMonths(1).atDay(payDay).format(DATE));
            payslip.addProperty("totalEarnings", taka(pay.totalEarnings()));
            payslip.addProperty("totalDeduction", taka(pay.totalDeduction()));
            payslip.addProperty("netPayment", taka(pay.totalEarnings() - pay.totalDeduction()));
            payslip.addProperty("paySlipUrl", s.baseUrl() + PAYSLIP + payslipKey(store, member, pay.month) + ".html");
            payslips.add(payslip);
        }
        JsonObject content = new JsonObject();
        content.add("salaryStructureURL", null);
        content.add("paySlipList", payslips);
        return content;
    }

    // ---- payslip pages ----

    /** key -> {userID, month}: the payslips listed so far, each under an unguessable key. */
    private static Map<String, String[]> payslipKeys(Store store) {
        return store.state("profile.payslipKeys", LinkedHashMap::new);
    }

    private static String payslipKey(Store store, Staff member, YearMonth month) {
        Map<String, String[]> keys = payslipKeys(store);
        for (Map.Entry<String, String[]> e : keys.entrySet()) {
            if (e.getValue()[0].equals(member.userID) && e.getValue()[1].equals(month.toString())) {
                return e.getKey();
            }
        }
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        StringBuilder key = new StringBuilder();
        for (byte b : bytes) {
            key.append(String.format("%02x", b));
        }
        keys.put(key.toString(), new String[]{member.userID, month.toString()});
        return key.toString();
    }

    /**
     * GET &lt;API_ROOT&gt;payslip/&lt;key&gt;.html: the payslip as a page (the app shows it in a
     * WebView, which sends no token, so the key in the address is what admits it).
     */
    private static void servePayslip(Store store, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring((ApiServer.API_ROOT + PAYSLIP).length());
        String page = null;
        int status = 200;
        if (!exchange.getRequestMethod().equalsIgnoreCase("GET")) {
            status = 405;
            page = exchange.getRequestMethod() + " is not allowed on payslips";
        } else {
            synchronized (store) {
                String[] payslip = name.endsWith(".html") ? payslipKeys(store).get(name.substring(0, name.length() - 5)) : null;
                if (payslip != null) {
                    page = payslipPage(store, store.staff(payslip[0]), YearMonth.parse(payslip[1]));
                }
            }
            if (page == null) {
                status = 404;
                page = "No such payslip: " + exchange.getRequestURI().getPath();
            }
        }
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String payslipPage(Store store, Staff member, YearMonth month) {
        Salary salary = salary(store, member);
        int monthsAgo = (int) ChronoUnit.MONTHS.between(month, lastPaidMonth(store));
        Payslip pay = payslip(store, member, salary, monthsAgo);
        Company company = store.company(member.companyID);
        Department department = store.department(member.departmentID);
        int payDay = store.seed("profile").get("payDayOfFollowingMonth").getAsInt();
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Payslip ")
                .append(month.format(MONTH)).append("</title></head><body>\n");
        html.append("<h2>").append(escape(company == null ? "" : company.companyName)).append("</h2>\n");
        html.append("<h3>Payslip for ").append(month.format(MONTH)).append("</h3>\n<p>");
        html.append("Name: ").append(escape(member.fullName)).append("<br>\n");
        html.append("Employee ID: ").append(member.userID).append("<br>\n");
        html.append("Designation: ").append(escape(member.designation)).append("<br>\n");
        html.append("Department: ").append(escape(department == null ? "" : department.departmentName)).append("<br>\n");
        html.append("Pay date: ").append(month.plusMonths(1).atDay(payDay).format(DATE)).append("</p>\n");
        table(html, "Earnings", pay.earnings, "Total Earnings", pay.totalEarnings());
        table(html, "Deductions", pay.deductions, "Total Deduction", pay.totalDeduction());
        html.append("<p><b>Net Payment: TK. ").append(taka(pay.totalEarnings() - pay.totalDeduction())).append("</b></p>\n");
        return html.append("</body></html>\n").toString();
    }

    private static void table(StringBuilder html, String title, Map<String, Long> rows, String totalTitle, long total) {
        html.append("<table>\n<tr><th>").append(title).append("</th><th>TK.</th></tr>\n");
        for (Map.Entry<String, Long> row : rows.entrySet()) {
            html.append("<tr><td>").append(escape(row.getKey())).append("</td><td>").append(taka(row.getValue())).append("</td></tr>\n");
        }
        html.append("<tr><td><b>").append(totalTitle).append("</b></td><td><b>").append(taka(total)).append("</b></td></tr>\n</table>\n");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- helpers ----

    private static JsonObject extras(Store store, Staff member) {
        return object(object(store.seed("profile"), "staff"), member.userID);
    }

    private static JsonObject row(String title, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("rowTitle", title);
        row.addProperty("rowValue", value);
        return row;
    }

    private static JsonObject section(String title, JsonArray rows) {
        JsonObject section = new JsonObject();
        section.addProperty("groupTitle", title);
        section.add("dataList", rows);
        return section;
    }

    private static JsonObject colouredSection(String title, String colour, JsonArray rows) {
        JsonObject section = section(title, rows);
        section.addProperty("titleColorCode", colour);
        return section;
    }

    private static long sum(Map<String, Long> amounts) {
        long total = 0;
        for (long amount : amounts.values()) {
            total += amount;
        }
        return total;
    }

    /** Whole taka with thousands separators: 12500 -> "12,500". */
    private static String taka(long amount) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }

    /** A missing value is sent as an empty text. */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement e = key == null ? null : parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String string(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
