// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tasks: my/assigned/team/old/people tasks, details, comments, status, create, delete.
 * Its own data: seed/task.json, read with store.seed("task").
 * <p>
 * A task belongs to the company it was given in, has one assigner and one assignee, and is open
 * (status "Approved") until its assignee or assigner marks it complete (status "Completed", with
 * the day it was completed). An open task whose deadline has passed is overdue; a completed task
 * is late when it was completed after its deadline. The lists show the tasks of the company the
 * user works in (user.defaultCompanyID). Dates go on the wire as "dd MMM yyyy", the form the app
 * sends deadlines in and sorts dates by.
 * <p>
 * Who may do what: a user may give tasks to the people of their team (their direct reports and
 * the colleagues of their own department; an Owner to anyone in the company). A task is seen by
 * its assigner, its assignee, anyone above the assignee in the supervisor chain and the company's
 * Owner; they may comment on it. Its status is changed by its assignee or assigner, and only the
 * assigner deletes it. A team is a leader's direct reports.
 */
final class TaskRoutes {
    static final String OPEN = "Approved";
    static final String COMPLETED = "Completed";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter COMMENT_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    private static final String COLOR_DUE = "#2650A3";
    private static final String COLOR_OVERDUE = "#EB5757";
    private static final String COLOR_ON_TIME = "#27AE60";
    private static final String COLOR_LATE = "#F2994A";

    private TaskRoutes() {
    }

    static void register(ApiServer s, Store store) {
        s.route("pims/myTaskList", (body, user) -> ApiServer.success(myTasks(store, user)));
        s.route("pims/assignedTaskList", (body, user) -> ApiServer.success(assignedTasks(store, user)));
        s.route("pims/oldTaskList", (body, user) -> ApiServer.success(oldTasks(store, user)));
        s.route("pims/userTaskList", (body, user) -> ApiServer.success(userTasks(store, body, user)));
        s.route("pims/taskDetails", (body, user) -> ApiServer.success(details(store, body, user)));
        s.route("pims/taskCategoryList", (body, user) -> ApiServer.success(categoryList(store, user)));
        s.route("pims/taskAssigneeList", (body, user) -> ApiServer.success(assigneeList(store, user)));
        s.route("pims/teamTaskList", (body, user) -> ApiServer.success(teamTasks(store, user)));
        s.routeCommon("pims/createTask", (body, user) -> create(store, body, user));
        s.routeCommon("pims/addCommentToTask", (body, user) -> comment(store, body, user));
        s.routeCommon("pims/updateTaskStatus", (body, user) -> updateStatus(store, body, user));
        s.routeCommon("pims/deleteTask", (body, user) -> delete(store, body, user));
    }

    // ---- the group's data ----

    static final class Category {
        String taskCategoryID;
        String companyID;
        String taskCategoryName;
    }

    static final class Comment {
        String userID;
        String comment;
        LocalDateTime at;
    }

    static final class Task {
        String taskID;
        String companyID;
        String taskCategoryID;
        String assignedByUserID;
        String assigneeUserID;
        String description;
        String status;
        String remarks;
        LocalDate assignedDate;
        /** null when the task was given without a deadline. */
        LocalDate deadline;
        /** null while the task is open. */
        LocalDate completionDate;
        final List<Comment> comments = new ArrayList<>();

        boolean isOpen() {
            return !COMPLETED.equals(status);
        }

        boolean isOverdue(LocalDate today) {
            return isOpen() && deadline != null && deadline.isBefore(today);
        }

        boolean isLate() {
            return !isOpen() && deadline != null && completionDate != null && completionDate.isAfter(deadline);
        }

        String color(LocalDate today) {
            if (isOpen()) {
                return isOverdue(today) ? COLOR_OVERDUE : COLOR_DUE;
            }
            return isLate() ? COLOR_LATE : COLOR_ON_TIME;
        }
    }

    static final class Data {
        final List<Category> categories = new ArrayList<>();
        final List<Task> tasks = new ArrayList<>();

        Task task(String taskID) {
            for (Task t : tasks) {
                if (t.taskID.equals(taskID)) {
                    return t;
                }
            }
            return null;
        }

        Category category(String taskCategoryID) {
            for (Category c : categories) {
                if (c.taskCategoryID.equals(taskCategoryID)) {
                    return c;
                }
            }
            return null;
        }
    }

    /** The seed read once into records; dates in the seed are days from today. */
    private static Data data(Store store) {
        return store.state("task", () -> {
            JsonObject seed = store.seed("task");
            LocalDate today = LocalDate.now();
            Data d = new Data();
            if (seed.has("categories")) {
                for (JsonElement e : seed.getAsJsonArray("categories")) {
                    d.categories.add(Store.GSON.fromJson(e, Category.class));
                }
            }
            if (seed.has("tasks")) {
                for (JsonElement e : seed.getAsJsonArray("tasks")) {
                    JsonObject o = e.getAsJsonObject();
                    Task t = new Task();
                    t.taskID = o.get("taskID").getAsString();
                    t.companyID = o.get("companyID").getAsString();
                    t.taskCategoryID = o.get("taskCategoryID").getAsString();
                    t.assignedByUserID = o.get("assignedByUserID").getAsString();
                    t.assigneeUserID = o.get("assigneeUserID").getAsString();
                    t.description = o.get("description").getAsString();
                    t.status = o.get("status").getAsString();
                    t.remarks = ApiServer.optString(o, "remarks");
                    t.assignedDate = dayFrom(today, o, "assignedOffset");
                    t.deadline = dayFrom(today, o, "deadlineOffset");
                    t.completionDate = dayFrom(today, o, "completionOffset");
                    if (o.has("comments")) {
                        for (JsonElement ce : o.getAsJsonArray("comments")) {
                            JsonObject co = ce.getAsJsonObject();
                            Comment c = new Comment();
                            c.userID = co.get("userID").getAsString();
                            c.comment = co.get("comment").getAsString();
                            c.at = dayFrom(today, co, "offset").atTime(LocalTime.parse(co.get("time").getAsString()));
                            t.comments.add(c);
                        }
                    }
                    d.tasks.add(t);
                }
            }
            return d;
        });
    }

    private static LocalDate dayFrom(LocalDate today, JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : today.plusDays(e.getAsLong());
    }

    // ---- lists ----

    /** The user's open tasks in the company they work in, newest first. */
    private static JsonArray myTasks(Store store, Staff user) {
        List<Task> list = new ArrayList<>();
        for (Task t : data(store).tasks) {
            if (t.companyID.equals(user.defaultCompanyID) && t.assigneeUserID.equals(user.userID) && t.isOpen()) {
                list.add(t);
            }
        }
        return ownRows(store, newestFirst(list));
    }

    /** The user's completed tasks, the most recently completed first. */
    private static JsonArray oldTasks(Store store, Staff user) {
        List<Task> list = new ArrayList<>();
        for (Task t : data(store).tasks) {
            if (t.companyID.equals(user.defaultCompanyID) && t.assigneeUserID.equals(user.userID) && !t.isOpen()) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((Task t) -> t.completionDate).reversed()
                .thenComparing(TaskRoutes::idNumber, Comparator.reverseOrder()));
        return ownRows(store, list);
    }

    /** Every task the user gave in the company they work in, open and completed, newest first. */
    private static JsonArray assignedTasks(Store store, Staff user) {
        LocalDate today = LocalDate.now();
        JsonArray rows = new JsonArray();
        List<Task> list = new ArrayList<>();
        for (Task t : data(store).tasks) {
            if (t.companyID.equals(user.defaultCompanyID) && t.assignedByUserID.equals(user.userID)) {
                list.add(t);
            }
        }
        for (Task t : newestFirst(list)) {
            Staff assignee = store.staff(t.assigneeUserID);
            JsonObject row = new JsonObject();
            row.addProperty("taskID", t.taskID);
            row.addProperty("taskDescription", t.description);
            row.addProperty("taskStatus", t.status);
            row.addProperty("taskColor", t.color(today));
            row.addProperty("assignedDate", format(t.assignedDate));
            row.addProperty("completionDate", format(t.completionDate));
            row.addProperty("assigneeUserID", t.assigneeUserID);
            row.addProperty("assigneeUserName", name(assignee));
            row.addProperty("mobileNumber", assignee == null ? null : assignee.mobileNumber);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Body {userID}: the tasks given to one member, open ones first, for the member themself,
     * anyone above them and the company's Owner.
     */
    private static JsonArray userTasks(Store store, JsonObject body, Staff user) {
        String userID = ApiServer.requireString(body, "userID");
        Staff member = store.staff(userID);
        if (member == null) {
            throw new ApiServer.Failure(404, "No such user: " + userID);
        }
        if (!member.userID.equals(user.userID) && !isAbove(store, user, member) && !isOwnerOf(user, member)) {
            throw new ApiServer.Failure(403, "You cannot see the tasks of " + member.fullName);
        }
        List<Task> open = new ArrayList<>();
        List<Task> done = new ArrayList<>();
        for (Task t : data(store).tasks) {
            if (t.companyID.equals(user.defaultCompanyID) && t.assigneeUserID.equals(member.userID)) {
                (t.isOpen() ? open : done).add(t);
            }
        }
        JsonArray rows = ownRows(store, newestFirst(open));
        rows.addAll(ownRows(store, newestFirst(done)));
        return rows;
    }

    /** Rows of MyTaskListContentItem / OldTaskListContentItem / UserTaskListContentItem. */
    private static JsonArray ownRows(Store store, List<Task> tasks) {
        LocalDate today = LocalDate.now();
        JsonArray rows = new JsonArray();
        for (Task t : tasks) {
            Staff assigner = store.staff(t.assignedByUserID);
            JsonObject row = new JsonObject();
            row.addProperty("taskID", t.taskID);
            row.addProperty("taskDescription", t.description);
            row.addProperty("taskStatus", t.status);
            row.addProperty("taskColor", t.color(today));
            row.addProperty("assignedDate", format(t.assignedDate));
            row.addProperty("completionDate", format(t.completionDate));
            row.addProperty("assignedByUserID", t.assignedByUserID);
            row.addProperty("assignedByUserName", name(assigner));
            row.addProperty("mobileNumber", assigner == null ? null : assigner.mobileNumber);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The user's team (direct reports working in the same company) with each member's task counts:
     * open ones overdue or due later, completed ones on time or late, and today's attendance
     * status from the attendance book.
     */
    private static JsonArray teamTasks(Store store, Staff user) {
        LocalDate today = LocalDate.now();
        Data d = data(store);
        AttendanceRoutes.Book book = AttendanceRoutes.book(store);
        JsonArray rows = new JsonArray();
        for (Staff member : store.team(user.userID)) {
            if (!worksIn(member, user.defaultCompanyID)) {
                continue;
            }
            int overdue = 0;
            int dueLater = 0;
            int onTime = 0;
            int late = 0;
            for (Task t : d.tasks) {
                if (!t.companyID.equals(user.defaultCompanyID) || !t.assigneeUserID.equals(member.userID)) {
                    continue;
                }
                if (t.isOpen()) {
                    if (t.isOverdue(today)) {
                        overdue++;
                    } else {
                        dueLater++;
                    }
                } else if (t.isLate()) {
                    late++;
                } else {
                    onTime++;
                }
            }
            Department department = store.department(member.departmentID);
            String attendance = book.status(member, book.today());
            JsonObject row = new JsonObject();
            row.addProperty("userID", member.userID);
            row.addProperty("userName", member.fullName);
            row.addProperty("designation", member.designation);
            row.addProperty("department", department == null ? null : department.departmentName);
            row.addProperty("mobileNumber", member.mobileNumber);
            row.addProperty("emailAddress", member.email);
            row.addProperty("userImageUrl", member.imageURL);
            row.addProperty("attendenceStatus", attendance);
            row.addProperty("attendenceColor", AttendanceRoutes.PRESENT.equals(attendance) ? COLOR_DUE : COLOR_OVERDUE);
            row.addProperty("overdue", String.valueOf(overdue));
            row.addProperty("dueLater", String.valueOf(dueLater));
            row.addProperty("CompletedOnTime", String.valueOf(onTime));
            row.addProperty("CompletedLate", String.valueOf(late));
            rows.add(row);
        }
        return rows;
    }

    // ---- one task ----

    /** Body {taskID}: TaskDetailsContent, comments oldest first. */
    private static JsonObject details(Store store, JsonObject body, Staff user) {
        Task t = visibleTask(store, body, user);
        LocalDate today = LocalDate.now();
        Staff assigner = store.staff(t.assignedByUserID);
        Staff assignee = store.staff(t.assigneeUserID);
        Category category = data(store).category(t.taskCategoryID);
        JsonObject content = new JsonObject();
        content.addProperty("taskID", t.taskID);
        content.addProperty("taskTitle", t.description);
        content.addProperty("taskDescription", t.description);
        content.addProperty("taskCategoryName", category == null ? null : category.taskCategoryName);
        content.addProperty("taskStatus", t.status);
        content.addProperty("taskColor", t.color(today));
        content.addProperty("assignedDate", format(t.assignedDate));
        content.addProperty("deadline", format(t.deadline));
        content.addProperty("completionDate", format(t.completionDate));
        content.addProperty("remarks", t.remarks);
        content.addProperty("assignedByUserID", t.assignedByUserID);
        content.addProperty("assignedByUserName", name(assigner));
        content.addProperty("assignerMobileNumber", assigner == null ? null : assigner.mobileNumber);
        content.addProperty("assigneeUserID", t.assigneeUserID);
        content.addProperty("assigneeUserName", name(assignee));
        content.addProperty("assigneeMobileNumber", assignee == null ? null : assignee.mobileNumber);
        JsonArray comments = new JsonArray();
        for (Comment c : t.comments) {
            JsonObject row = new JsonObject();
            row.addProperty("isAssignee", c.userID.equals(t.assigneeUserID));
            row.addProperty("commentDate", c.at.format(COMMENT_TIME));
            row.addProperty("commenterName", name(store.staff(c.userID)));
            row.addProperty("comment", c.comment);
            comments.add(row);
        }
        // The app's model names this key with a trailing space.
        content.add("commentsList ", comments);
        return content;
    }

    /** Body {taskID, comment}: adds the user's comment and tells the other side of the task. */
    private static JsonObject comment(Store store, JsonObject body, Staff user) {
        Task t = visibleTask(store, body, user);
        String text = ApiServer.requireString(body, "comment");
        Comment c = new Comment();
        c.userID = user.userID;
        c.comment = text;
        c.at = LocalDateTime.now().withSecond(0).withNano(0);
        t.comments.add(c);
        String other = user.userID.equals(t.assigneeUserID) ? t.assignedByUserID : t.assigneeUserID;
        if (!other.equals(user.userID)) {
            store.addNotification(other, t.companyID, "Task", "New comment on a task",
                    user.fullName + " commented on \"" + t.description + "\": " + text);
        }
        return ApiServer.message("Comment added");
    }

    /**
     * Body {taskID, isComplete}: true completes an open task today, false opens a completed one
     * again. Only the assignee or the assigner may do it.
     */
    private static JsonObject updateStatus(Store store, JsonObject body, Staff user) {
        Task t = existingTask(store, body);
        JsonElement flag = body.get("isComplete");
        if (flag == null || flag.isJsonNull()) {
            throw new ApiServer.Failure(400, "isComplete is required");
        }
        if (!flag.isJsonPrimitive() || !flag.getAsJsonPrimitive().isBoolean()) {
            throw new ApiServer.Failure(400, "isComplete must be true or false");
        }
        if (!user.userID.equals(t.assigneeUserID) && !user.userID.equals(t.assignedByUserID)) {
            throw new ApiServer.Failure(403, "Only the assignee or the assigner can change this task's status");
        }
        boolean complete = flag.getAsBoolean();
        if (complete) {
            if (!t.isOpen()) {
                throw new ApiServer.Failure(400, "This task is already completed");
            }
            t.status = COMPLETED;
            t.completionDate = LocalDate.now();
        } else {
            if (t.isOpen()) {
                throw new ApiServer.Failure(400, "This task is not completed");
            }
            t.status = OPEN;
            t.completionDate = null;
        }
        String other = user.userID.equals(t.assigneeUserID) ? t.assignedByUserID : t.assigneeUserID;
        if (!other.equals(user.userID)) {
            store.addNotification(other, t.companyID, "Task", complete ? "Task completed" : "Task reopened",
                    user.fullName + (complete ? " completed " : " reopened ") + "\"" + t.description + "\"");
        }
        return ApiServer.message(complete ? "Task completed" : "Task reopened");
    }

    /** Body {taskID}: the assigner removes the task. */
    private static JsonObject delete(Store store, JsonObject body, Staff user) {
        Task t = existingTask(store, body);
        if (!user.userID.equals(t.assignedByUserID)) {
            throw new ApiServer.Failure(403, "Only the person who gave this task can delete it");
        }
        data(store).tasks.remove(t);
        if (!t.assigneeUserID.equals(user.userID)) {
            store.addNotification(t.assigneeUserID, t.companyID, "Task", "Task withdrawn",
                    user.fullName + " withdrew the task \"" + t.description + "\"");
        }
        return ApiServer.message("Task deleted");
    }

    /**
     * Body {description, taskCategoryID, assigneeUserID, deadline}: deadline "dd MMM yyyy" or null,
     * not before today. The assignee must be one of the user's assignees; the task starts open.
     */
    private static JsonObject create(Store store, JsonObject body, Staff user) {
        Data d = data(store);
        String description = ApiServer.requireString(body, "description");
        String categoryID = ApiServer.requireString(body, "taskCategoryID");
        String assigneeID = ApiServer.requireString(body, "assigneeUserID");
        Category category = d.category(categoryID);
        if (category == null || !category.companyID.equals(user.defaultCompanyID)) {
            throw new ApiServer.Failure(404, "No such task category: " + categoryID);
        }
        Staff assignee = store.staff(assigneeID);
        if (assignee == null) {
            throw new ApiServer.Failure(404, "No such user: " + assigneeID);
        }
        if (!assignees(store, user).contains(assignee)) {
            throw new ApiServer.Failure(403, "You cannot give a task to " + assignee.fullName);
        }
        LocalDate today = LocalDate.now();
        LocalDate deadline = null;
        String deadlineText = ApiServer.optString(body, "deadline");
        if (deadlineText != null && !deadlineText.trim().isEmpty()) {
            try {
                deadline = LocalDate.parse(deadlineText.trim(), DAY);
            } catch (DateTimeParseException e) {
                throw new ApiServer.Failure(400, "deadline must be a date like " + today.format(DAY));
            }
            if (deadline.isBefore(today)) {
                throw new ApiServer.Failure(400, "The deadline cannot be before today");
            }
        }
        Task t = new Task();
        t.taskID = store.newId();
        t.companyID = user.defaultCompanyID;
        t.taskCategoryID = categoryID;
        t.assignedByUserID = user.userID;
        t.assigneeUserID = assignee.userID;
        t.description = description;
        t.status = OPEN;
        t.assignedDate = today;
        t.deadline = deadline;
        d.tasks.add(t);
        store.addNotification(assignee.userID, t.companyID, "Task", "New task",
                user.fullName + " gave you a task: " + description);
        return ApiServer.message("Task created");
    }

    // ---- pick lists ----

    private static JsonArray categoryList(Store store, Staff user) {
        JsonArray rows = new JsonArray();
        for (Category c : data(store).categories) {
            if (c.companyID.equals(user.defaultCompanyID)) {
                JsonObject row = new JsonObject();
                row.addProperty("taskCategoryID", c.taskCategoryID);
                row.addProperty("taskCategoryName", c.taskCategoryName);
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonArray assigneeList(Store store, Staff user) {
        JsonArray rows = new JsonArray();
        for (Staff s : assignees(store, user)) {
            JsonObject row = new JsonObject();
            row.addProperty("userID", s.userID);
            row.addProperty("userName", s.fullName);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Whom the user may give a task to in the company they work in: an Owner anyone there; others
     * their direct reports and the colleagues of their own department. Never the user themself.
     */
    private static List<Staff> assignees(Store store, Staff user) {
        String companyID = user.defaultCompanyID;
        Map<String, Staff> picked = new LinkedHashMap<>();
        if ("Owner".equals(user.userType)) {
            for (Staff s : store.staff) {
                if (worksIn(s, companyID)) {
                    picked.put(s.userID, s);
                }
            }
        } else {
            for (Staff s : store.team(user.userID)) {
                if (worksIn(s, companyID)) {
                    picked.put(s.userID, s);
                }
            }
            if (companyID.equals(user.companyID)) {
                for (Staff s : store.staffOfDepartment(user.departmentID)) {
                    picked.put(s.userID, s);
                }
            }
        }
        picked.remove(user.userID);
        List<Staff> list = new ArrayList<>(picked.values());
        list.sort(Comparator.comparing((Staff s) -> Long.parseLong(s.userID)));
        return list;
    }

    // ---- look-ups and rules ----

    private static Task existingTask(Store store, JsonObject body) {
        String taskID = ApiServer.requireString(body, "taskID");
        Task t = data(store).task(taskID);
        if (t == null) {
            throw new ApiServer.Failure(404, "No such task: " + taskID);
        }
        return t;
    }

    private static Task visibleTask(Store store, JsonObject body, Staff user) {
        Task t = existingTask(store, body);
        Staff assignee = store.staff(t.assigneeUserID);
        boolean allowed = user.userID.equals(t.assigneeUserID) || user.userID.equals(t.assignedByUserID)
                || (assignee != null && (isAbove(store, user, assignee) || isOwnerOf(user, assignee)));
        if (!allowed) {
            throw new ApiServer.Failure(403, "You cannot see this task");
        }
        return t;
    }

    /** Whether leader is somewhere above member in the supervisor chain. */
    private static boolean isAbove(Store store, Staff leader, Staff member) {
        Staff s = member;
        for (int i = 0; i < 20 && s != null && s.supervisorID != null; i++) {
            if (s.supervisorID.equals(leader.userID)) {
                return true;
            }
            s = store.staff(s.supervisorID);
        }
        return false;
    }

    /** Whether user is an Owner working in a company member belongs to. */
    private static boolean isOwnerOf(Staff user, Staff member) {
        return "Owner".equals(user.userType) && worksIn(member, user.defaultCompanyID);
    }

    private static boolean worksIn(Staff s, String companyID) {
        return companyID.equals(s.companyID) || (s.companyIDs != null && s.companyIDs.contains(companyID));
    }

    private static List<Task> newestFirst(List<Task> tasks) {
        tasks.sort(Comparator.comparing((Task t) -> t.assignedDate).reversed()
                .thenComparing(TaskRoutes::idNumber, Comparator.reverseOrder()));
        return tasks;
    }

    private static long idNumber(Task t) {
        return Long.parseLong(t.taskID);
    }

    private static String format(LocalDate day) {
        return day == null ? null : day.format(DAY);
    }

    private static String name(Staff s) {
        return s == null ? null : s.fullName;
    }
}
