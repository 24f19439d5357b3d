/*
 * Holds one team member's profile text, up to four task strings and three int image values, with a
 * getter and setter for each field. Like the attendance holder, it is built either through the
 * full constructor or through the empty one plus setters. The four tasks are separate fields
 * rather than a collection, so at most four can be held and unset ones stay null.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class TeamTask {
    private String person_name;
    private String person_designation;
    private String person_department;
    private String txt_present;
    private String task_1;
    private String task_2;
    private String task_3;
    private String task_4;
    private int img_person;
    private int img_phn;
    private int img_sms;

    public TeamTask() {

    }

    /**
     * Arguments follow field order, and the eight leading Strings can be swapped without a compile
     * error. task_1 to task_4 must be passed fifth to eighth, after txt_present.
     */
    public TeamTask(String person_name, String person_designation, String person_department, String txt_present, String task_1, String task_2,
                    String task_3, String task_4, int img_person, int img_phn, int img_sms) {
        this.person_name = person_name;
        this.person_designation = person_designation;
        this.person_department = person_department;
        this.txt_present = txt_present;
        this.task_1 = task_1;
        this.task_2 = task_2;
        this.task_3 = task_3;
        this.task_4 = task_4;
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

    /**
     * Reads the txt_present field; there is no getTxt_present, so code that wants that value must
     * call this getter.
     */
    public String getTxt_person() {
        return txt_present;
    }

    /**
     * The value passed as txt_position is stored into txt_present, the same field the getter above
     * returns.
     */
    public void setTxt_person(String txt_position) {
        this.txt_present = txt_position;
    }

    /**
     * Each task getter returns only its own field; a slot left unset after the no-argument
     * constructor reads back as null.
     */
    public String getTask_1() {
        return task_1;
    }

    public void setTask_1(String task_1) {
        this.task_1 = task_1;
    }

    public String getTask_2() {
        return task_2;
    }

    public void setTask_2(String task_2) {
        this.task_2 = task_2;
    }

    public String getTask_3() {
        return task_3;
    }

    public void setTask_3(String task_3) {
        this.task_3 = task_3;
    }

    public String getTask_4() {
        return task_4;
    }

    public void setTask_4(String task_4) {
        this.task_4 = task_4;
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
