// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * A notification. userID names its one recipient; when userID is null it goes to every staff
 * member who belongs to companyID (Staff.companyIDs). publishedAt is an ISO local date-time
 * ("2025-04-02T09:30:00"), used to order the list newest first.
 */
public final class Notification {
    public String notificationID;
    public String userID;
    public String companyID;
    public String notificationType;
    public String notificationTitle;
    public String notificationDescription;
    public String publishedAt;

    /** True when this notification is meant for the given staff member. */
    public boolean isFor(Staff staff) {
        if (userID != null) {
            return userID.equals(staff.userID);
        }
        return companyID != null && staff.companyIDs.contains(companyID);
    }
}
