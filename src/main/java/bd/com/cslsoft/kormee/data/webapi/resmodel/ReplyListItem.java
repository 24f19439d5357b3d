/*
 * Models one reply in a grievance's reply list: the reply text, who replied and their designation,
 * the reply date, and a grievance status. Gson fills the five string fields from matching keys and
 * leaves absent ones null.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable is needed because both grievance item classes are Serializable and hold a List of
 * these; without it, serializing a grievance that has replies would fail with
 * NotSerializableException.
 */
public class ReplyListItem implements Serializable {

    @SerializedName("replyText")
    private String replyText;

    /**
     * Each reply carries its own status string, separate from the grievance's own grievanceStatus
     * field.
     */
    @SerializedName("grievanceStatus")
    private String grievanceStatus;

    @SerializedName("replyPerson")
    private String replyPerson;

    @SerializedName("replyDate")
    private String replyDate;

    @SerializedName("respondedByDesignation")
    private String respondedByDesignation;

    public void setReplyText(String replyText){
        this.replyText = replyText;
    }

    public String getReplyText(){
        return replyText;
    }

    public void setGrievanceStatus(String grievanceStatus){
        this.grievanceStatus = grievanceStatus;
    }

    public String getGrievanceStatus(){
        return grievanceStatus;
    }

    public void setReplyPerson(String replyPerson){
        this.replyPerson = replyPerson;
    }

    public String getReplyPerson(){
        return replyPerson;
    }

    public void setReplyDate(String replyDate){
        this.replyDate = replyDate;
    }

    public String getReplyDate(){
        return replyDate;
    }

    public void setRespondedByDesignation(String respondedByDesignation){
        this.respondedByDesignation = respondedByDesignation;
    }

    public String getRespondedByDesignation(){
        return respondedByDesignation;
    }

    @Override
    public String toString(){
        return
                "ReplyListItem{" +
                        "replyText = '" + replyText + '\'' +
                        ",grievanceStatus = '" + grievanceStatus + '\'' +
                        ",replyPerson = '" + replyPerson + '\'' +
                        ",replyDate = '" + replyDate + '\'' +
                        ",respondedByDesignation = '" + respondedByDesignation + '\'' +
                        "}";
    }
}
