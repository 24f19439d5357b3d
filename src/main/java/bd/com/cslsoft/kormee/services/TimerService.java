/*
 * Runs a 30-second countdown and broadcasts its progress once a second with the COUNTDOWN_BR
 * action. Each tick sends the seconds left under "countdown" with status "running"; the end sends
 * 0 with status "finish". Every start command restarts the countdown from the full 30 seconds, and
 * destroying the service cancels it so no more broadcasts go out.
 */
package bd.com.cslsoft.kormee.services;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class TimerService extends Service {

    public static final String COUNTDOWN_BR = "bd.com.cslsoft.kormee.countdown_br";

    private static final String TAG = "TimerService";
    private Intent intent = null;
    private CountDownTimer cdt = null;

    @Override
    public IBinder onBind(Intent arg0) {
        Log.i(TAG, "TimerService -> onBind");
        // Returning null means the service cannot be bound; it runs only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "TimerService -> onCreate");

        // One Intent is reused for every broadcast, with its extras overwritten each time.
        intent = new Intent(COUNTDOWN_BR);

        cdt = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29500 ms left gives 29.
                int countdown = (int) (millisUntilFinished / 1000);
                Log.i(TAG, "Countdown seconds remaining: " + countdown);
                intent.putExtra("countdown", countdown);
                intent.putExtra("status", "running");
                sendBroadcast(intent);
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "Timer finished");
                intent.putExtra("countdown", 0);
                intent.putExtra("status", "finish");
                sendBroadcast(intent);
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "TimerService -> onStartCommand");

        // restart the countdown from the beginning
        if (cdt != null) {
            // The running countdown is stopped before start begins a new full run.
            cdt.cancel();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            cdt.start();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "TimerService -> onDestroy");

        // Cancelling stops further ticks, so nothing is broadcast after the service is gone.
        if (cdt != null) {
            cdt.cancel();
        }
        intent = null;
        cdt = null;
        super.onDestroy();
    }

}
