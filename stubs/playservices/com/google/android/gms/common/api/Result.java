// Stand-in for Play services' Result (not served by any registry here; the real one needs a
// device's Play services app): a call's outcome carrying a Status.
package com.google.android.gms.common.api;

/**
 * The outcome of a call, with its status.
 */
public interface Result {

    Status getStatus();
}
