// Stand-in for Play services' Status (not served by any registry here; the real one needs a
// device's Play services app): a status code with an optional way to resolve it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * A status code. A status that needs resolving carries the intent of the screen where the user
 * can fix it; startResolutionForResult opens that screen for a result.
 */
public class Status implements Result {

    private final int mStatusCode;
    private final Intent mResolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, Intent resolution) {
        mStatusCode = statusCode;
        mResolution = resolution;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (mResolution == null) {
            throw new IntentSender.SendIntentException("No resolution for status " + mStatusCode);
        }
        activity.startActivityForResult(mResolution, requestCode);
    }
}
