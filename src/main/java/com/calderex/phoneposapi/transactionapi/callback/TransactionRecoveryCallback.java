/*
 * Receives the result of a recovery, split three ways like MapiRecoveryWrapper.Callback: the last
 * transaction succeeded, it failed, or its outcome still could not be determined.
 */
package com.calderex.phoneposapi.transactionapi.callback;

import androidx.annotation.NonNull;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;

public interface TransactionRecoveryCallback {
    void onLastTransactionSucceeded(final @NonNull TransactionResponse response);

    void onLastTransactionFailed(final @NonNull TransactionApiErrorResponse response);

    void onRecoveryResultUnknown(final @NonNull TransactionApiErrorResponse response);
}
