// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * Organisation and department statistics: strength, gender, age, service length, salary spread,
 * histogram, migration/recruitment, brief departments, late attendance, overtime.
 * Its own data: seed/organization.json, read with store.seed("organization").
 */
final class OrganizationRoutes {
    private OrganizationRoutes() {
    }

    static void register(ApiServer s, Store store) {
    }
}
