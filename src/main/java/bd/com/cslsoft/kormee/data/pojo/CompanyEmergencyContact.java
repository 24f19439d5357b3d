/*
 * Holds one emergency contact entry as a key string and a value string, both set by the
 * constructor and replaceable through the setters.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class CompanyEmergencyContact {

    private String companyEmergencyContactKey;
    private String companyEmergencyContactValue;

    /**
     * Stores both parameters unchanged into the prefixed fields; there is no null or empty check,
     * so either field can be null.
     */
    public CompanyEmergencyContact(String emergencyContactKey, String emergencyContactValue) {
        this.companyEmergencyContactKey = emergencyContactKey;
        this.companyEmergencyContactValue = emergencyContactValue;
    }

    public String getCompanyEmergencyContactKey() {
        return companyEmergencyContactKey;
    }

    public void setCompanyEmergencyContactKey(String companyEmergencyContactKey) {
        this.companyEmergencyContactKey = companyEmergencyContactKey;
    }

    public String getCompanyEmergencyContactValue() {
        return companyEmergencyContactValue;
    }

    public void setCompanyEmergencyContactValue(String companyEmergencyContactValue) {
        this.companyEmergencyContactValue = companyEmergencyContactValue;
    }
}
