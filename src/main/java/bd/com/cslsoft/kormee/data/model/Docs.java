/*
 * Serializable record for one document: numeric doc and branch ids plus branch name, type,
 * description, file location, file name, a date and an expiry date. Both dates are kept as
 * Strings, so nothing here parses them or checks their format. Fields are declared next to their
 * accessors rather than grouped together.
 */
package bd.com.cslsoft.kormee.data.model;

import java.io.Serializable;

public class Docs implements Serializable {
    /**
     * Fixed stream id for Java serialization; changing it makes Docs instances serialized earlier
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -906021054460046441L;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String date;

    public int getDocID() {
        return docID;
    }

    public void setDocID(int docID) {
        this.docID = docID;
    }

    /**
     * Being ints, docID and branchID read as 0 rather than null until they are set.
     */
    private int docID;

    private String branchName;
    private String docType;
    private String docDescription;
    private String docFileLocation;
    private String docFileName;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }


    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public void setDocDescription(String docDescription) {
        this.docDescription = docDescription;
    }

    public String getDocFileLocation() {
        return docFileLocation;
    }

    public void setDocFileLocation(String docFileLocation) {
        this.docFileLocation = docFileLocation;
    }


    public String getDocFileName() {
        return docFileName;
    }

    public void setDocFileName(String docFileName) {
        this.docFileName = docFileName;
    }

    public int getBranchID() {
        return branchID;
    }

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    private int branchID;

    public String getDocExpireDate() {
        return docExpireDate;
    }

    public void setDocExpireDate(String docExpireDate) {
        this.docExpireDate = docExpireDate;
    }

    private String docExpireDate;

}
