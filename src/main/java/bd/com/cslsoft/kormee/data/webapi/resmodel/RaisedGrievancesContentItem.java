/*
 * Holds one raised grievance as read by Gson: type and status, description, addressee, submission,
 * response and resolve dates, responder, raiser, an anonymity flag and a list of replies. It
 * shares most keys with the public grievance item but adds isAnonymous and has no
 * grievanceStatusID, respondedByDesignation or replyText. Fields other than the flag and the list
 * are Strings, and Gson leaves missing keys null. It is Serializable, and ReplyListItem is too, so
 * the reply list is written along with the item.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RaisedGrievancesContentItem implements Serializable {
    @SerializedName("grievanceStatus")
    private String grievanceStatus;

    /**
     * The getter and setter for grievanceTypeID sit above the field's declaration; Java allows
     * members in any order, and Gson maps fields by annotation, not by position.
     */
    public String getGrievanceTypeID() {
        return grievanceTypeID;
    }

    public void setGrievanceTypeID(String grievanceTypeID) {
        this.grievanceTypeID = grievanceTypeID;
    }

    public void setGrievanceStatus(String grievanceStatus) {
        this.grievanceStatus = grievanceStatus;
    }

    public String getGrievanceStatus() {
        return grievanceStatus;
    }

    @SerializedName("grievanceTypeID")
    private String grievanceTypeID;

    @SerializedName("grievanceType")
    private String grievanceType;

    @SerializedName("resolveDate")
    private String resolveDate;

    @SerializedName("response")
    private String response;

    @SerializedName("respondedBy")
    private String respondedBy;
    @SerializedName("description")
    private String description;

    /**
     * A Boolean wrapper, unlike the primitive flags elsewhere, so a response that omits
     * isAnonymous leaves it null; code that unboxes getAnonymous() into a boolean throws
     * NullPointerException in that case.
     */
    @SerializedName("isAnonymous")
    private Boolean isAnonymous;

    @SerializedName("raisedBy")
    private String raisedBy;

    /**
     * Dates are plain strings in whatever format the API sends; no parsing happens in this class.
     */
    @SerializedName("submissionDate")
    private String submissionDate;

    @SerializedName("grievanceID")
    private String grievanceID;

    @SerializedName("responseDate")
    private String responseDate;

    @SerializedName("addressTo")
    private String addressTo;
    @SerializedName("replyList ")
    private List<ReplyListItem> replyList;

    public void setGrievanceType(String grievanceType) {
        this.grievanceType = grievanceType;
    }

    public String getGrievanceType() {
        return grievanceType;
    }

    public void setResolveDate(String resolveDate) {
        this.resolveDate = resolveDate;
    }

    public String getResolveDate() {
        return resolveDate;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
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

    /**
     * The accessor names drop the is prefix: getAnonymous and setAnonymous serve the isAnonymous
     * field.
     */
    public Boolean getAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        isAnonymous = anonymous;
    }

    public String getRaisedBy() {
        return raisedBy;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setGrievanceID(String grievanceID) {
        this.grievanceID = grievanceID;
    }

    public String getGrievanceID() {
        return grievanceID;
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

    public List<ReplyListItem> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListItem> replyList) {
        this.replyList = replyList;
    }

    /**
     * Lists the fields in declaration order, with isAnonymous unquoted so a missing value prints
     * as null, and replyList wrapped in quotes around the list's own text.
     */
    @Override
    public String toString() {
        return "RaisedGrievancesContentItem{" +
                "grievanceStatus='" + grievanceStatus + '\'' +
                ", grievanceTypeID='" + grievanceTypeID + '\'' +
                ", grievanceType='" + grievanceType + '\'' +
                ", resolveDate='" + resolveDate + '\'' +
                ", response='" + response + '\'' +
                ", respondedBy='" + respondedBy + '\'' +
                ", description='" + description + '\'' +
                ", isAnonymous=" + isAnonymous +
                ", raisedBy='" + raisedBy + '\'' +
                ", submissionDate='" + submissionDate + '\'' +
                ", grievanceID='" + grievanceID + '\'' +
                ", responseDate='" + responseDate + '\'' +
                ", addressTo='" + addressTo + '\'' +
                ", replyList='" + replyList + '\'' +
                '}';
    }
}
