// Stand-in for Play services' ConnectionResult (not served by any registry here; the real one needs
// a device's Play services app): the outcome of connecting a client.
package com.google.android.gms.common;

/**
 * A connection outcome code: SUCCESS, or SERVICE_MISSING when the device has no location service.
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
