package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One bar of the employee histogram: a year and its employee count. The count is text that the
 * chart parses as a float, e.g. "120".
 */
public class OrganizationEmployeeHistogramContentItem {

    @SerializedName("year")
    private int year;

    @SerializedName("value")
    private String value;

    public int getYear() {
        return year;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "OrganizationEmployeeHistogramContentItem{" +
                        "year = '" + year + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
