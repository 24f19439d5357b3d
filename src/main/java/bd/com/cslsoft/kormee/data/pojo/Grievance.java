/*
 * Holds one grievance as five strings (some_id, raised, text, general_issue and date), each set by
 * the constructor and replaceable by its setter.
 */
package bd.com.cslsoft.kormee.data.pojo;

/*
*   Title : Main Grievance Model
* */
public class Grievance {

    private String some_id;
    private String raised;
    private String text;
    private String general_issue;
    /**
     * Stored as text with no parsing, so any format, or null, is accepted.
     */
    private String date;

    /**
     * All five parameters are Strings, so arguments in the wrong order still compile; the required
     * order is some_id, raised, text, general_issue, date.
     */
    public Grievance(String some_id, String raised, String text, String general_issue, String date) {
        this.some_id = some_id;
        this.raised = raised;
        this.text = text;
        this.general_issue = general_issue;
        this.date = date;
    }

    public String getSome_id() {
        return some_id;
    }

    public void setSome_id(String some_id) {
        this.some_id = some_id;
    }

    public String getRaised() {
        return raised;
    }

    public void setRaised(String raised) {
        this.raised = raised;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGeneral_issue() {
        return general_issue;
    }

    public void setGeneral_issue(String general_issue) {
        this.general_issue = general_issue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
