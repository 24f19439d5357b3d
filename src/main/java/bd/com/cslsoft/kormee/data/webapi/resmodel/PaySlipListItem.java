/*
 * Holds one pay slip row mapped by Gson from the key in each @SerializedName, with every amount,
 * month name, date and URL kept as text. It implements Serializable, and because all its instance
 * fields are Strings, the whole object can go through Java serialization.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The key pair item of PaySlip
 */

public class PaySlipListItem implements Serializable {

    public void setNetPayment(String netPayment) {
        this.netPayment = netPayment;
    }

    public String getNetPayment() {
        return netPayment;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalDeduction(String totalDeduction) {
        this.totalDeduction = totalDeduction;
    }

    public String getTotalDeduction() {
        return totalDeduction;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setPaySlipURL(String paySlipURL) {
        this.paySlipURL = paySlipURL;
    }

    public String getPaySlipURL() {
        return paySlipURL;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayDate() {
        return payDate;
    }

    /**
     * A fixed ID lets streams written earlier still load after compatible field changes; changing
     * this number makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -906021054460046441L;
    @SerializedName("netPayment")
    private String netPayment;

    @SerializedName("totalEarnings")
    private String totalEarnings;

    @SerializedName("totalDeduction")
    private String totalDeduction;

    @SerializedName("monthName")
    private String monthName;

    /**
     * The JSON key is paySlipUrl, ending in a lowercase rl, while the field ends in URL; Gson
     * matches only the annotation, so keep it in step with the server's key.
     */
    @SerializedName("paySlipUrl")
    private String paySlipURL;

    @SerializedName("payDate")
    private String payDate;

    @Override
    public String toString() {
        return
                "PaySlipListItem{" +
                        "netPayment = '" + netPayment + '\'' +
                        ",totalEarnings = '" + totalEarnings + '\'' +
                        ",totalDeduction = '" + totalDeduction + '\'' +
                        ",monthName = '" + monthName + '\'' +
                        ",paySlipURL = '" + paySlipURL + '\'' +
                        ",payDate = '" + payDate + '\'' +
                        "}";
    }
}
