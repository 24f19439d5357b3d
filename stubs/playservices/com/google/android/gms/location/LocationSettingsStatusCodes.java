// Stand-in for Play services' LocationSettingsStatusCodes (not served by any registry here; the real
// one needs a device's Play services app): status codes of a settings check.
package com.google.android.gms.location;

/**
 * SUCCESS: a location provider is on. RESOLUTION_REQUIRED: none is on, and the user can turn one
 * on. SETTINGS_CHANGE_UNAVAILABLE: none is on and nothing can be done about it.
 */
public final class LocationSettingsStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
