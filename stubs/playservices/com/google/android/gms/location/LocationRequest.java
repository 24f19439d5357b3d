// Stand-in for Play services' LocationRequest (not served by any registry here; the real one needs
// a device's Play services app): how often and how precisely to get fixes.
package com.google.android.gms.location;

/**
 * The wanted update interval (ms), fastest interval (ms), priority and the least movement (m)
 * between two updates.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long mInterval = 60 * 60 * 1000L;
    private long mFastestInterval = 10 * 60 * 1000L;
    private int mPriority = PRIORITY_HIGH_ACCURACY;
    private float mSmallestDisplacement = 0f;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public LocationRequest setFastestInterval(long millis) {
        mFastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return mFastestInterval;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public int getPriority() {
        return mPriority;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        mSmallestDisplacement = meters;
        return this;
    }

    public float getSmallestDisplacement() {
        return mSmallestDisplacement;
    }
}
