// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * Attendance: check-in status, check-in/out, today/monthly/yearly, manual attendance, team attendance.
 * Its own data: seed/attendance.json, read with store.seed("attendance").
 */
final class AttendanceRoutes {
    private AttendanceRoutes() {
    }

    static void register(ApiServer s, Store store) {
    }
}
