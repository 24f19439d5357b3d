// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A staff member (a user of the app). companyID/departmentID are the home company and department;
 * companyIDs lists every company the user may switch to (the home company included).
 * userType is the role: "Owner", "TeamLeader", "RegularEmployee" or "Worker" (the app's base
 * activities); it picks the menus in user/homeMenuList. supervisorID names the supervisor, so a
 * team is every staff member whose supervisorID is the leader's userID. Dates are "yyyy-MM-dd".
 * The defaults and department selections below change through the settings routes.
 */
public final class Staff {
    public String userID;
    public String fullName;
    public String mobileNumber;
    public String telephone;
    public String email;
    public String address;
    public String companyID;
    public List<String> companyIDs = new ArrayList<>();
    public String departmentID;
    public String section;
    public String designation;
    public String userType;
    public String gender;
    public String bloodGroup;
    public String birthDate;
    public String joiningDate;
    public double grossSalary;
    public String supervisorID;
    public String imageURL;
    public String defaultLanguageID;
    public String defaultCompanyID;
    /** companyID -> departmentIDs the user picked for that company (settings, directory filter). */
    public Map<String, List<String>> selectedDepartments = new HashMap<>();
    /** companyID -> departmentIDs marked default among them. */
    public Map<String, List<String>> defaultDepartments = new HashMap<>();

    /** Whole years of age on the given day. */
    public int age(LocalDate today) {
        return Period.between(LocalDate.parse(birthDate), today).getYears();
    }

    /** Whole years of service on the given day. */
    public int serviceYears(LocalDate today) {
        return Period.between(LocalDate.parse(joiningDate), today).getYears();
    }

    /** The departments selected for a company, never null. */
    public List<String> selectedDepartmentsOf(String companyID) {
        return selectedDepartments.computeIfAbsent(companyID, k -> new ArrayList<>());
    }

    /** The default departments for a company, never null. */
    public List<String> defaultDepartmentsOf(String companyID) {
        return defaultDepartments.computeIfAbsent(companyID, k -> new ArrayList<>());
    }
}
