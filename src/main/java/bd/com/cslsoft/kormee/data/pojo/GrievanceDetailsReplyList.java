/*
 * Holds a single reply to a grievance as four strings: the reply text, the person who replied, the
 * reply date and that person's designation, all set by the constructor.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class GrievanceDetailsReplyList {

    private String replyText;
    private String replyPerson;
    private String replyDate;
    private String respondedByDesignation;

    /**
     * Parameter order is text, person, date, designation; all are Strings, so a swap compiles
     * without error.
     */
    public GrievanceDetailsReplyList(String replyText, String replyPerson, String replyDate, String respondedByDesignation) {
        this.replyText = replyText;
        this.replyPerson = replyPerson;
        this.replyDate = replyDate;
        this.respondedByDesignation = respondedByDesignation;
    }

    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public String getReplyPerson() {
        return replyPerson;
    }

    public void setReplyPerson(String replyPerson) {
        this.replyPerson = replyPerson;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    public String getRespondedByDesignation() {
        return respondedByDesignation;
    }

    public void setRespondedByDesignation(String respondedByDesignation) {
        this.respondedByDesignation = respondedByDesignation;
    }

    /**
     * Lists each field in single quotes, and a null field prints as the word null. For example,
     * text Ok with no person gives GrievanceDetailsReplyList{replyText='Ok', replyPerson='null',
     * ...}.
     */
    @Override
    public String toString() {
        return "GrievanceDetailsReplyList{" +
                "replyText='" + replyText + '\'' +
                ", replyPerson='" + replyPerson + '\'' +
                ", replyDate='" + replyDate + '\'' +
                ", respondedByDesignation='" + respondedByDesignation + '\'' +
                '}';
    }
}
