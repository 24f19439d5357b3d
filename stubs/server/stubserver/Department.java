// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

/**
 * A department of one company. headUserID names its head (a staff userID); sanctionedPosts is the
 * number of posts the department may fill, so vacancies = sanctionedPosts - current staff.
 */
public final class Department {
    public String departmentID;
    public String companyID;
    public String departmentName;
    public String headUserID;
    public int sanctionedPosts;
}
