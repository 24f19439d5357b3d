// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * Profile: info, edit (pending changes), history, financials, salary structure, payslips.
 * Its own data: seed/profile.json, read with store.seed("profile").
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(ApiServer s, Store store) {
    }
}
