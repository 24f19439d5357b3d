// Stand-in for Play services' PendingResult (not served by any registry here; the real one needs a
// device's Play services app): an outcome handed to a callback later.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds an outcome that is already known and hands it to the callback on the main thread, after
 * the current work there, as an asynchronous call would.
 */
public class PendingResult<R extends Result> {

    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(mResult);
            }
        });
    }
}
