package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One salary range and the number of employees in it. The class name keeps the spelling its users
 * import.
 */
public class OrganizationSalrySpreadContentItem {

    @SerializedName("range")
    private String range;

    @SerializedName("value")
    private int value;

    public String getRange() {
        return range;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "OrganizationSalrySpreadContentItem{" +
                        "range = '" + range + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
