/*
 * Schedules a delayed launch of the transaction screen on an Android Handler and opens it through
 * PaymentHelper only if the request still asks for it when the delay ends. It also adapts the
 * public TransactionUiHandler callback into the same LaunchRequest path.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;
import android.os.Handler;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.transactionapi.api.TransactionUiHandler;
import com.calderex.phoneposapi.transactionapi.utils.PaymentHelper;

import internal.LaunchRequest;
import internal.ScreenLauncher;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class TransactionScreenLauncher implements ScreenLauncher, TransactionUiHandler {

    /**
     * Created with the constructing thread's Looper, so the launcher must be built on a thread
     * that has one; launches then run on that thread.
     */
    private final Handler handler = new Handler();

    private final String screenId;

    /**
     * Holds only the most recent launch: each launchDelayed overwrites it, so cancel removes only
     * the latest scheduled one.
     */
    private Runnable pendingRunnable;

    /**
     * The v1 handler: no package given, so any activity handling the screen's action is started.
     */
    public TransactionScreenLauncher() {
        this(null);
    }

    @Override
    public void launch(long delayMs, TransactionUiHandler.Callback callback) {
        launchDelayed(delayMs, new LaunchRequest() {
            @Override
            public boolean shouldLaunch() {
                // Both methods defer to the client callback at launch time, not when scheduling.
                return callback.shouldLaunchTransactionScreen();
            }

            @Override
            public Context getContext() {
                return callback.provideContext();
            }
        });
    }

    @Override
    public void launchDelayed(long delayMs, LaunchRequest launchRequest) {
        pendingRunnable = () -> requestLaunch(launchRequest);
        handler.postDelayed(pendingRunnable, delayMs);
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(pendingRunnable);
    }

    private void requestLaunch(LaunchRequest launchRequest) {
        launchScreen(launchRequest);
    }

    private void launchScreen(LaunchRequest launchRequest) {
        GarnoMexApiLogging.log("TransactionScreenLauncher", "starting transaction screen");
        // A null request or a false shouldLaunch skips the launch; getContext is read only once
        // the launch is going ahead.
        if (launchRequest != null && launchRequest.shouldLaunch()) {
            GarnoMexApiLogging.log("TransactionScreenLauncher", "launching transaction screen");
            PaymentHelper.launchPaymentScreen(screenId, launchRequest.getContext());
        }
    }

}
