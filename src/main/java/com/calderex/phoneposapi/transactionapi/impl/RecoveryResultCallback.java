package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;

import callback.RecoveryCallback;
import formatting.JsonFormatter;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;

/**
 * Implements {@link RecoveryCallback} to handle recovery result responses.
 * Determines how retry logic should be executed depending on the status provided
 * by the low-level transaction responses (success, failure, or unknown).
 */
public class RecoveryResultCallback implements RecoveryCallback {
    final RecoveryCallback callback;
    final TransactionApiImpl transactionApi;
    final TransactionRecoveryRequest request;
    final Context context;

    /**
     * Constructs a new recovery result callback.
     *
     * @param transactionApi the parent transaction API instance.
     * @param recoveryCallback the callback to deliver final recovery results.
     * @param request the original recovery request.
     * @param context the Android context used for recovery execution.
     */
    public RecoveryResultCallback(TransactionApiImpl transactionApi,
            RecoveryCallback recoveryCallback,
            TransactionRecoveryRequest request,
            Context context) {
        this.transactionApi = transactionApi;
        this.callback = recoveryCallback;
        this.request = request;
        this.context = context;
    }

    /**
     * Called when the recovery results in an unknown state. If the device is unavailable,
     * the recovery is retried after a delay; otherwise the unknown result is passed on.
     *
     * @param transactionApiErrorResponse the error details from the recovery.
     */
    @Override
    public void onRecoveryResultUnknown(TransactionApiErrorResponse transactionApiErrorResponse) {
        transactionApi.log("on last transaction result unknown = " + JsonFormatter.toJson(transactionApiErrorResponse));
        // Device unavailable is retried after retryDelayMillis. Anything else reaches the caller
        // unchanged, on the main thread after the short delay.
        if (transactionApi.isDeviceUnavailable(transactionApiErrorResponse)) {
            transactionApi.log("received device unavailable error, starting delay");
            transactionApi.postWithRetryDelay(() -> retryRecoveryAfterDelay(request,
                    callback,
                    context));
        } else {
            transactionApi.log("communicating recovery back");
            transactionApi.postWithShortDelay(() -> notifyUnknownResult(callback, transactionApiErrorResponse));
        }
    }

    /**
     * Called when the recovery is successful.
     *
     * @param transactionResponse details of the recovered transaction.
     */
    @Override
    public void onRecoverySuccess(TransactionResponse transactionResponse) {
        transactionApi.log("on last transaction success, " + JsonFormatter.toJson(transactionResponse));
        // Success is forwarded as received, and its status reason is not reset here.
        transactionApi.postWithShortDelay(() -> notifySuccess(callback, transactionResponse));
    }

    /**
     * Called when the recovery fails. Retries after a delay if the device is unavailable;
     * otherwise resolves the status and reports an unknown result or a failure.
     *
     * @param transactionApiErrorResponse  error details from the recovery attempt.
     */
    @Override
    public void onRecoveryFailed(TransactionApiErrorResponse transactionApiErrorResponse) {
        transactionApi.log("on last transaction failed = " + JsonFormatter.toJson(transactionApiErrorResponse));
        transactionApi.log("on last transaction failed = " + JsonFormatter.toJson(transactionApiErrorResponse.getTransactionStatus()));
        if (transactionApi.isDeviceUnavailable(transactionApiErrorResponse)) {
            transactionApi.postWithRetryDelay(() -> requestRecovery(request,
                    callback,
                    context));
            // Returning early leaves the response's status untouched while the retry is pending.
            return;
        }
        // Recovery failures keep their own status unless another operation is in progress. The
        // transaction path instead always switches to the default failed state.
        TransactionStatus transactionStatus = transactionApi.resolveUnknownStatus(transactionApiErrorResponse);
        transactionApiErrorResponse.setTransactionStatus(transactionStatus);
        transactionApi.log("failing with result = " + transactionStatus);
        // This is an identity check against the UNKNOWN constant. Only that exact instance is
        // reported as unknown, and every other resolved status goes to onRecoveryFailed.
        if (transactionStatus == TransactionStatus.UNKNOWN) {
            transactionApi.postWithShortDelay(() -> notifyUnknown(callback, transactionApiErrorResponse));
        } else {
            transactionApi.postWithShortDelay(() -> notifyFailure(callback, transactionApiErrorResponse));
        }
    }

    /**
     * Starts the given recovery request again through the low-level transaction API.
     */
    private void requestRecovery(TransactionRecoveryRequest transactionRecoveryRequest,
            RecoveryCallback recoveryCallback,
            Context context) {
        // The caller's callback is passed, not this wrapper, so the retried recovery's outcome
        // reaches the caller without being checked here.
        transactionApi.transactionExecutor.startRecovery(transactionRecoveryRequest, recoveryCallback, context);
    }

    /**
     * Logs and starts the recovery request again; posted with the retry delay
     * while the device is unavailable.
     */
    private void retryRecoveryAfterDelay(TransactionRecoveryRequest transactionRecoveryRequest,
            RecoveryCallback recoveryCallback,
            Context context) {
        transactionApi.log("starting recovery with delay");
        transactionApi.transactionExecutor.startRecovery(transactionRecoveryRequest, recoveryCallback, context);
    }

    private static void notifyUnknownResult(RecoveryCallback recoveryCallback, TransactionApiErrorResponse transactionApiErrorResponse) {
        recoveryCallback.onRecoveryResultUnknown(transactionApiErrorResponse);
    }

    private static void notifyFailure(RecoveryCallback recoveryCallback, TransactionApiErrorResponse transactionApiErrorResponse) {
        recoveryCallback.onRecoveryFailed(transactionApiErrorResponse);
    }

    private static void notifySuccess(RecoveryCallback recoveryCallback, TransactionResponse transactionResponse) {
        recoveryCallback.onRecoverySuccess(transactionResponse);
    }

    private static void notifyUnknown(RecoveryCallback recoveryCallback, TransactionApiErrorResponse transactionApiErrorResponse) {
        recoveryCallback.onRecoveryResultUnknown(transactionApiErrorResponse);
    }
}
