/*
 * One demography bucket. Gson reads its range label from the ageRange key and its figure from the
 * value key, both as strings.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class ServiceLengthDemographyContentItem {
    @SerializedName("ageRange")
    private String ageRange;

    /**
     * value is a String, so numeric use needs a parse. It also needs a null check, since an absent
     * key leaves the field null.
     */
    @SerializedName("value")
    private String value;

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "ContentItem{" +
                        "ageRange = '" + ageRange + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
