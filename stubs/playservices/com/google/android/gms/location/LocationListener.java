// Stand-in for Play services' LocationListener (not served by any registry here; the real one needs
// a device's Play services app): receives location updates.
package com.google.android.gms.location;

import android.location.Location;

/**
 * Told each new location fix, on the main thread.
 */
public interface LocationListener {

    void onLocationChanged(Location location);
}
