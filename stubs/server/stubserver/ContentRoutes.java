// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * Bulletins, documents, surveys and advice (with buyer compliance).
 * Its own data: seed/content.json, read with store.seed("content").
 */
final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(ApiServer s, Store store) {
    }
}
