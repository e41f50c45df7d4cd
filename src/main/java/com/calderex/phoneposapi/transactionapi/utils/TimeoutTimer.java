/*
 * Calls a callback once on the main thread after a delay: schedule posts a runnable to a
 * main-looper handler, and cancel nulls the callback and removes pending posts.
 */
package com.calderex.phoneposapi.transactionapi.utils;

import android.os.Handler;
import android.os.Looper;

public class TimeoutTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private long delayMillis;
    private Runnable timeoutRunnable;
    private TimeoutCallback callback;

    private void dispatchCallback() {
        TimeoutCallback callback = this.callback;
        if (callback != null) {
            callback.onTimeout();
        }
    }

    // Invoked by the scheduled runnable when the delay has elapsed.
    public static void dispatch(TimeoutTimer timer) {
        timer.dispatchCallback();
    }

    public TimeoutTimer(long delayMillis, TimeoutCallback callback) {
        timeoutRunnable = () -> dispatch(this);
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    /**
     * Cancels timer. Set callback as null.
     */
    public void cancel() {
        callback = null;
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Schedules timer.
     */
    public void schedule() {
        // Each call posts again, so scheduling twice without cancel runs the callback twice; after
        // cancel, a new schedule runs nothing because the callback stays null.
        handler.postDelayed(
                timeoutRunnable,
                delayMillis
        );
    }
}
