package com.calderex.phoneposapi.transactionapi.impl;

import android.os.Handler;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.transactionapi.utils.PaymentHelper;

import internal.LaunchRequest;
import internal.ScreenLauncher;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class TransactionScreenLauncher implements ScreenLauncher {

    /**
     * Bound to the looper of the constructing thread, so launches run there.
     */
    private final Handler handler = new Handler();

    private final String screenId;

    /**
     * Holds only the latest launch. cancel removes that one only, so an earlier launch still
     * queued is not withdrawn.
     */
    private Runnable pendingRunnable;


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
        // A null request is ignored; shouldLaunch lets the owner skip the screen for an operation
        // that has already finished.
        if (launchRequest != null && launchRequest.shouldLaunch()) {
            GarnoMexApiLogging.log("TransactionScreenLauncher", "launching transaction screen");
            PaymentHelper.launchPaymentScreen(screenId, launchRequest.getContext());
        }
    }

}
