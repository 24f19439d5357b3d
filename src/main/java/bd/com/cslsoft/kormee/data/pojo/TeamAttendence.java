/*
 * Holds one team member's attendance summary as plain fields, with a getter and setter for each. A
 * caller can fill it all at once through the eleven-argument constructor, or step by step after
 * the empty one. Nothing here validates, formats or computes anything. The percentages are kept as
 * strings exactly as given, and the three image fields are plain ints.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class TeamAttendence {
    private String person_name;
    private String person_designation;
    private String person_department;
    private String txt_present;
    private String txt_leave;
    private String present_percentage;
    private String late_percentage;
    private String absent_percentage;
    private int img_person;
    private int img_phn;
    private int img_sms;

    /**
     * Leaves every String field null and every int field 0 until the setters are called, so
     * readers of an object built this way must cope with null text.
     */
    public TeamAttendence() {

    }

    /**
     * Arguments are taken by position in field order. The first eight are all Strings, so swapping
     * two of them still compiles; callers must keep this order exactly, for example
     * present_percentage before late_percentage before absent_percentage.
     */
    public TeamAttendence(String person_name, String person_designation, String person_department, String txt_present, String txt_leave,String present_percentage, String late_percentage, String absent_percentage,
                          int img_person, int img_phn, int img_sms) {
        this.person_name = person_name;
        this.person_designation = person_designation;
        this.person_department = person_department;
        this.txt_present = txt_present;
        this.txt_leave = txt_leave;
        this.present_percentage = present_percentage;
        this.late_percentage = late_percentage;
        this.absent_percentage = absent_percentage;
        this.img_person = img_person;
        this.img_phn = img_phn;
        this.img_sms = img_sms;
    }


    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPerson_designation() {
        return person_designation;
    }

    public void setPerson_designation(String person_designation) {
        this.person_designation = person_designation;
    }

    public String getPerson_department() {
        return person_department;
    }

    public void setPerson_department(String person_department) {
        this.person_department = person_department;
    }

    public String getTxt_present() {
        return txt_present;
    }

    public void setTxt_present(String txt_present) {
        this.txt_present = txt_present;
    }

    public String getTxt_leave() {
        return txt_leave;
    }

    public void setTxt_leave(String txt_leave) {
        this.txt_leave = txt_leave;
    }

    /**
     * Returns the stored text unchanged. The three percentages are separate strings, so nothing
     * keeps them numeric or makes them add up to 100.
     */
    public String getPresent_percentage() {
        return present_percentage;
    }

    public void setPresent_percentage(String present_percentage) {
        this.present_percentage = present_percentage;
    }

    public String getLate_percentage() {
        return late_percentage;
    }

    public void setLate_percentage(String late_percentage) {
        this.late_percentage = late_percentage;
    }

    public String getAbsent_percentage() {
        return absent_percentage;
    }

    public void setAbsent_percentage(String absent_percentage) {
        this.absent_percentage = absent_percentage;
    }

    public int getImg_person() {
        return img_person;
    }

    public void setImg_person(int img_person) {
        this.img_person = img_person;
    }

    public int getImg_phn() {
        return img_phn;
    }

    public void setImg_phn(int img_phn) {
        this.img_phn = img_phn;
    }

    public int getImg_sms() {
        return img_sms;
    }

    public void setImg_sms(int img_sms) {
        this.img_sms = img_sms;
    }
}
