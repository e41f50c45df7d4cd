/*
 * Contract for resetting the terminal, with a callback that reports success or failure and
 * supplies a Context.
 */
package com.calderex.sdkphonepos.facade;

import android.content.Context;

public interface GarnoMexResetApi {

    public void resetGarnoMexTerminal();

    interface Callback {

        void onResetSucceed();

        void onResetFailed();

        Context provideContext();
    }
}
