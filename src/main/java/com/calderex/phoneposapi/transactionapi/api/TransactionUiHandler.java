/*
 * Shows the transaction screen. launch receives the time elapsed since the transaction began and
 * asks its Callback whether to launch and which Context to use.
 */
package com.calderex.phoneposapi.transactionapi.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface TransactionUiHandler {

    void launch(final long timePassedFromTransactionInitiation, final @NonNull Callback callback);

    interface Callback {

        boolean shouldLaunchTransactionScreen();

        Context provideContext();
    }
}
