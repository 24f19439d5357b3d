/*
 * Holds one buyer in a compliance buyer list: Gson fills a text id, a name and an integer sequence
 * number.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class BuyerComplianceBuyerListContentItem {

    @SerializedName("buyerID")
    private String buyerID;

    /**
     * An int, so a reply without "sequenceNo" gives 0, which cannot be told apart from a real
     * sequence of 0.
     */
    @SerializedName("sequenceNo")
    private int sequenceNo;

    @SerializedName("buyerName")
    private String buyerName;

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public void setBuyerID(String buyerID) {
        this.buyerID = buyerID;
    }

    public String getBuyerID() {
        return buyerID;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    /**
     * Prints sequenceNo first, out of field order, and quotes it like the text fields.
     */
    @Override
    public String toString(){
        return "ContentItem{" + 
                "sequenceNo = '" + sequenceNo + '\'' + 
                ",buyerID = '" + buyerID + '\'' + 
                ",buyerName = '" + buyerName + '\'' + 
                "}";
    }
}
