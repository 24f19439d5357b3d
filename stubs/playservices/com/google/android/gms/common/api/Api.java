// Stand-in for Play services' Api (not served by any registry here; the real one needs a device's
// Play services app): names an API a client is built with.
package com.google.android.gms.common.api;

/**
 * An API a GoogleApiClient can be built with, e.g. LocationServices.API.
 */
public final class Api {

    private final String mName;

    public Api(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
