/*
 * Each public sort method pairs one getter of a row model with a comparator built by byText,
 * byNumber or byDate, then hands it to sort, which wraps it in Collections.reverseOrder when
 * isAscending is false. Every getter returns a String read through Field, so each comparator
 * converts the text on every comparison, not once per row. Collections.sort is stable, so rows
 * with equal keys keep their previous relative order in either direction. Reversing also flips the
 * missing-value rule: descending puts missing or unreadable values last.
 */
package bd.com.cslsoft.kormee.utility;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BriefDepartmentContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OldTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamAttendenceContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TeamTaskContentItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Sorts the lists the screens show, in place, so an adapter holding the same list shows the new
 * order after notifyDataSetChanged. isAscending true puts the smallest first, false the largest.
 * Text compares without case, counts compare as numbers, dates as "dd MMM yyyy" dates; a missing
 * or unreadable value sorts before every other value.
 */
public class Sorting {
    /**
     * Day as two digits, short month name, four-digit year; passed to DateUtil for every date
     * column.
     */
    private static final String DATE_FORMAT = "dd MMM yyyy";

    /**
     * Keeps the first of each repeated value, in the order the values first appear.
     */
    public static void removeDuplicateEntry(List<String> list) {
        // The copy into a new list comes before clear, because the set was filled from this same
        // list; [a, b, a, c] becomes [a, b, c]. Matching is case-sensitive, so "A" and "a" both
        // stay.
        List<String> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
    }

    // Assigned tasks

    public static void assignedAssigneeSort(List<AssignedTaskListContentItem> list, boolean isAscending) {
        sort(list, byText(AssignedTaskListContentItem::getAssigneeUserName), isAscending);
    }

    public static void assignedTaskStatus(List<AssignedTaskListContentItem> list, boolean isAscending) {
        sort(list, byText(AssignedTaskListContentItem::getTaskStatus), isAscending);
    }

    public static void assignedAssignedDate(List<AssignedTaskListContentItem> list, boolean isAscending) {
        sort(list, byDate(AssignedTaskListContentItem::getAssignedDate), isAscending);
    }

    // Old tasks

    public static void oldAssigneeSort(List<OldTaskListContentItem> list, boolean isAscending) {
        // Unlike assignedAssigneeSort, this compares the name of the user who assigned the task.
        sort(list, byText(OldTaskListContentItem::getAssignedByUserName), isAscending);
    }

    public static void oldTaskStatus(List<OldTaskListContentItem> list, boolean isAscending) {
        sort(list, byText(OldTaskListContentItem::getTaskStatus), isAscending);
    }

    public static void oldAssignedDate(List<OldTaskListContentItem> list, boolean isAscending) {
        sort(list, byDate(OldTaskListContentItem::getAssignedDate), isAscending);
    }

    // Team tasks

    public static void teamTaskUserName(List<TeamTaskContentItem> list, boolean isAscending) {
        sort(list, byText(TeamTaskContentItem::getUserName), isAscending);
    }

    public static void teamTaskUserDesignatin(List<TeamTaskContentItem> list, boolean isAscending) {
        sort(list, byText(TeamTaskContentItem::getDesignation), isAscending);
    }

    /**
     * By the member's task count: overdue, due later, completed on time and completed late
     * together.
     */
    public static void teamTaskUserTask(List<TeamTaskContentItem> list, boolean isAscending) {
        // Totals compare as doubles: counts "2", "1", "0", "3" give 6.0.
        sort(list, (o1, o2) -> Double.compare(totalTasks(o1), totalTasks(o2)), isAscending);
    }

    private static double totalTasks(TeamTaskContentItem item) {
        return toCount(item.getOverdue()) + toCount(item.getDueLater())
                + toCount(item.getCompletedOnTime()) + toCount(item.getCompletedLate());
    }

    /**
     * A missing or non-numeric count adds nothing to a total.
     */
    private static double toCount(String value) {
        double number = toNumber(value);
        // Mapping the NEGATIVE_INFINITY marker to 0 keeps one bad count from dragging the whole
        // total to negative infinity: null, "4", "1", "0" totals 5.0.
        return number == Double.NEGATIVE_INFINITY ? 0 : number;
    }

    // People tasks

    public static void peopleAssigneeSort(List<TeamTaskContentItem> list, boolean isAscending) {
        // The people sorts reuse the same TeamTaskContentItem fields as the team-task sorts.
        sort(list, byText(TeamTaskContentItem::getUserName), isAscending);
    }

    public static void peopleDesignation(List<TeamTaskContentItem> list, boolean isAscending) {
        sort(list, byText(TeamTaskContentItem::getDesignation), isAscending);
    }

    public static void peopleDepartment(List<TeamTaskContentItem> list, boolean isAscending) {
        sort(list, byText(TeamTaskContentItem::getDepartment), isAscending);
    }

    public static void peopleAttendanceStatus(List<TeamTaskContentItem> list, boolean isAscending) {
        sort(list, byText(TeamTaskContentItem::getAttendenceStatus), isAscending);
    }

    public static void peopleOverDue(List<TeamTaskContentItem> list, boolean isAscending) {
        // Numeric, so "10" comes after "9", where a text compare would put "10" first.
        sort(list, byNumber(TeamTaskContentItem::getOverdue), isAscending);
    }

    public static void peopleDueLater(List<TeamTaskContentItem> list, boolean isAscending) {
        sort(list, byNumber(TeamTaskContentItem::getDueLater), isAscending);
    }

    public static void peopleCompletedOnTime(List<TeamTaskContentItem> list, boolean isAscending) {
        sort(list, byNumber(TeamTaskContentItem::getCompletedOnTime), isAscending);
    }

    public static void peopleCompletedLater(List<TeamTaskContentItem> list, boolean isAscending) {
        sort(list, byNumber(TeamTaskContentItem::getCompletedLate), isAscending);
    }

    // Team attendance

    public static void teamAttendanceUserName(List<TeamAttendenceContentItem> list, boolean isAscending) {
        sort(list, byText(TeamAttendenceContentItem::getUserName), isAscending);
    }

    public static void teamAttendanceUserDesignatin(List<TeamAttendenceContentItem> list, boolean isAscending) {
        sort(list, byText(TeamAttendenceContentItem::getDesignation), isAscending);
    }

    /**
     * By the day's attendance status, the status shown on each row.
     */
    public static void teamAttendanceUserTask(List<TeamAttendenceContentItem> list, boolean isAscending) {
        sort(list, byText(TeamAttendenceContentItem::getAttendenceStatus), isAscending);
    }

    // Departments

    /**
     * By how recently the department was added (its ID grows as departments are added):
     * isAscending true puts the most recent first.
     */
    public static void departmentRecent(List<BriefDepartmentContentItem> list, boolean isAscending) {
        // Reversed here and again in sort when descending: isAscending true gives the highest ID
        // first, false gives the lowest first, with missing IDs leading.
        sort(list, Collections.reverseOrder(byNumber(BriefDepartmentContentItem::getDepartmentID)), isAscending);
    }

    public static void department(List<BriefDepartmentContentItem> list, boolean isAscending) {
        sort(list, byText(BriefDepartmentContentItem::getDepartmentName), isAscending);
    }

    public static void departmentEmployeeNo(List<BriefDepartmentContentItem> list, boolean isAscending) {
        sort(list, byNumber(BriefDepartmentContentItem::getTotalEmployees), isAscending);
    }

    // Helpers

    private interface Field<T> {
        /**
         * Fits a method reference such as TeamTaskContentItem::getUserName.
         */
        String of(T item);
    }

    private static <T> void sort(List<T> list, Comparator<T> comparator, boolean isAscending) {
        // A null list is left as is; an empty list sorts to no change.
        if (list == null) {
            return;
        }
        Collections.sort(list, isAscending ? comparator : Collections.reverseOrder(comparator));
    }

    private static <T> Comparator<T> byText(Field<T> field) {
        return (o1, o2) -> {
            String s1 = field.of(o1);
            String s2 = field.of(o2);
            if (s1 == null || s2 == null) {
                // Null sorts before text and two nulls tie: (null, "b") gives -1, ("b", null)
                // gives 1.
                return s1 == null ? (s2 == null ? 0 : -1) : 1;
            }
            // "alice" and "Alice" tie, so they keep their earlier relative order.
            return s1.compareToIgnoreCase(s2);
        };
    }

    private static <T> Comparator<T> byNumber(Field<T> field) {
        // Double.compare treats 2.0 and 2.00 from "2" and "2.00" as equal.
        return (o1, o2) -> Double.compare(toNumber(field.of(o1)), toNumber(field.of(o2)));
    }

    private static <T> Comparator<T> byDate(Field<T> field) {
        // Long.compare rather than subtraction, which would overflow once Long.MIN_VALUE is one
        // side.
        return (o1, o2) -> Long.compare(toTime(field.of(o1)), toTime(field.of(o2)));
    }

    /**
     * A missing or non-numeric value counts as the lowest.
     */
    private static double toNumber(String value) {
        if (value == null) {
            return Double.NEGATIVE_INFINITY;
        }
        try {
            // Trimming lets " 3 " parse as 3.0; text such as "abc" throws and falls to the marker
            // below.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NEGATIVE_INFINITY;
        }
    }

    private static long toTime(String value) {
        if (value == null) {
            // Long.MIN_VALUE plays the same lowest-value role as NEGATIVE_INFINITY does for
            // numbers.
            return Long.MIN_VALUE;
        }
        Date date = DateUtil.getDesiredDateAsDate(value, DATE_FORMAT);
        // A null from DateUtil, for text it could not read in this pattern, sorts with the missing
        // dates.
        return date == null ? Long.MIN_VALUE : date.getTime();
    }
}
