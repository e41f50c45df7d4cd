/*
 * Notified when a mandatory recovery is cancelled, and receives the recovery request that was
 * cancelled.
 */
package com.calderex.phoneposapi.transactionapi.callback;

import androidx.annotation.NonNull;

import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;

public interface ForceCancelRecoveryCallback {
    void onRecoveryCanceled(final @NonNull TransactionRecoveryRequest transactionRecoveryRequest);
}
