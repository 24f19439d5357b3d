// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * Tasks: my/assigned/team/old/people tasks, details, comments, status, create, delete.
 * Its own data: seed/task.json, read with store.seed("task").
 */
final class TaskRoutes {
    private TaskRoutes() {
    }

    static void register(ApiServer s, Store store) {
    }
}
