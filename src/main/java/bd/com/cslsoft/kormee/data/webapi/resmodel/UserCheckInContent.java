/*
 * Carries the single isCheckedIn flag from a JSON response; as a primitive boolean, a missing key
 * leaves it false rather than null.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class UserCheckInContent {

    @SerializedName("isCheckedIn")
    private boolean isCheckedIn;

    public void setIsCheckedIn(boolean isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public boolean isIsCheckedIn() {
        return isCheckedIn;
    }

}
