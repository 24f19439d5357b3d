package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One age bucket of the age demography. Both parts are text: the charts label the bar with range
 * and parse value as a float, so a count of 12 arrives as "12".
 */
public class OrganizationAgeDemographyContentItem {

    @SerializedName("range")
    private String range;

    @SerializedName("value")
    private String value;

    public String getRange() {
        return range;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "OrganizationAgeDemographyContentItem{" +
                        "range = '" + range + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
