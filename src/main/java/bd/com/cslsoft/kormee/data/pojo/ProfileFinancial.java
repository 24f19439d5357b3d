/*
 * Holds one pay summary entry as eight strings: month, date, and three pairs for net payment,
 * total earning and total deduction, where the second field of each pair has an _amount suffix.
 * Amounts are text, so nothing here does arithmetic or numeric checks, and a caller that adds or
 * compares them must parse them first. No field is derived from another, so net_payment_amount is
 * stored as passed and is not computed from the earning and deduction fields.
 */
package bd.com.cslsoft.kormee.data.pojo;

public class ProfileFinancial {
    private String month;
    private String date;
    private String net_payment;
    private String net_payment_amount;
    private String total_earning;
    private String total_earning_amount;
    private String total_deduction;
    private String total_deduction_amount;

    /**
     * Leaves all eight fields null until the setters fill them.
     */
    public ProfileFinancial() {
    }

    /**
     * All eight parameters are Strings in field order, from month first to total_deduction_amount
     * last, so swapped arguments compile without error.
     */
    public ProfileFinancial(String month, String date, String net_payment, String net_payment_amount, String total_earning, String total_earning_amount, String total_deduction, String total_deduction_amount) {
        this.month = month;
        this.date = date;
        this.net_payment = net_payment;
        this.net_payment_amount = net_payment_amount;
        this.total_earning = total_earning;
        this.total_earning_amount = total_earning_amount;
        this.total_deduction = total_deduction;
        this.total_deduction_amount = total_deduction_amount;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNet_payment() {
        return net_payment;
    }

    public void setNet_payment(String net_payment) {
        this.net_payment = net_payment;
    }

    /**
     * A value such as "12,500.00" is kept exactly, separators included, since nothing parses it.
     */
    public String getNet_payment_amount() {
        return net_payment_amount;
    }

    public void setNet_payment_amount(String net_payment_amount) {
        this.net_payment_amount = net_payment_amount;
    }

    public String getTotal_earning() {
        return total_earning;
    }

    public void setTotal_earning(String total_earning) {
        this.total_earning = total_earning;
    }

    public String getTotal_earning_amount() {
        return total_earning_amount;
    }

    public void setTotal_earning_amount(String total_earning_amount) {
        this.total_earning_amount = total_earning_amount;
    }

    public String getTotal_deduction() {
        return total_deduction;
    }

    public void setTotal_deduction(String total_deduction) {
        this.total_deduction = total_deduction;
    }

    public String getTotal_deduction_amount() {
        return total_deduction_amount;
    }

    public void setTotal_deduction_amount(String total_deduction_amount) {
        this.total_deduction_amount = total_deduction_amount;
    }
}
