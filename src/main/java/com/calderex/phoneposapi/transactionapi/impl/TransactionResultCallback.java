package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;

import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;

import com.calderex.phoneposapi.transactionapi.data.FailureReason;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;

/**
 * The {@code TransactionResultCallback} class implements the
 * {@link TransactionCallback} interface to process results from a payment transaction.
 *
 * <p>This callback is responsible for interpreting the transaction outcome, handling success,
 * failure, and unknown states, and performing automatic retries or communicating results back
 * to the application layer.</p>
 *
 * <p><b>Key responsibilities:</b></p>
 * <ul>
 *     <li>Delegate success/failure/unknown responses to the host application.</li>
 *     <li>Automatically retry transactions if device unavailable errors occur.</li>
 *     <li>Resolve standard transaction statuses via {@link TransactionStatus}.</li>
 *     <li>Retry through the {@link LowLevelTransactionApi} of {@link TransactionApiImpl}.</li>
 * </ul>
 */
public class TransactionResultCallback implements TransactionCallback {
    final TransactionCallback callback;
    final TransactionRequest request;
    final TransactionApiImpl transactionApi;
    final Context context;

    /**
     * Constructs a new transaction result callback.
     *
     * @param transactionApi instance  of {@link TransactionApiImpl} handling the request.
     * @param transactionCallback callback to deliver final transaction results.
     * @param request original payment request to allow retries.
     * @param context  Android  context used for transaction execution.
     */
    public TransactionResultCallback(TransactionApiImpl transactionApi,
            TransactionCallback transactionCallback,
            TransactionRequest request,
            Context context) {
        this.transactionApi = transactionApi;
        this.callback = transactionCallback;
        this.request = request;
        this.context = context;
    }

    /**
     * Called when the transaction completes successfully.
     *
     * <p>Resets the transaction failure reason to {@link FailureReason#NONE}
     * and delivers the {@link TransactionResponse} to the callback after a short delay.</p>
     *
     * @param transactionResponse the information about transaction result.
     */
    @Override
    public void onTransactionSuccess(TransactionResponse transactionResponse) {
        transactionApi.log("success received on transaction");
        // Success is always delivered with reason NONE, set on the response's own status object.
        transactionResponse.getTransactionStatus().setReason(FailureReason.NONE);
        transactionApi.postWithShortDelay(() -> notifySuccess(callback, transactionResponse));
    }
    /**
     * Called when the transaction status is unknown.
     *
     * <p>If the device is unavailable, automatically retries the transaction with a delay.
     * Otherwise, the unknown result is reported to the callback after a short delay.</p>
     *
     * @param transactionApiErrorResponse information about unknown  transaction result.
     */
    @Override
    public void onTransactionResultUnknown(TransactionApiErrorResponse transactionApiErrorResponse) {
        // A device-unavailable result is retried without telling the caller. Any other unknown
        // result is passed on unchanged.
        if (transactionApi.isDeviceUnavailable(transactionApiErrorResponse)) {
            transactionApi.log("receiving unknown with device unavailable, starting again with delay");
            // The next attempt starts only after retryDelayMillis, 5000 ms by default.
            transactionApi.postWithRetryDelay(() -> retryImmediately(request,
                    callback,
                    context));
        } else {
            transactionApi.log("notifying unknown transaction result");
            transactionApi.postWithShortDelay(() -> notifyUnknown(callback, transactionApiErrorResponse));
        }
    }

    /**
     * Called when the transaction fails.
     *
     * <p>If the device is unavailable, retries the payment automatically.
     * Otherwise, resolves the final transaction status and reports the failure to the callback.</p>
     *
     * @param transactionApiErrorResponse Information about failed transaction result.
     */
    @Override
    public void onTransactionFailed(TransactionApiErrorResponse transactionApiErrorResponse) {
        if (transactionApi.isDeviceUnavailable(transactionApiErrorResponse)) {
            transactionApi.postWithRetryDelay(() -> retryAfterDelay(request,
                    callback,
                    context));
        } else {
            // The caller never sees the original status. It is replaced by the default failed
            // state, and only the resolved reason records the original cause.
            TransactionStatus transactionStatus = TransactionApiImpl.resolveFailedStatus(transactionApiErrorResponse);
            transactionApiErrorResponse.setTransactionStatus(transactionStatus);
            transactionApi.log("failing transaction with status = " + transactionStatus);
            transactionApi.postWithShortDelay(() -> notifyFailure(callback,
                    transactionApiErrorResponse));
        }
    }

    /**
     *  Starts the payment request again through the low-level transaction API.
     */
    private void retryImmediately(TransactionRequest request,
            TransactionCallback callback,
            Context context) {
        // The caller's callback is passed on, not this wrapper. The outcome of this attempt
        // therefore goes straight to the caller and is not checked or retried here again.
        // startTransaction takes no bypass mode.
        transactionApi.transactionExecutor.startTransaction(request, callback, context);
    }

    /**
     *  Starts the payment request again through the low-level transaction API.
     *
     *  <p>Posted with the retry delay when the device is unavailable.</p>
     */
    private void retryAfterDelay(TransactionRequest request,
            TransactionCallback callback,
            Context context) {
        // The caller's callback is handed on rather than this wrapper, so a second
        // device-unavailable result is not retried by this class.
        transactionApi.transactionExecutor.startTransaction(request, callback, context);
    }

    private static void notifySuccess(TransactionCallback transactionCallback, TransactionResponse transactionResponse) {
        transactionCallback.onTransactionSuccess(transactionResponse);
    }

    private static void notifyFailure(TransactionCallback transactionCallback, TransactionApiErrorResponse transactionApiErrorResponse) {
        transactionCallback.onTransactionFailed(transactionApiErrorResponse);
    }

    private static void notifyUnknown(TransactionCallback transactionCallback, TransactionApiErrorResponse transactionApiErrorResponse) {
        transactionCallback.onTransactionResultUnknown(transactionApiErrorResponse);
    }
}
