// Stand-in for Play services' LocationSettingsResult (not served by any registry here; the real one
// needs a device's Play services app): the outcome of a settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Carries the status of a location settings check.
 */
public final class LocationSettingsResult implements Result {

    private final Status mStatus;

    public LocationSettingsResult(Status status) {
        mStatus = status;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }
}
