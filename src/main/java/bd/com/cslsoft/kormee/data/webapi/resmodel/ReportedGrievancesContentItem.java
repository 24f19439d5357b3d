/*
 * Holds one grievance record decoded by Gson from a web API response. Each field is tied to a JSON
 * key through @SerializedName, so Gson fills the private fields directly by reflection rather than
 * through the setters. All but three of the eighteen fields are strings kept exactly as the server
 * sent them. canResolve and isAnonymous are booleans, and replyList nests further decoded
 * ReplyListItem objects. The getters and setters only read and write the fields, and toString
 * dumps every field for logging.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that ID. Java serialization of an
 * instance also needs the replyList and every element in it to be serializable.
 */
public class ReportedGrievancesContentItem implements Serializable {
    /**
     * resolveDate, submissionDate and responseDate are stored in whatever format the server sends.
     * Nothing in the class parses or validates them, so comparing two of these values compares
     * text.
     */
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
     * The status arrives twice: here as an ID and in grievanceStatus as display text. The type is
     * paired the same way through grievanceTypeID and grievanceType. The class keeps each field
     * independent, so setting one never updates its partner.
     */
    @SerializedName("grievanceStatusID")
    private String grievanceStatusID;

    @SerializedName("responseDate")
    private String responseDate;

    @SerializedName("addressTo")
    private String addressTo;

    @SerializedName("grievanceTypeID")
    private String grievanceTypeID;

    @SerializedName("grievanceStatus")
    private String grievanceStatus;

    @SerializedName("replyText")
    private String replyText;

    /**
     * This is a boxed Boolean, unlike isAnonymous, so it stays null when the key is missing or is
     * JSON null. Unboxing getCanResolve() in a condition without a null check then throws
     * NullPointerException.
     */
    @SerializedName("canResolve")
    private Boolean canResolve;

    @SerializedName("grievanceType")
    private String grievanceType;

    @SerializedName("response")
    private String response;

    /**
     * Because this is a primitive, a payload without the key leaves it false. The JSON key keeps
     * the is prefix, while the accessors are named isAnonymous() and setAnonymous().
     */
    @SerializedName("isAnonymous")
    private boolean isAnonymous;

    @SerializedName("grievanceID")
    private String grievanceID;

    @SerializedName("raisedBy")
    private String raisedBy;

    /**
     * Holds null, not an empty list, when no matching key is decoded. Gson builds the list it
     * stores here, and the getter and setter pass the same reference through without copying.
     */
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

    public Boolean getCanResolve() {
        return canResolve;
    }

    public void setCanResolve(Boolean canResolve) {
        this.canResolve = canResolve;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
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
     * Builds the text by plain concatenation. Null fields print as null, and canResolve and
     * isAnonymous print without quotes. replyList prints through List.toString, which calls each
     * ReplyListItem's toString.
     */
    @Override
    public String toString() {
        return
                "ReportedGrievancesContentItem{" +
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
                        ", canResolve=" + canResolve +
                        ", grievanceType='" + grievanceType + '\'' +
                        ", response='" + response + '\'' +
                        ", isAnonymous=" + isAnonymous +
                        ", grievanceID='" + grievanceID + '\'' +
                        ", raisedBy='" + raisedBy + '\'' +
                        ", replyList='" + replyList + '\'' +
                        "}";
    }
}
