/*
 * Two feature flags read by Gson from JSON booleans: whether leave needs an emergency contact and
 * whether check-in/out needs an image.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

public class AppPermissionsItem {
    /**
     * Primitive booleans default to false, so a response that omits a key reads the same as one
     * that sends false.
     */
    @SerializedName("isLeaveEmergencyContactRequired")
    private boolean isLeaveEmergencyContactRequired;

    @SerializedName("isImageRequiredForCheckInOut")
    private boolean isImageRequiredForCheckInOut;

    public void setIsLeaveEmergencyContactRequired(boolean isLeaveEmergencyContactRequired) {
        this.isLeaveEmergencyContactRequired = isLeaveEmergencyContactRequired;
    }

    /**
     * The doubled Is in the accessor names comes from the field names already starting with is.
     */
    public boolean isIsLeaveEmergencyContactRequired() {
        return isLeaveEmergencyContactRequired;
    }

    public void setIsImageRequiredForCheckInOut(boolean isImageRequiredForCheckInOut) {
        this.isImageRequiredForCheckInOut = isImageRequiredForCheckInOut;
    }

    public boolean isIsImageRequiredForCheckInOut() {
        return isImageRequiredForCheckInOut;
    }

    @Override
    public String toString() {
        return
                "AppPermissionsItem{"
                + "isLeaveEmergencyContactRequired = '" + isLeaveEmergencyContactRequired +
                        '\''
                + ",isImageRequiredForCheckInOut = '" + isImageRequiredForCheckInOut +
                        '\''
                + "}";
    }
}
