// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * A company staff sign in to. companyCode is what the login screen asks for; companyID is what
 * every later call names. appPermissions are the company's settings reported by user/userDefaults.
 */
public final class Company {
    public String companyID;
    public String companyCode;
    public String companyName;
    public String address;
    public AppPermissions appPermissions = new AppPermissions();

    /** Company-wide switches; the wire names are those of resmodel AppPermissionsItem. */
    public static final class AppPermissions {
        public boolean isLeaveEmergencyContactRequired;
        public boolean isImageRequiredForCheckInOut;
    }
}
