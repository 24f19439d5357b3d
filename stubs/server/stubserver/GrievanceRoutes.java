// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * Grievances: types, status, mine/public/reported, submit, respond, privacy.
 * Its own data: seed/grievance.json, read with store.seed("grievance").
 */
final class GrievanceRoutes {
    private GrievanceRoutes() {
    }

    static void register(ApiServer s, Store store) {
    }
}
