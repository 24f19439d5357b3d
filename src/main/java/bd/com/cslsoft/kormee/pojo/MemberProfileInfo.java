/*
 * A plain mutable holder for four current contact values and four requested-change values, each
 * read and written through its own getter and setter with no checks or conversion. Nothing links a
 * field to its changed counterpart: setting one leaves the other as it was, so code that compares
 * old and new must read both.
 */
package bd.com.cslsoft.kormee.pojo;

/**
 * A member's contact details as shown on the profile screen, with the values the member asked to
 * change them to. The changed values are null until a change is entered or loaded.
 */
public class MemberProfileInfo {
    /**
     * The current values; like every field here they stay null until their setter runs, and each
     * setter stores whatever it gets, null or empty included.
     */
    private String memberName;
    private String contactNumber;
    private String email;
    private String address;
    /**
     * The requested values, kept apart from the current ones: setChangedEmail, for example, leaves
     * getEmail as it was, so the old and the new email can be shown side by side.
     */
    private String changedMemberName;
    private String changedContactNumber;
    private String changedEmail;
    private String changedAddress;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getChangedMemberName() {
        return changedMemberName;
    }

    public void setChangedMemberName(String changedMemberName) {
        this.changedMemberName = changedMemberName;
    }

    public String getChangedContactNumber() {
        return changedContactNumber;
    }

    public void setChangedContactNumber(String changedContactNumber) {
        this.changedContactNumber = changedContactNumber;
    }

    public String getChangedEmail() {
        return changedEmail;
    }

    public void setChangedEmail(String changedEmail) {
        this.changedEmail = changedEmail;
    }

    public String getChangedAddress() {
        return changedAddress;
    }

    public void setChangedAddress(String changedAddress) {
        this.changedAddress = changedAddress;
    }
}
