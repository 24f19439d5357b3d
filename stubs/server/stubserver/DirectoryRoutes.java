// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * Directory list, contacts and the advanced search.
 * Its own data: seed/directory.json, read with store.seed("directory").
 */
final class DirectoryRoutes {
    private DirectoryRoutes() {
    }

    static void register(ApiServer s, Store store) {
    }
}
