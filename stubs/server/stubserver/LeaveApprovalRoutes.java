// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * Leave (types, balances, apply, history) and approvals (pending lists, approve/reject).
 * Its own data: seed/leaveapproval.json, read with store.seed("leaveapproval").
 */
final class LeaveApprovalRoutes {
    private LeaveApprovalRoutes() {
    }

    static void register(ApiServer s, Store store) {
    }
}
