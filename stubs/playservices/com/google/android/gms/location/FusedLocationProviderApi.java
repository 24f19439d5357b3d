// Stand-in for Play services' FusedLocationProviderApi (not served by any registry here; the real one
// needs a device's Play services app): answers from android.location.LocationManager's GPS and
// network providers.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fuses the GPS and network providers of the location manager: the last location is the newer of
 * their last known fixes, and updates come from both, on the main thread.
 */
public class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> mListeners = new HashMap<>();

    /** The GPS and network providers the device has. */
    private static List<String> providers(LocationManager manager) {
        List<String> providers = new ArrayList<>();
        List<String> all = manager.getAllProviders();
        for (String name : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (all.contains(name)) {
                providers.add(name);
            }
        }
        return providers;
    }

    /**
     * The newest last known fix of the GPS and network providers, or null when neither has one.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = LocationServices.locationManager(client);
        Location best = null;
        for (String provider : providers(manager)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Sends each new fix of the GPS and network providers to the listener, at most every request
     * interval and after the request's least movement. Asking again with the same listener replaces
     * its earlier request.
     */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
        LocationManager manager = LocationServices.locationManager(client);
        android.location.LocationListener platformListener = mListeners.get(listener);
        if (platformListener == null) {
            platformListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            mListeners.put(listener, platformListener);
        }
        for (String provider : providers(manager)) {
            manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(),
                    platformListener, Looper.getMainLooper());
        }
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }

    /** Stops the updates to the listener. */
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = mListeners.remove(listener);
        if (platformListener != null) {
            LocationServices.locationManager(client).removeUpdates(platformListener);
        }
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }
}
