/*
 * Holds one branch contact, a branch name and its contact number, both set by the constructor.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class RabContactList {

    private String rabBranchName;
    /**
     * Kept as a String, so leading zeros and characters such as + or spaces are preserved.
     */
    private String branchContactNumber;

    public RabContactList(String rabBranchName, String branchContactNumber) {
        this.rabBranchName = rabBranchName;
        this.branchContactNumber = branchContactNumber;
    }

    public String getRabBranchName() {
        return rabBranchName;
    }

    public void setRabBranchName(String rabBranchName) {
        this.rabBranchName = rabBranchName;
    }

    public String getBranchContactNumber() {
        return branchContactNumber;
    }

    public void setBranchContactNumber(String branchContactNumber) {
        this.branchContactNumber = branchContactNumber;
    }
}
