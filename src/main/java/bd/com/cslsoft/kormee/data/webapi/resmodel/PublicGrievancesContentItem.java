/*
 * Represents one grievance with its full course as delivered by the API: who raised it and to
 * whom, its type and status each as both an id and a text, submission, response and resolution
 * dates, the responder and their designation, a reply text, and a list of replies. Every field is
 * a String or a list, so dates and ids are not parsed here, and Gson leaves any missing key null.
 * The class is Serializable, which lets a whole item, replies included, be written with Java
 * serialization.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each field's runtime value must itself
 * be serializable: the strings are, ReplyListItem implements Serializable, and Gson builds List
 * fields as ArrayList, which is serializable too.
 */
public class PublicGrievancesContentItem implements Serializable {
    @SerializedName("resolveDate")
    private String resolveDate;

    @SerializedName("respondedBy")
    private String respondedBy;

    @SerializedName("description")
    private String description;

    @SerializedName("submissionDate")
    private String submissionDate;

    @SerializedName("respondedByDesignation")
    private String respondedByDesignation;

    /**
     * Status arrives both as this id and as display text in grievanceStatus; the two are stored
     * separately and nothing here keeps them consistent.
     */
    @SerializedName("grievanceStatusID")
    private String grievanceStatusID;

    /**
     * responseDate and resolveDate are separate strings, kept in whatever format the API sends.
     */
    @SerializedName("responseDate")
    private String responseDate;

    @SerializedName("addressTo")
    private String addressTo;

    /**
     * Type likewise arrives twice, as this id and as the grievanceType text.
     */
    @SerializedName("grievanceTypeID")
    private String grievanceTypeID;

    @SerializedName("grievanceStatus")
    private String grievanceStatus;

    /**
     * A single text on the grievance itself, separate from the per-reply texts held in replyList.
     */
    @SerializedName("replyText")
    private String replyText;

    @SerializedName("grievanceType")
    private String grievanceType;

    @SerializedName("response")
    private String response;

    @SerializedName("grievanceID")
    private String grievanceID;

    @SerializedName("raisedBy")
    private String raisedBy;

    @SerializedName("replyList ")
    private List<ReplyListItem> replyList;

    public void setResolveDate(String resolveDate) {
        this.resolveDate = resolveDate;
    }

    public String getResolveDate() {
        return resolveDate;
    }

    public void setRespondedBy(String respondedBy) {
        this.respondedBy = respondedBy;
    }

    public String getRespondedBy() {
        return respondedBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setRespondedByDesignation(String respondedByDesignation) {
        this.respondedByDesignation = respondedByDesignation;
    }

    public String getRespondedByDesignation() {
        return respondedByDesignation;
    }

    public void setGrievanceStatusID(String grievanceStatusID) {
        this.grievanceStatusID = grievanceStatusID;
    }

    public String getGrievanceStatusID() {
        return grievanceStatusID;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setAddressTo(String addressTo) {
        this.addressTo = addressTo;
    }

    public String getAddressTo() {
        return addressTo;
    }

    public void setGrievanceTypeID(String grievanceTypeID) {
        this.grievanceTypeID = grievanceTypeID;
    }

    public String getGrievanceTypeID() {
        return grievanceTypeID;
    }

    public void setGrievanceStatus(String grievanceStatus) {
        this.grievanceStatus = grievanceStatus;
    }

    public String getGrievanceStatus() {
        return grievanceStatus;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public String getReplyText() {
        return replyText;
    }

    public void setGrievanceType(String grievanceType) {
        this.grievanceType = grievanceType;
    }

    public String getGrievanceType() {
        return grievanceType;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }

    public void setGrievanceID(String grievanceID) {
        this.grievanceID = grievanceID;
    }

    public String getGrievanceID() {
        return grievanceID;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    public String getRaisedBy() {
        return raisedBy;
    }

    public List<ReplyListItem> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListItem> replyList) {
        this.replyList = replyList;
    }

    /**
     * Prints all sixteen fields, with the strings quoted and the reply list shown through each
     * ReplyListItem's own toString.
     */
    @Override
    public String toString() {
        return "PublicGrievancesContentItem{" +
                "resolveDate='" + resolveDate + '\'' +
                ", respondedBy='" + respondedBy + '\'' +
                ", description='" + description + '\'' +
                ", submissionDate='" + submissionDate + '\'' +
                ", respondedByDesignation='" + respondedByDesignation + '\'' +
                ", grievanceStatusID='" + grievanceStatusID + '\'' +
                ", responseDate='" + responseDate + '\'' +
                ", addressTo='" + addressTo + '\'' +
                ", grievanceTypeID='" + grievanceTypeID + '\'' +
                ", grievanceStatus='" + grievanceStatus + '\'' +
                ", replyText='" + replyText + '\'' +
                ", grievanceType='" + grievanceType + '\'' +
                ", response='" + response + '\'' +
                ", grievanceID='" + grievanceID + '\'' +
                ", raisedBy='" + raisedBy + '\'' +
                ", replyList=" + replyList +
                '}';
    }
}
