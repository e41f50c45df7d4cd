package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;

/**
 * Implements {@link callback.EmvDiagnosisCallback} to handle final results
 * of EMV diagnosis operations.
 *
 */
public class EmvDiagnosisCallback implements callback.EmvDiagnosisCallback {
    final TransactionOperations transactionOperations;
    final callback.EmvDiagnosisCallback callback;

    /**
     * Creates a new {@code EmvDiagnosisCallback}.
     *
     * @param transactionOperations the parent instance controlling diagnosis execution.
     * @param emvDiagnosisCallback the callback to receive results.
     */
    public EmvDiagnosisCallback(TransactionOperations transactionOperations,
            callback.EmvDiagnosisCallback emvDiagnosisCallback) {
        this.transactionOperations = transactionOperations;
        this.callback = emvDiagnosisCallback;
    }

    /**
     * Called when the EMV diagnosis completes successfully.
     * Forwards the success result back to the application layer.
     */
    @Override
    public void onEmvDiagnosisSuccess() {
        transactionOperations.transactionApi.log("returning success for emv diagnosis");
        // Success carries no data, and the caller's method is posted to run on the main thread
        // after the short delay.
        transactionOperations.transactionApi.postWithShortDelay(callback::onEmvDiagnosisSuccess);
    }

    /**
     *  Called when the EMV diagnosis fails.
     *
     * <p>
     * Resolves the final transaction state and communicates the failure to the caller.
     * </p>
     */
    @Override
    public void onEmvDiagnosisFailed(TransactionApiErrorResponse transactionApiErrorResponse) {
        // There is no device-unavailable retry here. Every failure is resolved to the default
        // failed state and passed on, with the reason as the only trace of the original status.
        TransactionStatus transactionStatus = TransactionApiImpl.resolveFailedStatus(transactionApiErrorResponse);
        transactionApiErrorResponse.setTransactionStatus(transactionStatus);
        transactionOperations.transactionApi.log("returning failure for emv diagnosis, with status = " + transactionApiErrorResponse.getTransactionStatus());
        transactionOperations.transactionApi.postWithShortDelay(() ->
        {
            notifyFailure(callback, transactionApiErrorResponse);
        });
    }

    private static void notifyFailure(callback.EmvDiagnosisCallback emvDiagnosisCallback,
            TransactionApiErrorResponse transactionApiErrorResponse) {
        emvDiagnosisCallback.onEmvDiagnosisFailed(transactionApiErrorResponse);
    }
}
