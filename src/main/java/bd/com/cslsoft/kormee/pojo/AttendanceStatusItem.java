/*
 * Mutable holder pairing a status name with a checked flag; the constructor sets both, and each
 * setter replaces one without checks, so a null name is stored as given.
 */
package bd.com.cslsoft.kormee.pojo;

public class AttendanceStatusItem {
    private String statusName;
    private boolean check;

    public AttendanceStatusItem(String statusName, boolean check) {
        this.statusName = statusName;
        this.check = check;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
