package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;

import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;

/**
 * Implements {@link callback.PeriodClosingCallback} to handle the final results
 * of a period closing operation.
 *
 * <p>
 *  It determines whether a period closing should be retried or the result delivered back
 *  to the application layer.
 */
public class PeriodClosingCallback implements callback.PeriodClosingCallback {
    final TransactionOperations transactionOperations;
    final callback.PeriodClosingCallback callback;
    final Context context;

    /**
     * Creates a new {@code PeriodClosingCallback} wrapper.
     *
     * @param transactionOperations the parent operations controller.
     * @param callback the destination callback for result delivery.
     * @param context Android context.
     */
    public PeriodClosingCallback(TransactionOperations transactionOperations,
            callback.PeriodClosingCallback callback,
            Context context) {
        this.transactionOperations = transactionOperations;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Called when the period closing is successfully completed.
     *
     * <p>
     * Delivers the result to the callback after a short delay.
     * </p>
     */
    @Override
    public void onPeriodClosingSuccess(PeriodClosingResult periodClosingResult) {
        transactionOperations.transactionApi.log("communicating period closing result");
        // Success is forwarded unchanged, on the main thread after the short delay.
        transactionOperations.transactionApi.postWithShortDelay(() -> sendResult(callback,
                periodClosingResult));
    }

    /**
     * Called when the period closing fails.
     *
     * <p>
     * If the device is unavailable, automatically retries the operation.
     * Otherwise, resolves the transaction status and forwards the error to the application.
     * </p>
     */
    @Override
    public void onPeriodClosingFailed(TransactionApiErrorResponse transactionApiErrorResponse) {
        // Device unavailable is retried after retryDelayMillis without informing the caller.
        if (transactionOperations.transactionApi.isDeviceUnavailable(transactionApiErrorResponse)) {
            transactionOperations.transactionApi.log("device unavailable received, auto-repeating period closing");
            transactionOperations.transactionApi.postWithRetryDelay(() -> retryPeriodClosing(callback, context));
        } else {
            // The status is replaced by the default failed state, and only the reason carries the
            // original cause.
            TransactionStatus transactionStatus = TransactionApiImpl.resolveFailedStatus(transactionApiErrorResponse);
            transactionApiErrorResponse.setTransactionStatus(transactionStatus);
            transactionOperations.transactionApi.log("failing period closing with result = " + transactionApiErrorResponse.getTransactionStatus());
            transactionOperations.transactionApi.postWithShortDelay(() -> sendFailure(callback,
                    transactionApiErrorResponse));
        }
    }

    /**
     * Re-attempts the period closing operation; posted with the retry delay.
     */
    private void retryPeriodClosing(callback.PeriodClosingCallback periodClosingCallback,
            Context context) {
        // The caller's callback is passed, not this wrapper, so the outcome of the retried closing
        // reaches the caller directly with no further retry here.
        transactionOperations.transactionApi.transactionExecutor
                .getPeriodClosingOperations()
                .requestPeriodClosing(periodClosingCallback, context);
    }

    private static void sendFailure(callback.PeriodClosingCallback periodClosingCallback,
            TransactionApiErrorResponse transactionApiErrorResponse) {
        periodClosingCallback.onPeriodClosingFailed(transactionApiErrorResponse);
    }

    private static void sendResult(callback.PeriodClosingCallback periodClosingCallback,
            PeriodClosingResult periodClosingResult) {
        periodClosingCallback.onPeriodClosingSuccess(periodClosingResult);
    }
}
