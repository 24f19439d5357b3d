// Stand-in for Play services' ResultCallback (not served by any registry here; the real one needs a
// device's Play services app): receives a PendingResult's outcome.
package com.google.android.gms.common.api;

/**
 * Called on the main thread with the outcome of a pending call.
 */
public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
